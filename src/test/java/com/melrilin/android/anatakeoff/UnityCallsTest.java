package com.melrilin.android.anatakeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.widget.FrameLayout;

import org.junit.Test;

import java.util.Collections;

public class UnityCallsTest extends AppRun {

    /**
     * Counts exact log lines, so lifecycle calls such as resume or quit, which are not PlayScene
     * messages, can be checked too.
     */
    private int logged(String line) {
        return Collections.frequency(unityLog(), line);
    }

    @Test
    public void takeOffHidesTheGameShowsItsPageAndComesBack() throws InterruptedException {
        launchGame();
        // Take-off hides the score and menu button, DisplayTakeOffPage shows its page, and
        // HandleEndOfBackFromTakeOff brings the game views back.
        fromUnity(activity::StartingTakeOff);
        assertFalse(shows(R.id.view_game_score));
        assertFalse(shows(R.id.menu_button));

        fromUnity(activity::DisplayTakeOffPage);
        assertTrue(shows(R.id.view_take_off));
        click(view(R.id.take_off_continue_btn));
        assertFalse(shows(R.id.view_take_off));
        assertTrue(sentToUnity().contains("CallBackToGameFromTakeOffIntoUnityApp"));

        fromUnity(activity::HandleEndOfBackFromTakeOff);
        assertTrue(shows(R.id.view_game_score));
        assertTrue(shows(R.id.menu_button));

        // The debug button asks Unity to enter take-off.
        click(view(R.id.debug_takeoff_test));
        assertTrue(sentToUnity().contains("CalledEnterTakeOffFromDevice"));
    }

    /**
     * A message is placed by the view's left and top margins inside a FrameLayout, and its kind is
     * shown by the background drawable.
     */
    private void assertMessage(String text, int background, int left, int top) {
        assertTrue(shows(R.id.view_added_message));
        assertEquals(text, text(R.id.added_message_text_view));
        assertEquals(background, shadowOf(view(R.id.view_added_message).getBackground()).getCreatedFromResId());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view(R.id.view_added_message).getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
    }

    @Test
    public void messagesShowAtTheirPlaceAndHideHalfASecondLater() throws InterruptedException {
        launchGame();
        // The argument is x, y and amount, separated by commas. Here the test expects x 120.5 as a
        // left margin of 120, y 300 as the top, and 5 shown as "+5 SEC" on the blue background.
        fromUnity(() -> activity.DisplayingAddedTimeMessage("120.5,300,5"));
        assertMessage("+5 SEC", R.drawable.view_blue_rounded_button_bg_off, 120, 300);
        // The message is hidden by the app's own timer thread, so the test waits instead of only
        // idling the looper.
        waitFor(() -> !shows(R.id.view_added_message));
        assertFalse(shows(R.id.view_added_message));

        fromUnity(() -> activity.DisplayingRemovedTimeMessage("10,20,3"));
        assertMessage("-3 SEC", R.drawable.view_black_rounded_button_bg_off, 10, 20);
        waitFor(() -> !shows(R.id.view_added_message));

        // Added score uses the same blue background as added time but shows points: 50 gives "+50
        // PTS".
        fromUnity(() -> activity.DisplayingAddedScoreMessage("10,20,50"));
        assertMessage("+50 PTS", R.drawable.view_blue_rounded_button_bg_off, 10, 20);
    }

    @Test
    public void lifecycleReachesThePlayerAndEventsOnlyWhileResumed() {
        launch();
        assertEquals(1, logged("resume"));
        // Resuming resumes the player and starts the mic; pausing pauses it and stops the mic,
        // once each.
        assertEquals(1, logged("UnitySendMessage PlayScene CalledStartMic"));

        controller.pause();
        assertEquals(1, logged("pause"));
        assertEquals(1, logged("UnitySendMessage PlayScene CalledStopMic"));
        // A click while paused must not reach Unity; after resuming, the same click sends the
        // restart.
        click(view(R.id.timeup_restart_btn));
        idle(300);
        assertFalse(sentToUnity().contains("CalledRestartGameFromDevice"));

        controller.resume();
        assertEquals(2, logged("resume"));
        assertEquals(2, logged("UnitySendMessage PlayScene CalledStartMic"));
        click(view(R.id.timeup_restart_btn));
        idle(300);
        assertTrue(sentToUnity().contains("CalledRestartGameFromDevice"));

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(1, logged("configurationChanged " + Configuration.ORIENTATION_LANDSCAPE));
        controller.windowFocusChanged(false);
        assertEquals(1, logged("windowFocusChanged false"));

        controller.pause().stop().destroy();
        // Destroying the activity quits the player exactly once.
        assertEquals(1, logged("quit"));
    }

    @Test
    public void gameReadyClearsTheHighScoreFlagSoAHigherScorePromptsAgain() throws InterruptedException {
        launchGame();
        // With no high score stored, 5 already beats it and prompts; 6 does not prompt again in
        // the same game.
        fromUnity(() -> activity.UpdateScore("5"));
        fromUnity(() -> activity.UpdateScore("6"));
        assertEquals(1, count("CallBackToPromptNewHighScore"));

        // The game-ready call clears the flag, so 7 prompts a second time.
        fromUnity(activity::AlertGameIsReadyForFirstTime);
        fromUnity(() -> activity.UpdateScore("7"));
        assertEquals(2, count("CallBackToPromptNewHighScore"));
    }
}
