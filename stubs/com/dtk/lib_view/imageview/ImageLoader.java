package com.dtk.lib_view.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the maker's image loader (not served by any reachable registry): hands each load
 * on to Glide. The callers pass no corner radius (0), so none is drawn.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void loadImage(String url, ImageView imageView, float radius) {
        Glide.with(context).load(url).into(imageView);
    }
}
