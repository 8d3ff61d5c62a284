// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry here): a picker
// of one list, or of a list and, linked to it, a second list per item of the first.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setCyclic(options.cyclic1);
        wheel2.setCyclic(options.cyclic2);
        wheel2.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showSecond(index);
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** options2Items.get(i) holds the second-wheel items offered while item i of the first is chosen. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<T>(items1 == null ? Collections.<T>emptyList() : items1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        showSecond(0);
    }

    private void showSecond(int index1) {
        List<T> second = items2 != null && index1 < items2.size() ? items2.get(index1) : null;
        wheel2.setAdapter(new ArrayWheelAdapter<T>(second == null ? Collections.<T>emptyList() : second));
        wheel2.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            int second = items2 == null ? 0 : wheel2.getCurrentItem();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), second, 0, v);
        }
    }
}
