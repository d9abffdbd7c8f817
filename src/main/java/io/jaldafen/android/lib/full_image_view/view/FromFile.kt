/*
 * Image entry holding a File, which the pager passes to Coil as its model.
 */
package io.jaldafen.android.lib.full_image_view.view

import java.io.File

data class FromFile(
    val file: File
) : FullImageViewBase()
