/*
 * Resolves a target file inside a subfolder of the shared Movies directory, creating the folder
 * and deleting any file already there, and carries a title and a share flag alongside it.
 */
package app.media;

import android.os.Environment;

import java.io.File;

import app.callback.ResultListener;

public class OutputFile implements ResultListener<String> {
    public boolean shareAfterSave = false;

    public String filePath;
    public String title;

    public OutputFile(String title, String filePath, boolean shareAfterSave) {
        this.title = title;
        this.filePath = filePath;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PaintA");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, filePath);
        if (file.exists()) {
            file.delete();
        }
        // filePath is replaced by the absolute path, so the constructor argument only serves as a
        // name relative to the folder.
        this.filePath = file.getAbsolutePath();
        this.shareAfterSave = shareAfterSave;
    }
    @Override
    public void onSuccess(String result) {
        result.toString();
    }

    @Override
    public void onProgress(String message) {
        message.toString();
    }
}
