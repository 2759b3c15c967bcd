package com.valravex.wowo.view.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * One page of a ConvenientBanner carousel: an image filling the page (centre-cropped), loaded
 * with Glide from the page's image URL.
 */
public class LocalImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Loads into the view made by the last createView call, so createView must run before
        // UpdateUI on this holder.
        Glide.with(context).load(data).into(imageView);
    }
}
