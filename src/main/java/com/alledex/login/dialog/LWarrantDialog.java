/*
 * Follows the same confirm-and-cancel flow as LAgainDialog and adds a scrollable text area holding
 * a fixed notice. onCreate inflates dialog_l_warrant, ButterKnife fills webview, tvAgree and
 * tvCancel, and initViews wires the buttons and sets the text; only after that is the view
 * installed as content. When a callback is set, agree calls callback.onConfirm and cancel calls
 * callback.onCancel; both buttons then dismiss.
 */
package com.alledex.login.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseDialog;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.login.R;
import com.alledex.login.R2;

/**
 * Shows the push service data-use notice with agree and cancel buttons.
 */
public class LWarrantDialog extends CBaseDialog {

    /**
     * Optional, and read only when a button is clicked; if it is null, the buttons just close the
     * dialog.
     */
    public CInfoCallBack callback;
    /**
     * Holds the notice as plain text; it is typed and bound as a TextView, and its scrolling comes
     * from the movement method set in initViews.
     */
    @BindView(R2.id.webview)
    public TextView webview;
    @BindView(R2.id.tv_agree)
    public TextView tvAgree;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    /**
     * Passes null to the CBaseDialog constructor; being protected, it can be called only from this
     * package or from subclasses.
     */
    protected LWarrantDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap cannot close the dialog, so it never ends without going through a button
        // handler or dismiss.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_l_warrant, null);
        // Must come before initViews, because setListeners and setText dereference fields that are
        // null until they are bound.
        ButterKnife.bind(this, view);
        initViews(view);
        setContentView(view);
    }

    /**
     * Depends on ButterKnife.bind having already run, since both steps use bound fields; called
     * any earlier, it throws NullPointerException.
     */
    public final void initViews(View root) {
        setListeners();
        // The notice is a single literal built in code rather than loaded from resources, so every
        // locale shows the same English text. Its \n separators start a new line for each numbered
        // item and for each SDK detail line, and editing the string changes only what is
        // displayed.
        webview.setText("(1) Equipment information: equipment identification code (see \"Privacy Policy\" for details), equipment platform, and equipment manufacturer are used to generate unique push target ID (CID) and equipment ID (GID), so as to ensure the accurate delivery of message push and the accurate identification of message equipment. The equipment brand, equipment model and system version are used to optimize the effectiveness of channel resources and improve the arrival rate and stability of message push. In addition, to ensure the uniqueness of CID and improve the stability and accuracy of message push, you also need to authorize storage permissions (WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE) and device permissions (READ_PHONE_STATE).\n" +
                "(2) Application list information: We use the merge link technology to push technology. When multiple APP push links are active at the same time in a device, we will randomly merge them into one link to save power and traffic for users. Therefore, we need to obtain the application list information; At the same time, we provide the intelligent push function, through which you can recommend the push content that is more suitable for your users' needs, and reduce the interference of useless push information to your users. You can choose to turn this service on or off, but turning this service off will lead to increased power consumption and traffic consumption.\n" +
                "(3) Network information and location related information: In order to maintain the stability of the network connection to the greatest extent and establish a long link, we need to understand the network status and changes of the device, so as to achieve a stable and continuous push service. We provide ad hoc push function. Location related information will help us provide you with refined push of offline scenes, recommend more suitable push content for your users, and reduce the interference of useless push messages to your users.\n" +
                "(4) In order to ensure the timeliness of receiving messages, when you use the message push service, you can authorize us to adjust the link and mutually activate the closed SDK push process, so as to ensure the effective access of push messages.\n" +
                "In order to ensure the stable operation and function realization of our push service, so that you can use and enjoy more functions and services, our service will be connected to the software development kit (SDK) and application program interface (API) [1] provided by partners. We will carry out strict security inspection on the software development kit (SDK) and application program interface (API) [2] that partners obtain information, and agree with partners on strict data protection measures, so that they can handle personal information in accordance with this policy and any other relevant confidentiality and security measures. The details of our access partners are as follows. We suggest you read the relevant privacy policy:\n" +
                "SDK name: Zhuoxin ID\n" +
                "Information involved: weak characteristics of equipment (without uniqueness and stability): equipment information (equipment manufacturer, equipment model, equipment system information), equipment network information (equipment networking mode and status information), equipment environment information (screen brightness, battery status and country of residence, equipment application information (installation information such as versions of common equipment applications)\n" +
                "Purpose: provide equipment identification and safety risk control services");
        // A plain TextView does not scroll its own content; this movement method lets the user
        // drag through the notice when it is taller than the view.
        webview.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public final void setListeners() {
        // Confirm and cancel follow the same order: notify callback if it is present, then
        // dismiss, so the callback runs while the dialog is still showing.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Cancelling with the button is reported as onCancel; the outside-tap path is
                    // disabled in onCreate.
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }
}
