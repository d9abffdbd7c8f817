/*
 * Builds a Picasso instance that downloads through a SessionUrlConnectionDownloader created from
 * the same context.
 */
package ru.mibetec.base.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

public abstract class PicassoFactory {

    public static Picasso createPicasso(Context context) {
        return new Picasso.Builder(context)
                .downloader(new SessionUrlConnectionDownloader(context))
                .build();
    }
}
