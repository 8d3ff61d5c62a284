/*
 * Tests the medal page, MMedalActivity, and the picker it starts from a worn-row slot,
 * MMedalWoreActivity, for the signed-in user and for another user. pick taps the first worn slot,
 * builds the picker from the started intent, taps its first medal, saves and waits for the picker
 * to finish. Tests then wait for the page's worn row to change. An empty slot has medal_id "", and
 * picking the offered medal gives "1".
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.model.CUserModel;
import com.alledex.mine.activity.MMedalActivity;
import com.alledex.mine.activity.MMedalWoreActivity;
import com.ct.pickme.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Medals: the own medal page lists them, a slot opens the picker, which wears or takes off a medal. */
@RunWith(RobolectricTestRunner.class)
public class MineMedalTest {
    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * The zero measure and fixed layout make the list create its child views. getChildAt counts
     * attached children, so position equals the adapter position only while the list is at its
     * top.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    /**
     * Returns "" while the first worn slot is empty.
     */
    private static String wornFirst(MMedalActivity medals) {
        return medals.woreAdapter.getData().get(0).getMedal_id();
    }

    /** Taps the first slot of the worn row, and in the picker the first anniversary medal, then Save. */
    private static MMedalWoreActivity pick(MMedalActivity medals) {
        row(medals.rvWore, 0).findViewById(R.id.fl_all).performClick();
        Intent intent = nextStarted(medals);
        MMedalWoreActivity picker = Robolectric.buildActivity(MMedalWoreActivity.class, intent).setup().get();
        // The picker is expected to offer exactly one medal in its first list before the tap.
        waitFor(() -> picker.oneAdapter.getData().size() == 1);
        row(picker.rvOne, 0).findViewById(R.id.iv_medal).performClick();
        picker.tvSave.performClick();
        waitFor(picker::isFinishing);
        return picker;
    }

    @Test
    public void ownMedalsAreListedWornAndTakenOff() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMedalActivity.class).putExtra("to_ct_id", ann.getCt_id());
        MMedalActivity medals = Robolectric.buildActivity(MMedalActivity.class, intent).setup().get();
        // The name, the medal lists and the worn row come in three replies, in any order.
        waitFor(() -> medals.woreAdapter.getData().size() == 3 && medals.twoAdapter.getData().size() == 2
                && medals.tvName.length() > 0);
        assertEquals("Ann", medals.tvName.getText().toString());
        // Counts are expected to start with "1" and "0", and the first worn slot is empty.
        assertTrue(medals.tvNumOne.getText().toString().startsWith("1"));
        assertTrue(medals.tvNumTwo.getText().toString().startsWith("0"));
        assertEquals("", wornFirst(medals));

        pick(medals);
        // One pick fills the slot with medal "1". The next pick, per the comment below, clears it
        // back to "".
        waitFor(() -> "1".equals(wornFirst(medals)));

        // The worn medal starts selected; tapping it clears the choice, and Save takes it off.
        pick(medals);
        waitFor(() -> "".equals(wornFirst(medals)));
    }

    @Test
    public void savingThePickerUntouchedKeepsTheWornMedal() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMedalActivity.class).putExtra("to_ct_id", ann.getCt_id());
        MMedalActivity medals = Robolectric.buildActivity(MMedalActivity.class, intent).setup().get();
        waitFor(() -> medals.woreAdapter.getData().size() == 3);
        pick(medals);
        waitFor(() -> "1".equals(wornFirst(medals)));

        // Reopens the picker and saves without touching it. A fresh page built from the same
        // intent must still show "1".
        row(medals.rvWore, 0).findViewById(R.id.fl_all).performClick();
        MMedalWoreActivity picker = Robolectric.buildActivity(MMedalWoreActivity.class, nextStarted(medals)).setup().get();
        waitFor(() -> picker.oneAdapter.getData().size() == 1);
        picker.tvSave.performClick();
        waitFor(picker::isFinishing);

        MMedalActivity again = Robolectric.buildActivity(MMedalActivity.class, intent).setup().get();
        waitFor(() -> again.woreAdapter.getData().size() == 3);
        assertEquals("1", wornFirst(again));
    }

    @Test
    public void anotherUsersPageHidesTheWornRow() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        // Signing in Ann after Bob makes Ann the current user, so Bob's page is another user's
        // page.
        AppTestSupport.signIn("Ann");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMedalActivity.class).putExtra("to_ct_id", bob.getCt_id());
        MMedalActivity medals = Robolectric.buildActivity(MMedalActivity.class, intent).setup().get();
        waitFor(() -> "Bob".equals(medals.tvName.getText().toString()) && medals.threeAdapter.getData().size() == 1);
        // Once Bob's name and third list have loaded, the worn row is hidden with GONE.
        assertEquals(View.GONE, medals.rvWore.getVisibility());
    }
}
