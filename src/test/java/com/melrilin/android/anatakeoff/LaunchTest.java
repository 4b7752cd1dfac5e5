/*
 * Checks the screen right after launch, before the intro idle that launch() adds. The Unity player
 * should be the first child of its container, the stored high score shown, and the crash handler
 * installed. The start page and menu button should appear only between 1.4 and 1.6 seconds later.
 */
package com.melrilin.android.anatakeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.melrilin.android.anatakeoff.util.SharedPrefsUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.Launcher;

public class LaunchTest extends AppRun {

    @Test
    public void launchShowsStoredHighScoreAndAnimatesInAfterOneAndAHalfSeconds() {
        SharedPrefsUtil.setHighScore(RuntimeEnvironment.getApplication(), 40);
        controller = Launcher.launch();
        activity = controller.get();

        assertTrue(((ViewGroup) view(R.id.unity_container)).getChildAt(0) instanceof UnityPlayer);
        assertEquals("40", text(R.id.game_score_high_score_text));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.crashlytics"));
        assertFalse(shows(R.id.view_start_page));
        assertFalse(shows(R.id.menu_button));

        // 1400 ms is still before the reveal and 1600 ms is after it, which pins the delay between
        // the two.
        idle(1400);
        assertFalse(shows(R.id.view_start_page));
        idle(200);
        assertTrue(shows(R.id.view_start_page));
        assertTrue(shows(R.id.menu_button));
        assertNotNull(view(R.id.intro_line).getAnimation());
        assertNotNull(view(R.id.intro_plane).getAnimation());
        assertEquals(View.GONE, view(R.id.view_new_highscore_msg).getVisibility());
    }
}
