/*
 * Checks three library parts on their own: the listener sequence of InterpolatedAnimator,
 * ImageCompressor's refusal of a file that is not an image, and that ImageCropProvider is created
 * from its manifest authority. Recorder turns each animator callback into a list entry and opens a
 * latch on onEnd, so the test can wait for the end whichever clock the animator follows.
 */
package com.ixlero.photo.editor.FightBattlePhotoEditor;

import android.content.ContentProviderClient;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AnimatorListener;
import unnamed.ImageCompressor;
import unnamed.ImageCropProvider;
import unnamed.InterpolatedAnimator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    public static class Recorder implements AnimatorListener {
        /**
         * A copy-on-write list lets the test thread read the events without locking against
         * callbacks that add to it.
         */
        public final List<String> events = new CopyOnWriteArrayList<>();
        public final CountDownLatch ended = new CountDownLatch(1);

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onUpdate(float progress) {
            // Progress is stored as its String form and parsed back later; Float's toString and
            // parseFloat round-trip exactly, so a final 1.0 compares equal to 1f.
            events.add(String.valueOf(progress));
        }

        @Override
        public void onEnd() {
            events.add("end");
            ended.countDown();
        }
    }

    @Test
    public void animatorReportsStartRisingProgressUpToOneAndEnd() throws Exception {
        InterpolatedAnimator animator = new InterpolatedAnimator(new LinearInterpolator());
        Recorder recorder = new Recorder();
        animator.setListener(recorder);
        animator.start(100);
        // Each round sleeps 100 ms of real time and advances the paused main looper by 10 ms, so
        // the animator can finish on either clock. The loop runs at most 30 rounds and stops as
        // soon as onEnd has counted the latch down.
        for (int i = 0; i < 30 && recorder.ended.getCount() > 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(recorder.ended.await(1, TimeUnit.SECONDS));
        List<String> events = recorder.events;
        assertEquals("start", events.get(0));
        assertEquals("end", events.get(events.size() - 1));
        float last = -1;
        // Everything between the first and last entry is a progress value. Each must be no less
        // than the one before (starting from -1) and at most 1. The later size check of more than
        // 4 entries requires at least three updates, and the final value must be exactly 1.
        for (String progress : events.subList(1, events.size() - 1)) {
            float value = Float.parseFloat(progress);
            assertTrue(value >= last && value <= 1f);
            last = value;
        }
        assertTrue(events.size() > 4);
        assertEquals(1f, last, 0f);
    }

    @Test
    public void compressorRefusesAFileThatIsNoPicture() throws Exception {
        File notPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notPicture)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        try {
            // The call must throw IOException; if it returns normally, fail() ends the test.
            new ImageCompressor(RuntimeEnvironment.getApplication()).loadScaledBitmap(notPicture);
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void cropProviderIsCreatedFromTheManifest() {
        // The provider is resolved through its authority in the manifest; a local instance of
        // ImageCropProvider shows the manifest entry creates this class. The client is closed
        // afterwards to release it.
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(ImageCropProvider.AUTHORITY_URI);
        assertTrue(client.getLocalContentProvider() instanceof ImageCropProvider);
        client.close();
    }
}
