/*
 * Shows a single photo. It tints the status bar, and on first creation it forwards the PHOTO_URL
 * extra to a PhotoViewFragment, which is shown through a replace transaction.
 */
package com.zenberel.delivery.client.ui.orders.details

import app.core.context.ToolbarActivity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment

class PhotoActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.mixed_items_text_color_res_2
        )
        // On recreation, the restored fragment already holds the URL.
        if (savedInstanceState == null) {
            // The !! makes the launching intent's extras mandatory; starting this activity without
            // any extras throws.
            val url: String = intent.extras!!.getString("PHOTO_URL", null)
            val fragment: Fragment = PhotoViewFragment()
            val bundle = Bundle()
            bundle.putString("PHOTO_URL", url)
            fragment.arguments = bundle
            showFragment(fragment, false, true, BaseActivity.TransactionType.REPLACE)
        }
    }
}
