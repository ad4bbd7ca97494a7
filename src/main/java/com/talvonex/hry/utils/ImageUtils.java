package com.talvonex.hry.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

/**
 * Loads image URLs into views with Picasso. An empty or missing URL leaves the view without an
 * image.
 */
public class ImageUtils {

    public static void setImage(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    /**
     * Same as setImage.
     */
    public static void setPicture(Context context, String url, ImageView imageView) {
        setImage(context, url, imageView);
    }

    /** Loads the image as the view's background. */
    public static void loadLayoutBg(final Context context, String url, final View view) {
        // The target captures the context and the view. Storing it as the view's tag replaces any
        // tag already set there.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }

            // A failed load leaves whatever onPrepareLoad set.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // With no placeholder configured this is null, which clears the old background.
                view.setBackground(placeHolderDrawable);
            }
        };
        // Picasso holds a Target weakly: the view keeps it alive while it loads.
        view.setTag(target);
        load(context, url).into(target);
    }

    private static RequestCreator load(Context context, String url) {
        // Picasso throws on an empty path but accepts null and then shows only the placeholder, so
        // an empty URL is mapped to null.
        return Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url);
    }
}
