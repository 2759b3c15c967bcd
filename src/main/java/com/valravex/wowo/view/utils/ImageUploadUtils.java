package com.valravex.wowo.view.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.nanchen.compresshelper.CompressHelper;
import com.valravex.wowo.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zx.zxutils.util.ZXToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picture picking and upload parts for the form screens that send photos to the upload endpoint
 * (UPLOAD-A): opens the Matisse picker the way the evaluation screen does (camera capture through
 * the app's FileProvider), and turns a picked Uri into the compressed multipart part "file" that
 * the upload call takes.
 */
public final class ImageUploadUtils {

    /** Request code of the camera permission asked before the picker opens. */
    public static final int REQUEST_CAMERA_PERMISSION = 0x51;

    private ImageUploadUtils() {
    }

    /**
     * Opens the picker for up to max pictures (result to requestCode, read with
     * Matisse.obtainResult). Without the camera permission it asks for it first and returns false;
     * the user taps again once granted.
     */
    public static boolean choose(Activity activity, int max, int requestCode) {
        if (max <= 0) {
            ZXToastUtil.showToast("图片已达上限");
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return false;
        }
        Matisse.from(activity)
                .choose(MimeType.ofAll())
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
        if (source == null || !source.isFile()) {
            ZXToastUtil.showToast("图片读取失败");
            return null;
        }
        File file = CompressHelper.getDefault(activity).compressToFile(source);
        if (file == null) {
            file = source;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
