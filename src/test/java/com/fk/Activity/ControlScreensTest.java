/*
 * Drives the lamp, curtain, TV and air-conditioner screens under Robolectric, pressing their
 * controls and checking what they draw and queue. The lamp and curtain screens redraw from the
 * static HomeInfo fields on the main looper, so each check sets HomeInfo, advances looper time and
 * then reads the view. Button checks collect queued codes with Screens.drainQueue, which also
 * clears the repeat guard. The tests also expect every screen to stop refreshing once it is hidden
 * or closed.
 */
package com.fk.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.fk.data.HomeInfo;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ControlScreensTest {

    /**
     * The queue and its repeat guard are static and outlive each test, so any codes left by an
     * earlier test would mix into this one's lists.
     */
    @Before
    public void emptyQueue() {
        Screens.drainQueue();
    }

    /**
     * Returns the resource id that the view's background drawable was inflated from, read through
     * Robolectric's shadow, so a check can compare it with an R.drawable id.
     */
    private static int drawn(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void lampFollowsLightState() {
        // Set before setup so the screen's first redraw already sees the lamp as off.
        HomeInfo.light_state = "0";
        ActivityController<LightControl> screen = Robolectric.buildActivity(LightControl.class).setup();
        View lamp = screen.get().findViewById(R.id.light_control_button);
        // 100 ms of looper time is enough for the first redraw. The next check waits a full second
        // for the state change to show.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.room_lamp_off, drawn(lamp));
        HomeInfo.light_state = "1";
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.drawable.room_lamp_on, drawn(lamp));

        // Paused and stopped but not destroyed: two seconds pass with the state back at 0, and the
        // lamp must still show on. After start it must catch up within 100 ms.
        screen.pause().stop();
        HomeInfo.light_state = "0";
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("a hidden lamp screen stops redrawing", R.drawable.room_lamp_on, drawn(lamp));
        screen.start();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.room_lamp_off, drawn(lamp));
    }

    @Test
    public void curtainShowsStateAndQueuesTheOppositeCode() {
        HomeInfo.curtain_state = "0";
        HomeInfo.lightness = "300";
        ActivityController<CurtainControl> screen = Robolectric.buildActivity(CurtainControl.class).setup();
        CurtainControl curtain = screen.get();
        View image = curtain.findViewById(R.id.curtain_image);
        Switch toggle = (Switch) curtain.findViewById(R.id.curtain_switch);
        // The lightness reading is built into this label once setup has run, and the label text
        // must match exactly.
        assertEquals("当前室内的光照强度是：300℃", ((TextView) curtain.findViewById(R.id.curtain_temper)).getText().toString());
        assertEquals(R.drawable.curtain_anim_off, drawn(image));
        assertFalse(toggle.isChecked());
        // With the curtain shown as closed, a toggle click queues C1, the code for the opposite
        // state.
        toggle.performClick();
        assertEquals(Arrays.asList("C1"), Screens.drainQueue());

        HomeInfo.curtain_state = "1";
        // 900 ms lets the screen's poll pick up the new state, which moves both the picture and
        // the switch.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.curtain_anim_on, drawn(image));
        assertTrue(toggle.isChecked());
        // The picture is a second toggle; with the curtain now shown as open it queues C0.
        image.performClick();
        assertEquals(Arrays.asList("C0"), Screens.drainQueue());

        // After destroy the state goes back to 0, but the switch stays checked, so polling has
        // stopped.
        screen.pause().stop().destroy();
        HomeInfo.curtain_state = "0";
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue("a closed curtain screen stops polling", toggle.isChecked());
    }

    @Test
    public void eachTvButtonQueuesItsCode() {
        TV_control tv = Robolectric.buildActivity(TV_control.class).setup().get();
        // The words run in the layout's order, but the codes do not follow it. The fifth word, 上,
        // expects YF while the sixth, 音量+, expects YE, so the list pins each button to its own
        // code.
        String[] words = { "电源", "静音", "设置", "音量-", "上", "音量+", "左", "确定", "右", "信息", "下", "菜单", "返回",
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#" };
        for (String word : words) {
            Screens.press(tv, word);
        }
        assertEquals(Arrays.asList("YA", "YB", "YC", "YD", "YF", "YE", "YH", "YJ", "YI", "YK", "YG", "YL", "YM",
                "YN", "YO", "YP", "YQ", "YR", "YS", "YT", "YU", "YV", "YX", "YW", "YY"), Screens.drainQueue());
    }

    @Test
    public void mainAirButtonOpensAirControlWhoseButtonsQueueTheirCodes() {
        // Pressing the main screen's air button only records an intent. The air screen is built
        // from that same intent so it starts as the app would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.press(main, "空调控制");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AirControl.class.getName(), opened.getComponent().getClassName());
        AirControl air = Robolectric.buildActivity(AirControl.class, opened).setup().get();
        for (String word : new String[] { "开空调", "关空调", "制冷", "制热", "送风" }) {
            Screens.press(air, word);
        }
        assertEquals(Arrays.asList("KA", "KB", "KC", "KD", "KG"), Screens.drainQueue());
    }
}
