package com.brimero.adi.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.brimero.adi.App;
import com.bumptech.glide.Glide;

/*
 * Loads images through Glide: load/loadImage into a view (an empty url clears it), loadBitmap
 * synchronously for callers off the main thread.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static Bitmap loadBitmap(String url) {
        try {
            return Glide.with(App.getInstance()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            Log.e("ImageLoader", "cannot load " + url, e);
            return null;
        }
    }
}
