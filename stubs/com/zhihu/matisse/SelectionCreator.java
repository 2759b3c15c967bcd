package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, not served by any registry): the
 * builder chain of a pick. forResult opens the system gallery (images when the chosen types hold
 * any image type, else videos), allowing several items when more than one may be picked, and with
 * capture on offers the camera beside it, writing the photo through the CaptureStrategy's
 * FileProvider authority.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int gridExpectedSize;
    private int orientation;
    private float thumbnailScale = 0.5f;
    private GlideEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** Whether picked items are numbered in pick order (the system picker shows no numbers). */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** More than one lets the gallery return several items; obtainResult returns no more than this. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Offers taking a photo with the camera beside picking one. */
    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    /** Where and through which FileProvider authority a captured photo is written. */
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** The thumbnail grid's cell size, for pickers that draw their own grid. */
    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    /** The picker screen's orientation, for pickers that draw their own screen. */
    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** The thumbnail scale, for pickers that draw their own grid. */
    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    /** The engine that loads thumbnails, for pickers that draw their own grid. */
    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** Opens the picker; the result comes to the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        boolean images = false;
        for (MimeType type : mimeTypes) {
            if (type.isImage()) {
                images = true;
                break;
            }
        }
        // Matisse opens its own picker screen, filtered by each chosen type. This stub opens the
        // system gallery and only tells images from videos.
        Intent pick = new Intent(Intent.ACTION_PICK);
        if (images) {
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        } else {
            pick.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        }
        if (maxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Intent start = pick;
        Matisse.setPendingCapture(null, null);
        Matisse.setMaxSelectable(maxSelectable);
        if (capture && captureStrategy != null && images) {
            Intent camera = cameraIntent(activity);
            if (camera != null) {
                start = Intent.createChooser(pick, null);
                start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            activity.startActivityForResult(start, requestCode);
        } catch (ActivityNotFoundException e) {
            Matisse.setPendingCapture(null, null);
        }
    }

    /** A camera intent writing to a new file behind the capture authority, or null if none. */
    private Intent cameraIntent(Activity activity) {
        // CaptureStrategy.isPublic is never read here, so the photo always goes to the app's own
        // pictures folder. Matisse puts public captures in the shared pictures folder.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        Uri uri;
        try {
            if (!file.createNewFile() && !file.exists()) {
                return null;
            }
            uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        } catch (IOException | RuntimeException e) {
            // No such provider (support 28's FileProvider then fails with a NullPointerException),
            // or its paths do not cover the file: pick from the gallery only.
            file.delete();
            return null;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Matisse.setPendingCapture(file, uri);
        return camera;
    }
}
