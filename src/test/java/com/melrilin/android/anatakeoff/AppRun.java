package com.melrilin.android.anatakeoff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.Launcher;

/**
 * Runs the app from its start, as a user and the Unity engine would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected ActivityController<UnityPlayerNativeActivity> controller;
    protected UnityPlayerNativeActivity activity;

    /** Launches the app and lets its intro play. */
    protected void launch() {
        controller = Launcher.launch();
        activity = controller.get();
        // The start page appears about 1.5 s after launch, so 2 s leaves it showing.
        idle(2000);
    }

    /** Launches the app and starts a game from the start page. */
    protected void launchGame() {
        launch();
        click(view(R.id.start_page_start_btn));
        idle(1000);
    }

    @After
    public void close() {
        // The activity may already be destroyed, by a test that runs the lifecycle to its end, or
        // by a test calling close() itself before relaunching.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected void idle(long millis) {
        // Moves the paused main looper's clock forward, running every task posted or delayed up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The engine calls the activity from its own thread. */
    protected void fromUnity(Runnable call) throws InterruptedException {
        // A real thread, so code that posts to the main looper is exercised as it is with the
        // engine; join waits for the call, then idle(0) runs what it posted.
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        idle(0);
    }

    /** Waits for a java.util.Timer of the app, up to 5 s. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 50 rounds of 100 ms give the 5 s. A Timer runs on real time, not the looper clock, so a
        // real sleep is needed; idle(0) then runs what it posted. It does not fail on timeout;
        // callers assert afterwards.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(0);
        }
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    protected View view(int parentId, int id) {
        return view(parentId).findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean shows(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    protected void click(View view) {
        // performClick is false when the view has no click listener, so this also checks the
        // button is wired.
        assertTrue(view.performClick());
        idle(0);
    }

    /** The messages sent to Unity's PlayScene, as "Method arg". */
    protected List<String> sentToUnity() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            if (item.msg.startsWith("UnitySendMessage PlayScene ")) {
                // trim drops the space left by an empty argument: "UnitySendMessage PlayScene
                // CalledStartGameFromDevice " gives "CalledStartGameFromDevice".
                sent.add(item.msg.substring("UnitySendMessage PlayScene ".length()).trim());
            }
        }
        return sent;
    }

    /** How many times Unity was sent this "Method arg". */
    protected int count(String message) {
        return Collections.frequency(sentToUnity(), message);
    }

    /** What was logged to the Unity player, its messages included. */
    protected List<String> unityLog() {
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            log.add(item.msg.trim());
        }
        return log;
    }
}
