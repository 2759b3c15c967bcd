package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for CompressHelper (com.nanchen.compresshelper, not served by any registry): shrinks a
 * picture to at most 720 x 960 pixels (decoded with sampling, scaled, turned upright by its EXIF
 * orientation) and saves it as an 80% JPEG in the cache directory.
 */
public class CompressHelper {
    private static final float MAX_WIDTH = 720f;
    private static final float MAX_HEIGHT = 960f;
    private static final int QUALITY = 80;

    private static volatile CompressHelper defaultInstance;

    private final Context context;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The shared helper with the default settings. */
    public static CompressHelper getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (CompressHelper.class) {
                if (defaultInstance == null) {
                    defaultInstance = new CompressHelper(context);
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Writes the compressed copy of file to cache/compress/NAME_HASH.jpg and returns it; null when file
     * is missing, is not a picture or the copy can't be written.
     */
    public File compressToFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }

        int rotation = exifRotation(path);
        boolean turned = rotation == 90 || rotation == 270;
        float width = turned ? bounds.outHeight : bounds.outWidth;
        float height = turned ? bounds.outWidth : bounds.outHeight;
        float scale = Math.min(1f, Math.min(MAX_WIDTH / width, MAX_HEIGHT / height));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= width * scale
                && height / (options.inSampleSize * 2) >= height * scale) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        float targetWidth = Math.max(1, Math.round(width * scale));
        float sampledWidth = turned ? bitmap.getHeight() : bitmap.getWidth();
        float step = targetWidth / sampledWidth;
        if (step < 1f) {
            matrix.postScale(step, step);
        }
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        Bitmap out = matrix.isIdentity() ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The source path's hash keeps copies of same-named pictures from different folders apart.
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_"
                + Integer.toHexString(path.hashCode()) + ".jpg");
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(target);
            if (!out.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                return null;
            }
            stream.flush();
        } catch (IOException e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // the data was flushed or the copy already failed
                }
            }
            if (out != bitmap) {
                out.recycle();
            }
            bitmap.recycle();
        }
        return target;
    }

    /** The clockwise turn, in degrees, that the file's EXIF orientation asks for. */
    private static int exifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
