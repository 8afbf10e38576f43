/*
 * Supplies bitmaps one at a time from a list of file paths. Each image is decoded smaller by an
 * integer factor when it is larger than maxSize, which holds the width at index 0 and the height
 * at index 1. The index field is the cursor: next advances it and reset rewinds it. size reports
 * the number of paths, and recycle and close do nothing.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

public class ImageSequence implements ImageSource<Bitmap> {
    public int[] maxSize;
    public final List<String> paths;
    public int index = 0;

    public ImageSequence(List<String> paths, int[] maxSize) {
        this.maxSize = maxSize;
        this.paths = paths;
    }

    @Override
    public void reset() {
        index = 0;
    }

    @Override
    public Bitmap next() {
        // Each call advances index. Calling past the end of paths throws IndexOutOfBounds; reset
        // rewinds to the first path.
        int curIndex = index++;
        Bitmap bitmap = null;
        String path = paths.get(curIndex);
        int reqWidth = maxSize[0];
        int reqHeight = maxSize[1];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the header, so outWidth and outHeight are known without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);// 此时返回的bitmap为null
        // 计算缩放比
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // The factor is the smaller of the two ratios, so the image can still exceed one bound:
        // 4000x3000 into 1000x1000 gives ratios 4 and 3, so the factor is 3.
        if (height > reqHeight || width > reqWidth) {
            final int widthRadio = width / reqWidth;
            final int heightRadio = height / reqHeight;
            inSampleSize = widthRadio > heightRadio ? heightRadio
                    : widthRadio;
        }
        options.inSampleSize = inSampleSize;
        // 根据计算的inSampleSize得到压缩后图片
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    @Override
    public void recycle(Bitmap bitmap) {

    }

    @Override
    public int size() {
        return paths.size();
    }

    @Override
    public void close() {

    }
}
