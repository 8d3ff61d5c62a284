/*
 * Checks under Robolectric that CLoadUtils' shared instance shows a dialog on a set-up activity,
 * and that its dismiss hides that same dialog.
 */
package com.alledex.common.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.alledex.common.utils.CLoadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CLoadUtilsTest {

    @Test
    public void showAndDismissTheLoadingDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CLoadUtils.getInstance().show(activity);
        // Running the main looper lets any posted show work finish before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The reference taken after show is kept, so the assertion checks that this very dialog
        // was hidden.
        CLoadUtils.getInstance().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
