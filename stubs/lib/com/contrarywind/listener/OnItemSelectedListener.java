// Stand-in for Android-PickerView's wheel (com.contrarywind, not served by any registry here):
// told the index of the item a WheelView settles on after the user moves it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
