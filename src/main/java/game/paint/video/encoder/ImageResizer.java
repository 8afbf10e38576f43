package game.paint.video.encoder;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.media.ImageSource;
import app.media.ProgressListener;

/**
 * Writes a frame of the source to outFile, scaled so that its longer side is at most maxSize: as PNG in
 * mode 0, else as JPEG. The file is opened by the first save and closed by release.
 */
public class ImageResizer {
    public final ImageSource<Bitmap> source;
    public final ProgressListener listener;
    private final int maxSize;
    private final File outFile;
    private final int mode;
    private int width;
    private int height;
    private FileOutputStream out;

    public ImageResizer(ImageSource<Bitmap> source, int maxSize, File outFile, int mode, ProgressListener listener) {
        this.source = source;
        this.maxSize = maxSize;
        this.outFile = outFile;
        this.mode = mode;
        this.listener = listener;
    }

    /** The output size, shrunk to fit maxSize and kept to multiples of 4. */
    public void setSize(int width, int height) {
        // The scale is capped at 1, so frames are only ever shrunk. E.g. 1000x750 with maxSize 500
        // scales by 0.5 to 500x375.
        float scale = Math.min(1f, maxSize / (float) Math.max(width, height));
        // The integer division rounds down to a multiple of 4, so 375 becomes 372. A side below 4
        // becomes 0.
        this.width = (int) (width * scale) / 4 * 4;
        this.height = (int) (height * scale) / 4 * 4;
    }

    public void save(Bitmap frame) {
        try {
            // The first call opens and truncates the file. Later frames are written after it into
            // the same stream.
            if (out == null) {
                out = new FileOutputStream(outFile);
            }
            // setSize must have run first. A width or height of 0 makes createScaledBitmap throw.
            Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
            // Quality 90 matters only for JPEG; PNG is lossless and ignores it.
            scaled.compress(mode == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + outFile, e);
        }
    }

    public void release() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                // the frame is written already
            }
            // Cleared, so a later save opens the file again and overwrites it.
            out = null;
        }
    }
}
