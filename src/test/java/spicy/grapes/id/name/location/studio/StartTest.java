/*
 * Checks the app's launcher screen from start to hand-off. The launcher is found by resolving the
 * manifest's MAIN/LAUNCHER intent rather than by name, then it is built and its posted main-looper
 * work is run, after which it must have started SplashActivity and be finishing. The clock is then
 * moved past the delayed redirect to check that it starts nothing more.
 */
package spicy.grapes.id.name.location.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import spicy.grapes.id.name.location.studio.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    static Class<? extends Activity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Throws NullPointerException if no activity in the package resolves the intent.
        return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    }

    @Test
    public void launcherHandsOnToHomeOnceThroughTheAdCallbacks() throws Exception {
        Activity start = Robolectric.buildActivity(launcher()).setup().get();
        // Runs callbacks posted to the main looper, where the ad stubs deliver their load and
        // close events.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, start.isFinishing());

        // The 10 s redirect finds the hand-off done and starts nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }
}
