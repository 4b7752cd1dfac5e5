/*
 * Stand-in for the device that starts the app: in Robolectric it starts the launcher activity,
 * draws its window once as a device does, lets the intro play and prints what shows.
 * Run it with: mvn -q test -Dtest=Launcher
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrilin.android.anatakeoff.R;
import com.melrilin.android.anatakeoff.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Starts the activity and draws its window once; the intro is still to come.
     */
    public static ActivityController<UnityPlayerNativeActivity> launch() {
        ActivityController<UnityPlayerNativeActivity> controller =
                Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return controller;
    }

    @Test
    public void start() {
        UnityPlayerNativeActivity activity = launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        print(activity.findViewById(android.R.id.content), "");
        System.out.println("High score in the score view: "
                + ((TextView) activity.findViewById(R.id.game_score_high_score_text)).getText());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println("Unity <- " + item.msg);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
