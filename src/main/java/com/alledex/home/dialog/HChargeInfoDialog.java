/*
 * Shows a reward dialog for up to two entries from a list of HChargeModel, each with a picture,
 * text and an optional corner label. The OK button depends on chargeStatus. When it is 0, the
 * button sends a claim request through netCallBack. Any other value just closes the dialog. A
 * successful claim posts two refresh events, shows a toast and closes the dialog. A failed claim
 * shows the server's message and also closes it.
 */
package com.alledex.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseDialog;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.model.HChargeModel;
import com.alledex.home.model.HRefreshHomeBannerEvent;
import com.alledex.home.model.HRefreshMineEvent;

import java.util.List;

public class HChargeInfoDialog extends CBaseDialog {

    /**
     * The annotations use R2 ids and the generated binding class uses R ids; a ButterKnife binding
     * in a library module must follow this split.
     */
    @BindView(R2.id.tv_charge_title)
    TextView tvTitle;
    @BindView(R2.id.iv_result_one)
    ImageView ivResultOne;
    @BindView(R2.id.tv_result_one_day)
    TextView tvResultOneDay;
    @BindView(R2.id.tv_result_one)
    TextView tvResultOne;

    @BindView(R2.id.rl_result_two)
    RelativeLayout rlResultTwo;
    @BindView(R2.id.iv_result_two)
    ImageView ivResultTwo;
    @BindView(R2.id.tv_result_two_day)
    TextView tvResultTwoDay;
    @BindView(R2.id.tv_result_two)
    TextView tvResultTwo;

    @BindView(R2.id.tv_charge_ok)
    TextView tvOk;

    /**
     * Entries are read by position: index 0 fills the first row and index 1 the second. Any later
     * entries are never shown.
     */
    private List<HChargeModel> chargeModels;
    private FragmentActivity activity;
    private CNetCallBack netCallBack;
    /**
     * A value of 0 makes the OK button send the claim request; any other value makes it a plain
     * close button.
     */
    private int chargeStatus;

    public HChargeInfoDialog(@NonNull FragmentActivity context, List<HChargeModel> chargeModels, int chargeStatus) {
        super(context);
        // The FragmentActivity is kept on its own because image loading and the claim request take
        // it as their context.
        this.activity = context;
        this.chargeModels = chargeModels;
        this.chargeStatus = chargeStatus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_charge_info, null);
        // Binding must come before initView, because initView writes to the bound view fields,
        // which stay null until this call.
        ButterKnife.bind(this, view);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        // The callback is built before the click listener so netCallBack is set by the time a
        // click can send the request.
        initCallBack();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chargeStatus == 0) {
                    //领取礼品
                    CNetUtils.sendDefaultRequest((Context) activity, 120024, "https://app.server.example/api/user/first_charge", netCallBack);
                } else {
                    dismiss();
                }

            }
        });

        // On a null or empty list neither row is filled, so both rows keep whatever the layout
        // file gives them, including the second row's visibility.
        if (chargeModels != null && chargeModels.size() > 0) {
            HChargeModel chargeModel = chargeModels.get(0);
            // A null first entry skips only the first row; the second entry is still checked
            // below.
            if (chargeModel != null) {
                tvResultOne.setText(MyUtils.nullToEmpty(chargeModel.getText()));
                CGlideUtils.loadImage(activity, chargeModel.getImg(), ivResultOne);
                String leftTop = chargeModel.getLeftTop();
                // StringUtils.isEmpty treats both null and "" as empty, so the label shows only
                // for real text and is otherwise removed from layout.
                if (!StringUtils.isEmpty(leftTop)) {
                    tvResultOneDay.setVisibility(View.VISIBLE);
                    tvResultOneDay.setText(leftTop);
                } else {
                    tvResultOneDay.setVisibility(View.GONE);
                }
            }

            // The second row appears only with at least two entries and a non-null one at index 1.
            // For example, a list of 3 shows rows for indexes 0 and 1 and drops index 2.
            if (chargeModels.size() > 1 && chargeModels.get(1) != null) {
                HChargeModel chargeModel1 = chargeModels.get(1);
                rlResultTwo.setVisibility(View.VISIBLE);
                tvResultTwo.setText(MyUtils.nullToEmpty(chargeModel1.getText()));
                CGlideUtils.loadImage(activity, chargeModel1.getImg(), ivResultTwo);
                String leftTop = chargeModel1.getLeftTop();
                if (!StringUtils.isEmpty(leftTop)) {
                    tvResultTwoDay.setVisibility(View.VISIBLE);
                    tvResultTwoDay.setText(leftTop);
                } else {
                    tvResultTwoDay.setVisibility(View.GONE);
                }
            } else {
                rlResultTwo.setVisibility(View.GONE);
            }
        }

    }

    private void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String response) {
                // The code matches the one passed with the claim request, so responses to other
                // request codes are ignored.
                if (requestCode == 120024) {
                    //领取成功
                    CEventUtils.post(new HRefreshMineEvent());
                    CEventUtils.post(new HRefreshHomeBannerEvent());
                    CToastUtils.showShortToast(activity, getContext().getString(R.string.lingquchenggong_fd2dacde49f6699c22dbd49e8b7c2eff));
                    dismiss();
                }
            }

            @Override
            public void onFailure(int requestCode, int status, String msg) {
                if (requestCode == 120024) {
                    // On failure the dialog closes as well, so the claim cannot be retried from
                    // this dialog.
                    CToastUtils.showShortToast(activity, msg);
                    dismiss();
                }
            }
        };

    }

}
