package ru.mibetec.base.utils

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * One Picasso for the app, built by PicassoFactory on first use, so its memory cache is shared.
 */
object PicassoHolder {
    private var picasso: Picasso? = null

    @JvmStatic
    @Synchronized
    fun get(context: Context?): Picasso =
        picasso ?: PicassoFactory.createPicasso(context!!.applicationContext).also { picasso = it }
}
