/*
 * Checks SaveMediaTask.startSave. It writes the first frame of an ImageSequence to the given path
 * at the requested width, and reports its progress and success to the OutputFile. It also copies
 * the file into a public folder and, when the share flag is set, opens a share chooser. The `save`
 * helper waits for the background task and then for its main-thread callbacks, so the assertions
 * see the finished result. An empty sequence writes no file but still reports success.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SaveMediaTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The game's output file, with what it was told. */
    static class RecordingOutput extends OutputFile {
        /**
         * Collects progress texts and a final "success" marker in the order the task sends them.
         */
        final List<String> reports = new ArrayList<>();

        RecordingOutput(String title, String name, boolean share) {
            super(title, name, share);
        }

        @Override
        public void onProgress(String p) {
            reports.add(p);
        }

        @Override
        public void onSuccess(String result) {
            reports.add("success");
        }
    }

    private String image(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static void save(ImageSequence frames, RecordingOutput output, String path) throws Exception {
        // The task runs on AsyncTask's serial executor. A countdown queued after it can only run
        // once the save is done, and idling the app then delivers the callbacks it posted to the
        // main thread.
        SaveMediaTask.startSave(frames, 200, output, path);
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        TestApp.idle();
    }

    @Test
    public void theFirstFrameIsSavedCopiedRegisteredAndShared() throws Exception {
        AppActivity activity = TestApp.start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only the first frame is saved: the 403×301 image comes out 200 wide, the width passed to
        // startSave, with height 148.
        ImageSequence frames = new ImageSequence(Arrays.asList(image("a.png", 403, 301), image("b.png", 50, 50)),
                new int[] {1000, 1000});
        String path = folder.getRoot() + "/frame.png";
        // As on a device (Robolectric keeps them apart): the public folders lie under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        RecordingOutput output = new RecordingOutput(path, "clip.png", true);
        save(frames, output, path);

        // One numbered report comes per frame ("1", "2" for two frames), then "100" and success.
        // The empty sequence below gives only the first text, "100" and success.
        assertEquals(Arrays.asList("正在保存...", "1", "2", "100", "success"), output.reports);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(Arrays.asList(200, 148), Arrays.asList(size.outWidth, size.outHeight));
        // The task sets filePath to the public copy. Its matching length shows a full copy, placed
        // in a folder ending in "PaintA".
        File copy = new File(output.filePath);
        assertEquals(new File(path).length(), copy.length());
        assertTrue(copy.getParent().endsWith("PaintA"));
        // With both permissions granted, a toast is shown and no permission request is made. The
        // second test grants nothing and sees request code 100.
        assertEquals("Permissions are ok!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a file-provider content URI under "movies" that carries the output
        // name.
        assertEquals(Uri.parse("content://net.elrovia.fileprovider/movies/clip.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The first file is deleted so the second save, with sharing off, has to write it again.
        new File(path).delete();
        save(frames, new RecordingOutput(path, "again.png", false), path);
        BitmapFactory.decodeFile(path, size);
        assertEquals(200, size.outWidth);
    }

    @Test
    public void anEmptySequenceWritesNothingAndStillSucceeds() throws Exception {
        AppActivity activity = TestApp.start();
        String path = folder.getRoot() + "/none.png";
        RecordingOutput output = new RecordingOutput(path, "none.png", false);
        save(new ImageSequence(Collections.<String>emptyList(), new int[] {10, 10}), output, path);
        assertEquals(Arrays.asList("正在保存...", "100", "success"), output.reports);
        assertFalse(new File(path).exists());
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
