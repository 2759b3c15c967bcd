package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the entry of the picker.
 * {@link #from} starts a {@link SelectionCreator} chain whose forResult opens the system gallery
 * picker (and, with capture on, the camera) for a result; {@link #obtainResult} reads the picked
 * Uris back out of the result intent, at most as many as the pick allowed (Matisse's own grid stops
 * the user there; the system picker does not).
 */
public final class Matisse {
    /** The file the camera was last asked to write to, until a result has been read. */
    private static File pendingCaptureFile;
    private static Uri pendingCaptureUri;
    /** How many items the last pick opened may return. */
    private static int maxSelectable = Integer.MAX_VALUE;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /** Starts a picker chain whose result comes back to activity's onActivityResult. */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Chooses the media types the picker lists. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }

    static void setMaxSelectable(int max) {
        maxSelectable = max;
    }

    static void setPendingCapture(File file, Uri uri) {
        pendingCaptureFile = file;
        pendingCaptureUri = uri;
    }

    /**
     * The Uris picked: every item of the result's clip data (multiple selection), else its data
     * Uri, up to the pick's maxSelectable; when the gallery gave nothing but the camera wrote a
     * photo, that photo's Uri.
     */
    public static List<Uri> obtainResult(Intent data) {
        // This stub reads the result's clip data or data Uri and gives an empty list when nothing
        // came, while Matisse reads the Uri list its own picker put in the intent.
        List<Uri> result = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null && !result.contains(uri) && result.size() < maxSelectable) {
                        result.add(uri);
                    }
                }
            }
            if (result.isEmpty() && data.getData() != null) {
                result.add(data.getData());
            }
        }
        if (result.isEmpty() && pendingCaptureUri != null && pendingCaptureFile != null
                && pendingCaptureFile.length() > 0) {
            result.add(pendingCaptureUri);
        }
        pendingCaptureFile = null;
        pendingCaptureUri = null;
        return result;
    }
}
