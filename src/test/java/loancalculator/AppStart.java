/*
 * main runs the start test through JUnitCore, prints the trace of each failure and exits with 0 on
 * success and 1 otherwise. start gets the app's launch intent, builds and sets up the named
 * activity, then idles the main looper one second at a time until that activity starts another,
 * and does the same for the next one. After the last launch it draws the last activity's window
 * into a bitmap and writes it as a PNG.
 */
package loancalculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as its launcher would, -Dlaunches times (1 by default),
 * follows each activity it starts, and saves the last screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code lets a calling script tell a failed run from a passing one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = null;
        // The launches property is read on every pass, and 1 is used when it is not set.
        for (int launch = 1; launch <= Integer.getInteger("launches", 1); launch++) {
            System.out.println("Launch " + launch);
            // As a launcher does, this asks the package manager for the package's launch intent.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                // The class is looked up by the name in the intent's component; asSubclass throws
                // ClassCastException if it is not an Activity.
                Class<? extends Activity> shown = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(shown, intent).setup().get();
                System.out.println(shown.getSimpleName());
                intent = null;
                // Waits at most 20 one-second steps and stops as soon as the activity starts
                // another; if none starts, intent stays null, the chain ends and this activity is
                // the screen kept.
                for (int second = 0; second < 20 && intent == null; second++) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole decor view, action bar included, into the bitmap; NATIVE graphics mode
        // is what gives it real pixels.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so Android ignores the quality of 100; the target folder must
            // already exist or the stream cannot open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
