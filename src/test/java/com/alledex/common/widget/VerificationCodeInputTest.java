/*
 * Checks under Robolectric that the verification code input reports the joined digits to its
 * completion listener only after every child field is filled. The listener must not report
 * anything before that point.
 */
package com.alledex.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeInputTest {

    @Test
    public void reportsTheCodeOnceAllDigitsAreTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerificationCodeInput input = new VerificationCodeInput(activity);
        final List<String> codes = new ArrayList<>();
        input.setOnCompleteListener(codes::add);
        for (int i = 0; i < input.getChildCount(); i++) {
            // This runs before each field is filled, so a report after only some digits fails the
            // test. The expected "1234" implies four child fields, filled with 1, 2, 3 and 4 in
            // order.
            assertEquals(Collections.emptyList(), codes);
            ((EditText) input.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        assertEquals(Collections.singletonList("1234"), codes);
    }
}
