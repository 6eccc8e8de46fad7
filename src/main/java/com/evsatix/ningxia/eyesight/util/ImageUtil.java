/*
 * Both public methods decode the picked file into a Bitmap and hand it to writeJpeg, which writes
 * the JPEG into an "upload" folder under the app's cache directory. compressImage first reads only
 * the image bounds to choose a sample size, so the decoded bitmap is already small. A bitmap that
 * cannot be decoded or written falls back to the source path.
 */
package com.evsatix.ningxia.eyesight.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns a picked image into the JPEG file that is uploaded. Each returns the new file's path, or
 * the given path when the image cannot be read.
 */
public class ImageUtil {
    /**
     * Longest side of a compressed image, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Scaled down (by powers of two) until the longest side is at most MAX_SIDE, then JPEG at 80.
     */
    public static String compressImage(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels. An unreadable file sets them to -1, so the loop below does not run and the
        // second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // For a 4000×3000 image the sample size goes to 2 (2000) and then 4 (1000) and stops, so
        // the decoded bitmap is 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // This must be reset, or the second decode would again return only the bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        return writeJpeg(BitmapFactory.decodeFile(path, options), path, context);
    }

    /**
     * The image at its full size, JPEG at 80.
     */
    public static String encode(String path, Context context) {
        return writeJpeg(BitmapFactory.decodeFile(path), path, context);
    }

    private static String writeJpeg(Bitmap bitmap, String path, Context context) {
        // A null bitmap means the file could not be decoded, and the original path is returned
        // unchanged.
        if (bitmap == null) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "upload");
        dir.mkdirs();
        // The millisecond prefix keeps repeated picks of the same file apart, and the original
        // name, extension included, stays before ".jpg": "a.png" becomes "<millis>_a.png.jpg".
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Logger.log("图片压缩失败：" + e.getMessage());
            return path;
        }
        return file.getAbsolutePath();
    }
}
