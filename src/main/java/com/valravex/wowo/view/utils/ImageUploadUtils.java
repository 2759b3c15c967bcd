package com.valravex.wowo.view.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.nanchen.compresshelper.CompressHelper;
import com.valravex.wowo.R;
import com.valravex.wowo.widget.adapter.GridViewAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zx.zxutils.util.ZXToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picture picking and upload parts for the form screens that send photos to the upload endpoint
 * (UPLOAD-A): opens the Matisse picker the way the evaluation screen does (camera capture through
 * the app's FileProvider), keeps a grid of picked photos, and turns a picked Uri into the
 * compressed multipart part "file" that the upload call takes.
 */
public final class ImageUploadUtils {

    /** Request code of the camera permission asked before the picker opens. */
    public static final int REQUEST_CAMERA_PERMISSION = 0x51;

    /**
     * Static helpers only.
     */
    private ImageUploadUtils() {
    }

    /**
     * Opens the picker for up to max pictures (result to requestCode, read with
     * Matisse.obtainResult). Without the camera permission it asks for it first and returns false;
     * the user taps again once granted.
     */
    public static boolean choose(Activity activity, int max, int requestCode) {
        // max is the room left, not the total: bindPhotoGrid passes max minus the picked count, so
        // 0 or less means the grid is full.
        if (max <= 0) {
            ZXToastUtil.showToast("图片已达上限");
            return false;
        }
        // The picker offers camera capture, so the camera permission is required before it opens.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return false;
        }
        // The capture authority has to be the one of the app's FileProvider, or captured photos
        // can't be given a Uri.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(max)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.valravex.wowo.fileprovider"))
                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.px120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestCode);
        return true;
    }

    /**
     * The upload part for a picked picture: the file behind the Uri, compressed, sent as the
     * multipart field "file". Null (after a toast) when the picture can't be read.
     */
    public static MultipartBody.Part toPart(Activity activity, Uri uri) {
        File source = FileUtils.uriToFile(activity, uri);
        // Also null for Uri schemes that uriToFile doesn't read.
        if (source == null || !source.isFile()) {
            ZXToastUtil.showToast("图片读取失败");
            return null;
        }
        // When compression yields no file, the original is uploaded as it is.
        File file = CompressHelper.getDefault(activity).compressToFile(source);
        if (file == null) {
            file = source;
        }
        // The part is always typed image/png, whatever the picture's format.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        // The server receives the field "file" under the compressed copy's file name.
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * The upload parts of all pictures, in order; null (after toParts' toast) as soon as one
     * can't be read.
     */
    public static List<MultipartBody.Part> toParts(Activity activity, List<Uri> uris) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Keeps the order of uris; one unreadable picture makes the whole result null, never a
        // shorter list.
        for (Uri uri : uris) {
            MultipartBody.Part part = toPart(activity, uri);
            if (part == null) {
                return null;
            }
            parts.add(part);
        }
        return parts;
    }

    /**
     * For a one-picture field: the upload part of the first picture in a picker result
     * (onActivityResult's data), shown in preview once it reads; null when nothing was picked or
     * it can't be read.
     */
    public static MultipartBody.Part pickedPart(Activity activity, Intent data, ImageView preview) {
        // Only the first picture is used, even when several were picked.
        List<Uri> picked = Matisse.obtainResult(data);
        if (picked == null || picked.isEmpty()) {
            return null;
        }
        MultipartBody.Part part = toPart(activity, picked.get(0));
        // The preview changes only once the part is built, so it never shows a picture that won't
        // be sent.
        if (part != null) {
            preview.setImageURI(picked.get(0));
        }
        return part;
    }

    /**
     * Shows the picked photos in grid, with the add tile after them while fewer than max are
     * picked: tapping the tile opens the picker for the rest (result to requestCode, to be added
     * with addPicked), tapping a photo asks whether to remove it. Returns the grid's adapter.
     */
    public static GridViewAdapter bindPhotoGrid(final Activity activity, GridView grid, final List<Uri> selected,
                                                final int max, final int requestCode) {
        final GridViewAdapter adapter = new GridViewAdapter(activity, selected);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long rowId) {
                // Any position at or past the photo count is treated as the add tile.
                if (position >= selected.size()) {
                    // Opens the picker only for the room left, e.g. max 9 with 4 picked allows 5
                    // more.
                    choose(activity, max - selected.size(), requestCode);
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("确认移除已添加图片吗？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is an int, so this removes by index, not by Uri.
                                selected.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        return adapter;
    }

    /**
     * Adds the pictures of a picker result (onActivityResult's data) that are not picked yet to
     * selected, up to max in all, and refreshes the grid's adapter.
     */
    public static void addPicked(Intent data, List<Uri> selected, int max, GridViewAdapter adapter) {
        // Skips Uris already picked and stops adding at max, e.g. max 9 with 7 picked and 3 new
        // keeps only the first 2 new ones.
        for (Uri uri : Matisse.obtainResult(data)) {
            if (!selected.contains(uri) && selected.size() < max) {
                selected.add(uri);
            }
        }
        // One refresh after all additions, even when nothing was added.
        adapter.notifyDataSetChanged();
    }
}
