package com.melrilin.android.anatakeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melrilin.android.anatakeoff.util.SharedPrefsUtil;
import com.melrilin.android.anatakeoff.views.widgets.TimeBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameTest extends AppRun {

    /**
     * In a game, the start page and intro are gone from the hierarchy (findViewById gives null),
     * and the menu offers continue and restart instead of start.
     */
    private void assertInGame() {
        assertNull(view(R.id.view_start_page));
        assertNull(view(R.id.view_intro));
        assertTrue(shows(R.id.view_game_score));
        assertFalse(shows(R.id.menu_start_game_btn));
        assertTrue(shows(R.id.menu_continue_game_btn));
        assertTrue(shows(R.id.menu_restart_game_btn));
    }

    @Test
    public void startButtonStartsTheGame() {
        launchGame();

        assertInGame();
        assertTrue(sentToUnity().contains("CalledStartGameFromDevice"));
    }

    /**
     * Starting from the menu before any game has run must send start but no pause, even though
     * opening the menu during a game pauses it.
     */
    @Test
    public void menuStartButtonStartsTheGameWithoutPausing() {
        launch();
        click(view(R.id.menu_button));
        idle(500);
        assertTrue(shows(R.id.view_menu));
        click(view(R.id.menu_start_game_btn));
        idle(1000);

        assertFalse(shows(R.id.view_menu));
        assertInGame();
        assertTrue(sentToUnity().contains("CalledStartGameFromDevice"));
        assertFalse(sentToUnity().contains("CalledPauseGameFromDevice"));
    }

    @Test
    public void scoreAndTimeShowAndFillTheTimeBar() throws InterruptedException {
        launchGame();
        fromUnity(() -> activity.UpdateScore("12"));
        fromUnity(() -> activity.UpdateTime("15"));

        assertEquals("12", text(R.id.game_score_score_text));
        assertEquals("15", text(R.id.game_score_timer_text));
        // With 15 seconds left the bar is expected to be half full: 15 of the 30 seconds that a
        // restart puts back on the timer.
        assertEquals(0.5f, ((TimeBarView) view(R.id.game_score_timer_circle)).getValue(), 0.0001f);
    }

    /**
     * The colour turns blue at 5 seconds or less and goes back to white only on a larger value: 6
     * is white, 5 and 4 are blue, and 30 is white again.
     */
    @Test
    public void timerTurnsBlueAtFiveAndStaysUntilThirty() throws InterruptedException {
        launchGame();
        TextView timer = (TextView) view(R.id.game_score_timer_text);
        int blue = activity.getResources().getColor(R.color.app_light_blue);
        int white = activity.getResources().getColor(android.R.color.white);

        fromUnity(() -> activity.UpdateTime("6"));
        assertEquals(white, timer.getCurrentTextColor());
        fromUnity(() -> activity.UpdateTime("5"));
        assertEquals(blue, timer.getCurrentTextColor());
        fromUnity(() -> activity.UpdateTime("4"));
        assertEquals(blue, timer.getCurrentTextColor());
        fromUnity(() -> activity.UpdateTime("30"));
        assertEquals(white, timer.getCurrentTextColor());
    }

    /**
     * With 40 stored, 41 is the first higher score. It shows the message and prompts Unity; 45 and
     * 50 must not prompt again within the same game.
     */
    @Test
    public void higherScorePromptsOnceAGameAndIsStoredAtTimeOver() throws InterruptedException {
        SharedPrefsUtil.setHighScore(RuntimeEnvironment.getApplication(), 40);
        launchGame();

        fromUnity(() -> activity.UpdateScore("41"));
        assertTrue(shows(R.id.view_new_highscore_msg));
        assertTrue(sentToUnity().contains("CallBackToPromptNewHighScore"));
        fromUnity(() -> activity.UpdateScore("45"));
        // The message is hidden by a java.util.Timer on its own thread, so idling the main looper
        // alone would not get it there; waitFor sleeps and polls.
        waitFor(() -> !shows(R.id.view_new_highscore_msg));
        assertFalse(shows(R.id.view_new_highscore_msg));
        fromUnity(() -> activity.UpdateScore("50"));
        assertFalse(shows(R.id.view_new_highscore_msg));
        assertEquals(1, count("CallBackToPromptNewHighScore"));
        assertTrue(sentToUnity().contains("CallBackToNormalFromPromptNewHighScore"));

        // Time over with 55 above the stored 40 sends the score to Unity, stores it, and shows it
        // as the new high score.
        fromUnity(() -> activity.OnTimeOver("55"));
        assertTrue(sentToUnity().contains("CalledToSendHighScore 55"));
        assertEquals(55, SharedPrefsUtil.getHighScore(activity));
        assertEquals("55", text(R.id.game_score_high_score_text));

        // Relaunching shows the value read back from shared preferences, not one held by the
        // closed activity.
        close();
        launch();
        assertEquals("55", text(R.id.game_score_high_score_text));
    }

    @Test
    public void lowerScoreNeitherPromptsNorIsStored() throws InterruptedException {
        SharedPrefsUtil.setHighScore(RuntimeEnvironment.getApplication(), 40);
        launchGame();

        fromUnity(() -> activity.UpdateScore("39"));
        fromUnity(() -> activity.OnTimeOver("39"));

        assertFalse(shows(R.id.view_new_highscore_msg));
        assertFalse(sentToUnity().contains("CallBackToPromptNewHighScore"));
        // 39 is below the stored 40, so the send message must be absent, and the stored value
        // stays 40.
        assertFalse(sentToUnity().contains("CalledToSendHighScore 39"));
        assertEquals(40, SharedPrefsUtil.getHighScore(activity));
        assertEquals("40", text(R.id.game_score_high_score_text));
    }

    @Test
    public void timeUpShowsScoreAndItsRestartButtonRestarts() throws InterruptedException {
        launchGame();
        fromUnity(() -> activity.UpdateScore("7"));
        // Time 0 is sent before OnTimeOver, as the engine would, so the time-up screen follows a
        // finished timer.
        fromUnity(() -> activity.UpdateTime("0"));
        fromUnity(() -> activity.OnTimeOver("7"));

        assertFalse(shows(R.id.view_game_score));
        assertFalse(shows(R.id.menu_button));
        assertTrue(shows(R.id.time_up_view));
        assertEquals("7", text(R.id.timeup_score_counter_text));

        click(view(R.id.timeup_restart_btn));
        assertFalse(shows(R.id.time_up_view));
        // The restart message is checked after a 300 ms idle; it is expected as the very last
        // message, after everything the game sent before it.
        idle(300);
        assertEquals("CalledRestartGameFromDevice", sentToUnity().get(sentToUnity().size() - 1));
        assertEquals("30", text(R.id.game_score_timer_text));
        assertEquals("0", text(R.id.game_score_score_text));
        assertTrue(shows(R.id.view_game_score));
        assertTrue(shows(R.id.menu_button));
    }

    /**
     * After time over, the first score update is dropped: 9 leaves the shown score at 7, and the
     * next update, 10, is shown.
     */
    @Test
    public void firstScoreAfterTimeOverIsIgnored() throws InterruptedException {
        launchGame();
        fromUnity(() -> activity.UpdateScore("7"));
        fromUnity(() -> activity.OnTimeOver("7"));

        fromUnity(() -> activity.UpdateScore("9"));
        assertEquals("7", text(R.id.game_score_score_text));
        fromUnity(() -> activity.UpdateScore("10"));
        assertEquals("10", text(R.id.game_score_score_text));
    }
}
