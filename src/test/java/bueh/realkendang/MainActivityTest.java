/*
 * Checks the drum screen's behaviour by driving MainActivity's views and its soundPool field
 * through Robolectric shadows. Each pad is pressed with a raw ACTION_DOWN. The test then asserts
 * which raw sample was played, the playback's volume, priority, loop and rate, and that the pad
 * started an animation. Two Back-press tests cover the interstitial path: one where the ad closes
 * on the next looper idle, and one where it has already been used.
 */
package bueh.realkendang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** The drum screen: pads play their samples once loaded; Back shows the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * PADS and SAMPLES are parallel arrays: pad i must play sample i. For example, index 9 pairs
     * gendang10 with sound6. The sound numbers are not in order, so the two arrays must be edited
     * together.
     */
    private static final int[] PADS = {R.id.gendang1, R.id.gendang2, R.id.gendang3, R.id.gendang4,
            R.id.gendang5, R.id.gendang6, R.id.gendang7, R.id.gendang8, R.id.gendang9,
            R.id.gendang10, R.id.gendang11, R.id.gendang12};
    private static final int[] SAMPLES = {R.raw.machine_dut, R.raw.machine_tong, R.raw.machine_plak,
            R.raw.machine_phee, R.raw.machine_tak_tung, R.raw.machine_tung_3, R.raw.machine_tang,
            R.raw.sound1, R.raw.sound2, R.raw.sound6, R.raw.sound4, R.raw.sound5};

    /**
     * Only a down event at (1,1) is sent and no up follows, so a pad is expected to play on the
     * press itself, not on a completed click.
     */
    private static void touchDown(View pad) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void padsAreSilentUntilASampleLoads() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View pad = activity.findViewById(R.id.gendang1);
        touchDown(pad);
        // No load has been reported to the shadow pool yet, so a press must neither play nor
        // animate.
        assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.machine_dut));
        assertNull(pad.getAnimation());
    }

    @Test
    public void eachPadPlaysItsSampleAtMusicVolume() {
        // The activity is built but not yet created, so the stream volume can be set before
        // onCreate runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AudioManager audio = controller.get().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        // The expected volume is a fraction of the stream's maximum. With a maximum of 15, it
        // would be 4/15, or about 0.267.
        float volume = 4f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        MainActivity activity = controller.setup().get();
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        // Only machine_dut is reported as loaded, yet all twelve pads must play. One load callback
        // is therefore expected to enable every pad.
        pool.notifyResourceLoaded(R.raw.machine_dut, true);

        for (int i = 0; i < PADS.length; i++) {
            View pad = activity.findViewById(PADS[i]);
            assertFalse(pad.isClickable());
            touchDown(pad);
            List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(SAMPLES[i]);
            assertEquals("pad " + i, 1, played.size());
            ShadowSoundPool.Playback playback = played.get(0);
            assertEquals(volume, playback.leftVolume, 0.001f);
            assertEquals(volume, playback.rightVolume, 0.001f);
            assertEquals(1, playback.priority);
            assertEquals(0, playback.loop);
            assertEquals(1f, playback.rate, 0f);
            assertNotNull(pad.getAnimation());
            // Clearing the recorded playbacks lets the next pad's count start from zero.
            pool.clearPlayed();
        }
    }

    @Test
    public void backShowsInterstitialThenFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The interstitial loads at once, so the first Back shows it. Its close is posted to the
        // main looper, so the activity is not finishing until idle() runs that post.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutLoadedInterstitialFinishesAtOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        // The first Back has already shown and spent the interstitial, and its close has not yet
        // run. The second Back finds no loaded ad and must finish directly.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
