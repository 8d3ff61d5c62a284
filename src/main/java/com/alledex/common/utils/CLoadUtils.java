/*
 * Shows and hides one app-wide loading dialog through a lazily created singleton, using
 * double-checked locking on a volatile field. show builds a new cancelable LoadingDailog with a
 * message from a string resource and shows it unless the activity is finishing. dismiss closes
 * that dialog and backupDialog if either is showing. Each show must be paired with a dismiss.
 * Exceptions from both methods are printed, not thrown.
 */
package com.alledex.common.utils;

import android.app.Activity;

import com.android.tu.loadingdialog.LoadingDailog;
import com.alledex.common.R;

/**
 * 注意：dismiss要加
 */
public class CLoadUtils {

    public LoadingDailog dialog;
    public LoadingDailog backupDialog;
    public volatile static CLoadUtils instance;

    public static CLoadUtils getInstance() {
        if (null == instance) {
            synchronized (CLoadUtils.class) {
                if (null == instance) {
                    instance = new CLoadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 注意：dismiss要加
     */
    public void show(Activity context) {
        try {
            if (!context.isFinishing()) {
                if (dialog != null) {//dialog替换之前先把之前dialog关掉
                    dialog.dismiss();
                }
                LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context);
                loadBuilder.setMessage(context.getString(R.string.jiazaizhong_26b5bd4947df8be257c59dde927b400c)); //文本
                loadBuilder.setCancelable(true);
                loadBuilder.setCancelOutside(true);
                dialog = loadBuilder.create();
                // A newly created dialog is not yet showing, so this check mainly re-tests
                // isFinishing right before show.
                if (!dialog.isShowing() && !context.isFinishing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (backupDialog != null && backupDialog.isShowing()) {
                backupDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
