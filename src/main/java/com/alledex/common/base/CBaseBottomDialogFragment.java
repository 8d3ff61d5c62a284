/*
 * Dialog fragment whose window is pinned to the screen's bottom edge at full width each time the
 * fragment starts.
 */
package com.alledex.common.base;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment shown at the bottom of the screen, full width.
 */
public class CBaseBottomDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        // super.onStart() shows the dialog, and the window is resized after it so these settings
        // win over the layout's own.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
