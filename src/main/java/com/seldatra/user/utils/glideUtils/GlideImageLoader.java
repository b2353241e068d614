package com.seldatra.user.utils.glideUtils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL or a local file path into an ImageView with Glide.
 */
public class GlideImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
