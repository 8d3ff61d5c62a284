/*
 * Shows a reward dialog for a new user. The layout is inflated when the dialog is created and
 * filled from the given CNewUserModel with its image, coin text and info text, and the confirm
 * button closes the dialog. With a null model the views keep what the layout defines, but the
 * confirm button is still wired.
 */
package com.alledex.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.base.CBaseDialog;
import com.alledex.common.model.CNewUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.home.databinding.DialogHNewUserBinding;

public class HNewUserDialog extends CBaseDialog {

    public FragmentActivity activity;
    public CNewUserModel userModel;

    public HNewUserDialog(@NonNull FragmentActivity fragmentActivity, CNewUserModel newUserModel) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.userModel = newUserModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindData fills the views before setContentView attaches them, so the content is
        // populated before it is shown.
        DialogHNewUserBinding rootBinding = DialogHNewUserBinding.inflate(LayoutInflater.from(activity));
        bindData(rootBinding);
        setContentView(rootBinding.getRoot());
    }

    public final void bindData(DialogHNewUserBinding rootBinding) {
        if (null != userModel) {
            CGlideUtils.loadImage(activity, userModel.getImg(), rootBinding.rewardIcon);
            rootBinding.rewardNum.setText(userModel.getCoin());
            rootBinding.rewardContent.setText(userModel.getInfo());
        }
        rootBinding.btnConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }
}
