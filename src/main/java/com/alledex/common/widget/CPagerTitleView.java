/*
 * Tab title for a CommonNavigator: centred, single-line text with 10dp side padding. It switches
 * between normalColor and selectedColor and scales between 1 and scale. onSelected and
 * onDeselected set the end states, while onEnter and onLeave change only the size during a swipe.
 * Colour changes only at the end states.
 */
package com.alledex.common.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 指示器标题：选中时用选中颜色并按scale放大文字，未选中时恢复普通颜色和原大小
 */
public class CPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    public int normalColor;
    public int selectedColor;
    public float scale = 1f;

    public CPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    /** 文字大小，单位sp */
    public void setMTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public final void applyScale(float s) {
        setScaleX(s);
        setScaleY(s);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // Scale is applied through scaleX and scaleY, so the text grows around the view's centre
        // without changing its measured size.
        applyScale(scale);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        applyScale(1f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving shrinks linearly from scale toward 1. With scale 1.2 and leavePercent 0.5 the
        // factor is 1.2 - 0.2*0.5 = 1.1.
        applyScale(scale + (1f - scale) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Entering grows from 1 toward scale, the mirror of onLeave. With scale 1.2 at
        // enterPercent 0.25 the factor is 1.05.
        applyScale(1f + (scale - 1f) * enterPercent);
    }
}
