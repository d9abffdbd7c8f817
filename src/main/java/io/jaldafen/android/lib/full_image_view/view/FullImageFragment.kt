package io.jaldafen.android.lib.full_image_view.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import coil.compose.AsyncImage

/**
 * The chat's full-screen image viewer: the images of a message ("urls_for_full_view"), opened at the tapped one
 * ("initial_index_for_full_view"), one a page; a tap closes it.
 */
class FullImageFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val urls = requireArguments().getStringArrayList("urls_for_full_view").orEmpty()
        val initialIndex = requireArguments().getInt("initial_index_for_full_view")
        return ComposeView(inflater.context).apply {
            setContent {
                val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { urls.size })
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().background(Color.Black)) { page ->
                    AsyncImage(
                        model = urls[page],
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().clickable { dismiss() },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
