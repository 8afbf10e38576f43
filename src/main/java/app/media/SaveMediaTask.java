/*
 * Runs image encoding on an AsyncTask background thread, then finishes on the main thread.
 * doInBackground builds an ImageResizer that reports back through reportProgress as its
 * ProgressListener, and those values reach the ResultListener as strings. onPostExecute treats the
 * same listener as an OutputFile to get the path, title and share flag. It then adds the file to
 * MediaStore when the b_2.a check on two storage permissions passes, and can open a share chooser.
 * startSave creates and executes a task in mode 0.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

import d.c.b.c.c.l.s.b_2;
import app.callback.ResultListener;
import game.paint.video.encoder.ImageResizer;

public class SaveMediaTask extends AsyncTask<Void, Integer, String> implements ProgressListener {

    public final String outputPath;
    public final ImageSource<Bitmap> source;
    public final int maxSize;
    public final ResultListener listener;
    public final int mode;
    /**
     * Failures while creating or starting the task are printed, and their message goes to
     * onProgress instead of being thrown; an AsyncTask can execute only once, so each save needs a
     * new task.
     */
    public static void startSave(ImageSource<Bitmap> source, int maxSize, ResultListener callback, String outputPath) {
        try {
            SaveMediaTask task = new SaveMediaTask(source, maxSize, callback, outputPath, 0);
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onProgress(e.getMessage());
        }
    }
    public SaveMediaTask(ImageSource<Bitmap> source, int maxSize, ResultListener<String> listener, String outputPath, int mode) {
        this.listener = listener;
        this.source = source;
        this.maxSize = maxSize;
        this.outputPath = outputPath;
        this.mode = mode;
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground, so the listener sees this message first.
        listener.onProgress("正在保存...");
    }
    @Override
    public String doInBackground(Void... params) {
        //创建输出文件
        File outFile = new File(outputPath);
        // The resizer takes this task as its listener, so resizer.listener.reportProgress goes
        // through publishProgress below.
        ImageResizer resizer = new ImageResizer(source, maxSize, outFile, mode, this);
        try {
            if (resizer.source instanceof ImageSource) {
                resizer.source.reset();
            }
            // Only the first bitmap of the source is read and saved; an empty source or a null
            // first bitmap goes straight to release.
            if (resizer.source.size() > 0) {
                resizer.listener.reportProgress(1);
                Bitmap bitmap = resizer.source.next();
                if (bitmap != null) {
                    // Width and height are rounded down to multiples of 4; for example, 1023x767
                    // becomes 1020x764.
                    resizer.setSize((bitmap.getWidth()/4)*4, (bitmap.getHeight()/4)*4);
                    resizer.listener.reportProgress(2);
                    resizer.save(bitmap);
                }
            }
        } finally {
            // Placed in finally so the resizer is released and 100 is reported even when reading
            // or saving throws.
            resizer.release();
            resizer.listener.reportProgress(100);
        }
        return "";
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        if (progress.length > 0 && progress[0] != null && listener != null)
            listener.onProgress(progress[0].toString());
    }

    @Override
    public void onPostExecute(String result) {
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onProgress("结果为空!");
        }

        // The cast requires the listener to be an OutputFile; any other ResultListener throws
        // ClassCastException here.
        OutputFile outputFile = (OutputFile) listener;
        File file = new File(outputFile.filePath);
        if (file.exists()) {
            file.delete();
        }
        b_2.a(outputFile.title, outputFile.filePath);

        b_2.h_3 = Cocos2dxActivity.getContext();
        Activity activity = (Cocos2dxActivity) b_2.h_3;
        if (b_2.h_3 != null) {
            String  permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (b_2.a(b_2.h_3, permissions)) {
                Toast.makeText(b_2.h_3, "Permissions are ok!", Toast.LENGTH_SHORT).show();


                if (file.exists()) {
                    b_2.h_3 = Cocos2dxActivity.getContext();
                    try {
                        int h = 512;
                        int w = 512;
                        // The row uses fixed 512x512 values rather than the encoded size, with the
                        // file's absolute path in the data column.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.WIDTH, w);
                        values.put(MediaStore.MediaColumns.HEIGHT, h);
                        values.put(MediaStore.MediaColumns.RESOLUTION, w + "x" + h);
                        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                        values.put(MediaStore.MediaColumns.ARTIST, "Paint by libQVideo");
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

                        // insert returns the new row's content Uri, which becomes the data of the
                        // media scanner broadcast; any failure is only printed.
                        b_2.h_3.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, b_2.h_3.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } else {
                b_2.a(activity, "Need permission to save .",
                        100, permissions);
            }


        }

        if (outputFile.shareAfterSave && file.exists()) {
            b_2.h_3 = Cocos2dxActivity.getContext();
            Activity shareActivity = (Cocos2dxActivity) b_2.h_3;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            try {
                // The authority is the package name plus ".fileprovider", so app.pkg gives
                // app.pkg.fileprovider; a missing or mismatched provider throws, and the error is
                // only printed.
                Uri contentUri = FileProvider.getUriForFile(b_2.h_3, shareActivity.getPackageName() + ".fileprovider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                b_2.h_3.startActivity(Intent.createChooser(shareIntent, "share"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the resizer on the background thread; publishProgress delivers the value to
     * onProgressUpdate on the main thread.
     */
    public void reportProgress(int progress) {
        publishProgress(progress);
    }
}
