/*
 * Checks the fire screen's text and isRing flag across its lifecycle, and the banner demo: a
 * refresh must swap its one banner for a new one, and a button must open the list screen whose
 * header is a banner.
 */
package com.fk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void fireScreenShowsTheAccidentAndRingsWhileShown() {
        // The screen reads its text from the "accident" extra, so the intent needs nothing else.
        Intent intent = new Intent().putExtra("accident", "有火情危险");
        ActivityController<Accident> controller = Robolectric.buildActivity(Accident.class, intent).setup();
        assertEquals("有火情危险", ((TextView) controller.get().findViewById(R.id.accidentinfo)).getText().toString());
        assertTrue(Accident.isRing);
        // The flag must drop only after the full path down to destroy.
        controller.pause().stop().destroy();
        assertFalse(Accident.isRing);
    }

    @Test
    public void bannerDemoKeepsOneBannerAndOpensTheListHeaderScreen() {
        BannerDemoActivity demo = Robolectric.buildActivity(BannerDemoActivity.class).setup().get();
        RelativeLayout container = (RelativeLayout) demo.findViewById(R.id.bannercontainer);
        // Keeps the first banner so the check after the refresh can show it was replaced, not just
        // left in place or joined by a second.
        View first = container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        Screens.press(demo, "刷新横幅");
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
        Screens.press(demo, "列表头横幅");
        Intent opened = shadowOf(demo).getNextStartedActivity();
        assertEquals(BannerInListHeaderActivity.class.getName(), opened.getComponent().getClassName());

        BannerInListHeaderActivity list = Robolectric.buildActivity(BannerInListHeaderActivity.class, opened).setup().get();
        ListView apps = (ListView) list.findViewById(R.id.app_list);
        // A header counts as adapter position 0, so getView(0) must return the banner itself.
        assertEquals(1, apps.getHeaderViewsCount());
        assertTrue(apps.getAdapter().getView(0, null, apps) instanceof AdView);
    }
}
