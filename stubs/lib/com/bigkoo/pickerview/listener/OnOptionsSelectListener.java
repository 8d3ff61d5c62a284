// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry here): told the
// chosen index of each options wheel when the user confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
