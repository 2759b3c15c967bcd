package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse, not served by any registry): the image
 * engine handed to the picker chain, loading a picked item's thumbnail with Glide 3.
 */
public class GlideEngine {

    /** Loads uri into imageView, centre-cropped to resize pixels square. */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
