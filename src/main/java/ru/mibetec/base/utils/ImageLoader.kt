package ru.mibetec.base.utils

import android.content.Context
import com.squareup.picasso.Picasso

/**
 * Loads images into views through the app's shared Picasso.
 */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): Picasso = PicassoHolder.get(context)
}
