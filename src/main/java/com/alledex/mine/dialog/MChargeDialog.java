/*
 * Bottom dialog that lets the user pick one value from a wheel filled from items and reports it
 * through callBack when the done button is tapped. onCreate inflates the layout, lets ButterKnife
 * fill the view fields, wires the buttons and wheel, then sets the content. The choice lives in
 * selected, which starts at the first item and follows the wheel listener; items and callBack must
 * be assigned before onCreate for the wheel to show data and the choice to be delivered.
 */
package com.alledex.mine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.port.MChargeCallBack;

import java.util.ArrayList;
import java.util.List;

public class MChargeDialog extends CBaseBottomDialog {
    public FragmentActivity activity;
    @BindView(4151)
    public TextView tvClose;
    @BindView(4241)
    public TextView tvOver;
    @BindView(3498)
    public FrameLayout flTitle;
    @BindView(4437)
    public WheelView wvNum;

    public List<String> items;
    public String selected;
    public MChargeCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_m_charge, null);
        // Must run before setupViews, since the listeners and wheel setup dereference the bound
        // view fields.
        ButterKnife.bind(this, view);
        setupViews(view);
        setContentView(view);
    }

    public final void setupViews(View view) {
        bindListeners();
        //初始化值和监听
        setupWheel();
    }

    public final void setupWheel() {
        //转盘
        wvNum.setCyclic(false);
        wvNum.setTextSize(36);
        wvNum.setTextColorCenter(0xff333333);
        wvNum.setTextColorOut(0xffcccccc);
        wvNum.setDividerType(WheelView.DividerType.WRAP);

        if (items == null) {
            items = new ArrayList<String>();
        }
        // Preselects the first entry so tapping done without scrolling still yields a value; an
        // empty list leaves selected null.
        if (items.size() > 0) {
            selected = items.get(0);
        }

        // 设置显示数据
        wvNum.setAdapter(new ArrayWheelAdapter(items));
        wvNum.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Ignores indexes past the list end; for items [10, 50, 100], index 2 sets
                // selected to 100.
                if (items != null && items.size() > index) {
                    selected = items.get(index);
                }
            }
        });
    }

    public final void bindListeners() {
        //取消
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //完成
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback nothing is reported; with a callback but nothing selected, as
                // with an empty list, a toast asks the user to choose, and in every case the
                // dialog then closes.
                if (callBack != null) {
                    if (selected != null) {
                        callBack.onCharge(selected);
                    } else {
                        CToastUtils.showShortToast(activity, getContext().getString(R.string.qingxuanzezuanshishu_44361d806d331a3afd73d5d17259d74e));
                    }
                }
                dismiss();
            }
        });
    }

    protected MChargeDialog() {
        super(null);
    }
}
