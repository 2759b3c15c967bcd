package com.valravex.wowo.view.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked or captured image Uris into files that can be compressed and uploaded.
 */
public class FileUtils {

    /**
     * The file behind a Uri: a file Uri's own path, a media store entry's DATA path when that file
     * is readable, otherwise a copy of the content in the cache dir. Null if it can't be read.
     */
    public static File uriToFile(Activity activity, Uri uri) {
        String path = getFPUriToPath(activity, uri);
        return path == null ? null : new File(path);
    }

    /**
     * The path for a Uri, FileProvider Uris included (which have no DATA column): a file Uri's own
     * path, a readable DATA path, or else the path of a copy written to the cache dir.
     */
    public static String getFPUriToPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Other schemes, such as http, are never fetched; the result is null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        // FileProvider and many other providers have no usable DATA path, so this may be null,
        // empty or point to an unreadable file.
        String data = queryColumn(activity, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(data)) {
            File file = new File(data);
            if (file.isFile() && file.canRead()) {
                return file.getAbsolutePath();
            }
        }
        // Used whenever DATA gives no readable file.
        File copy = copyToCache(activity, uri);
        return copy == null ? null : copy.getAbsolutePath();
    }

    /**
     * One text column of the Uri's first row, or null when the provider lacks it.
     */
    private static String queryColumn(Activity activity, Uri uri, String column) {
        Cursor cursor = null;
        try {
            // The projection asks for the one column only.
            cursor = activity.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that don't know the column throw instead of returning no column.
        } finally {
            // Closed on every path, including after a query that threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the content into the cache dir under its display name (time-prefixed so picks don't
     * overwrite each other).
     */
    private static File copyToCache(Activity activity, Uri uri) {
        // The name falls back to the last path segment, then to "image.jpg".
        String name = queryColumn(activity, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "image.jpg";
        }
        // Characters not allowed in file names become "_", path separators included, so "a/b.jpg"
        // becomes "a_b.jpg" and stays inside the picked dir.
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        File dir = new File(activity.getCacheDir(), "picked");
        // Null when the dir is missing and can't be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            // A null stream leaves nothing to copy.
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | SecurityException e) {
            // Removes the partial copy left by a failed read or write.
            out.delete();
            return null;
        } finally {
            // Both are closed even if the first close fails.
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
