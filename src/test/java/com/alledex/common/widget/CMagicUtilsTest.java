/*
 * Links a MagicIndicator to a three-page ViewPager through CMagicUtils.setupMagicIndicator and
 * checks the link both ways: moving the pager recolours the titles, and tapping a title moves the
 * pager. Titles use gray for normal and red for selected, so each page's state can be read from
 * its text colour.
 */
package com.alledex.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alledex.common.base.CBaseFragment;
import com.alledex.common.three.CMagicUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CMagicUtilsTest {

    @Test
    public void tabRowFollowsItsPagerAndSwitchesItOnTap() {
        // Created only: the app's start callback for a started FragmentActivity needs the home
        // jump provider, which is not in the build yet.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // Both views go into a real content view so that they are attached when the pager and
        // navigator are wired up.
        MagicIndicator indicator = new MagicIndicator(activity);
        final ViewPager pager = new ViewPager(activity);
        // The pager is given an id because a pager that hosts fragments needs one for their
        // container.
        pager.setId(View.generateViewId());
        LinearLayout root = new LinearLayout(activity);
        root.addView(indicator);
        root.addView(pager);
        activity.setContentView(root);
        CMagicUtils.setupMagicIndicator(activity, indicator, pager, true,
                Arrays.asList(new CBaseFragment(), new CBaseFragment(), new CBaseFragment()),
                new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return 3;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        CPagerTitleView title = new CPagerTitleView(context);
                        title.setNormalColor(Color.GRAY);
                        title.setSelectedColor(Color.RED);
                        // A title tap moves the pager only through this listener, so the last
                        // check covers the adapter's own click path.
                        title.setOnClickListener(v -> pager.setCurrentItem(index));
                        return title;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // No indicator line is drawn; only the title colours are checked.
                        return null;
                    }
                });
        // The cast relies on setupMagicIndicator installing a CommonNavigator on the indicator.
        CommonNavigator navigator = (CommonNavigator) indicator.getNavigator();

        pager.setCurrentItem(2);
        // Running the looper lets the page change reach the titles before their colours are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, ((CPagerTitleView) navigator.getPagerTitleView(2)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((CPagerTitleView) navigator.getPagerTitleView(0)).getCurrentTextColor());

        ((View) navigator.getPagerTitleView(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
