// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry here): a date
// and time picker with one wheel per shown field (year, month, day, hours, minutes, seconds), each
// offering only the values that keep the date inside the range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {0, 11, 0, 23, 59, 59};

    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final int[] lows = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone()
                : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone()
                : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        for (int k = 0; k < FIELDS.length; k++) {
            final int field = k;
            values[k] = initial.get(FIELDS[k]);
            wheels[k] = addWheel();
            wheels[k].setLabel(options.labels != null && k < options.labels.length ? options.labels[k] : null);
            boolean shown = options.type == null || (k < options.type.length && options.type[k]);
            wheels[k].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[k].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[field] = lows[field] + index;
                    refresh();
                }
            });
        }
        refresh();
    }

    /**
     * Rebuilds every wheel from the year down: a field is limited by the range only while all the
     * fields above it equal the range's first (or last) date; the day also stops at the month's end.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int k = 0; k < FIELDS.length; k++) {
            int field = FIELDS[k];
            int low = atStart ? start.get(field) : (field == Calendar.DAY_OF_MONTH ? 1 : 0);
            int high;
            if (atEnd) {
                high = end.get(field);
            } else if (field == Calendar.DAY_OF_MONTH) {
                high = new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                high = MAX[k];
            }
            values[k] = Math.max(low, Math.min(values[k], high));
            lows[k] = low;
            List<Integer> items = new ArrayList<Integer>();
            for (int v = low; v <= high; v++) {
                items.add(field == Calendar.MONTH ? v + 1 : v);
            }
            wheels[k].setAdapter(new ArrayWheelAdapter<Integer>(items));
            wheels[k].setCurrentItem(values[k] - low);
            atStart = atStart && values[k] == start.get(field);
            atEnd = atEnd && values[k] == end.get(field);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
