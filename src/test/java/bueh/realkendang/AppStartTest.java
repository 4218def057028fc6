/*
 * Drives a full launch the way a user would and checks each screen hand-off. The launcher activity
 * is looked up from the package rather than named, and then started. The main looper clock is
 * moved forward by 2 seconds so that the splash can start the menu. A click on the menu's play
 * button must then start MainActivity. Each screen is built from the exact intent that the screen
 * before it started.
 */
package bueh.realkendang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher: splash, then menu after 2 s, then the drum screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensMenuThenDrum() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the splash through create, start and resume, so any delayed hand-off it
        // posts is now queued on the main looper.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Queued work runs only when the clock is advanced. If the splash waited longer than 2 s,
        // no activity would be started and toMenu would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMenu = shadowOf(splash).getNextStartedActivity();
        assertEquals(menu.class.getName(), toMenu.getComponent().getClassName());
        // The splash must also finish itself, so Back from the menu does not return to it.
        assertTrue(splash.isFinishing());

        Activity menuScreen = Robolectric.buildActivity(menu.class, toMenu).setup().get();
        menuScreen.findViewById(R.id.play).performClick();
        Intent toDrum = shadowOf(menuScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toDrum.getComponent().getClassName());
        // No assertion follows; the test only requires that the drum screen gets through create,
        // start and resume without throwing.
        Robolectric.buildActivity(MainActivity.class, toDrum).setup();
    }
}
