/*
 * Shows one photo, which Picasso loads from the URL in the "PHOTO_URL" argument. The screen title
 * comes from a string resource and a close icon is used for navigation. The URL is read in
 * onCreate, and loading starts in onResume, after the view exists.
 */
package com.zenberel.delivery.client.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.context.BaseFragment
import com.zenberel.delivery.client.R
import com.squareup.picasso.Picasso
import databinding.PhotoViewFragmentBinding
import ru.mibetec.base.utils.viewBindingOf

class PhotoViewFragment : BaseFragment() {
    private val binding by viewBindingOf(PhotoViewFragmentBinding::inflate)
    private var photoUrl: String? = null

    override fun getScreenName() = "photo_view_fragment"
    override fun getScreenTitle() = resources.getString(R.string.support_chat_photo_view_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key leave photoUrl null, so no load is made and the image
        // stays empty.
        photoUrl = arguments?.getString("PHOTO_URL")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        photoUrl?.let {
            // Runs on every resume, so returning to the screen requests the image again.
            Picasso.with(context).load(it).into(binding.photoViewPhoto)
        }
    }

    companion object;

    override fun getNavigationIconRes(): Int? = R.drawable.ic_close_24px
}
