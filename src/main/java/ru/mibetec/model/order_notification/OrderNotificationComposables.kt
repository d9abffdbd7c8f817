/*
 * Renders a swipe-to-refresh list of order notifications from an OrderNotificationViewState and
 * passes refresh, load-more and link-click callbacks down from OrderNotificationsContent.
 * OrderNotificationList picks a layout from state.kind: a page of mixed items, a full-screen error
 * or a full-screen empty message, and each item type has its own composable. The list watches
 * scroll position and calls onLoadMoreRequested once the last loaded item is visible. Tapping the
 * page-state footer calls the same callback, so load-more requests reach the caller by two paths.
 */
@file:JvmName("OrderNotificationComposables")

package ru.mibetec.model.order_notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import links.LinkifiedText
import theme.AppTheme

@Composable
fun OrderNotificationsContent(
    state: OrderNotificationViewState,
    onRefreshRequested: () -> Unit,
    onLoadMoreRequested: () -> Unit,
    onLinkClicked: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // A new SwipeRefreshState is built on each recomposition from state.refreshing, so the
        // refresh indicator follows the view state and not any locally held flag.
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing = state.refreshing),
            onRefresh = onRefreshRequested,
            modifier = Modifier.fillMaxSize()
        ) {
            OrderNotificationList(
                kind = state.kind,
                onLinkClicked = onLinkClicked,
                onLoadMoreRequested = onLoadMoreRequested
            )
        }
    }
}

@Composable
fun OrderNotificationList(
    kind: NotificationKind,
    onLinkClicked: (String) -> Unit,
    onLoadMoreRequested: () -> Unit
) {
    val listState = rememberLazyListState()
    LazyColumn(state = listState) {
        when (kind) {
            is OrderNotificationPage -> {
                // Items are drawn in list order, and the index only decides the separator. Only
                // position 0 gets enabled = true, so a notification row at index 0 has no divider,
                // while every later notification row draws one above itself, including a row that
                // directly follows a header item.
                itemsIndexed(kind.items) { index, item ->
                    when (item) {
                        is OrderNotificationHeaderItem -> OrderNotificationStatus(item = item)
                        is OrderNotificationItem -> OrderNotificationRow(
                            item = item,
                            onLinkClicked = onLinkClicked,
                            enabled = index == 0
                        )
                        is PageStateItem -> OrderNotificationFooter(item = item, onClick = onLoadMoreRequested)
                        is EndOfScrollItem -> OrderNotificationButton(item = item)
                        else -> Unit
                    }
                }
            }
            is InitialPageError -> item {
                // fillParentMaxSize makes this single item fill the LazyColumn viewport, so the
                // centred error text sits in the middle of the screen and can still be pulled to
                // refresh.
                OrderNotificationTitle(item = kind, modifier = Modifier.fillParentMaxSize())
            }
            is EmptyDataMessage -> item {
                OrderNotificationHeader(item = kind, modifier = Modifier.fillParentMaxSize())
            }
            else -> Unit
        }
    }
    // Kinds other than OrderNotificationPage count as 0 items, so the end-of-list check below
    // stays false for error and empty states. The value is recomputed only when kind changes by
    // equality.
    val itemCount = remember(kind) { if (kind is OrderNotificationPage) kind.items.size else 0 }
    val isLoadingMore = remember(kind) { if (kind is OrderNotificationPage) kind.isLoadingMore else false }
    // True once the last loaded item has been scrolled into view
    val isScrolledToEnd = remember(itemCount) {
        // layoutInfo is read inside derivedStateOf, so the flag updates as scrolling changes the
        // visible items. Because the remember is keyed on itemCount, a new count rebuilds it and
        // the lambda never compares against a stale size. For example, with itemCount 20 a last
        // visible index of 19 gives true and 18 gives false.
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            itemCount > 0 && lastVisibleIndex != null && lastVisibleIndex >= itemCount - 1
        }
    }
    // The effect restarts whenever the end flag or isLoadingMore changes, and it requests more on
    // every restart while the end is visible. For example, if loading finishes and the user is
    // still at the bottom, the change from true to false triggers another request.
    LaunchedEffect(isScrolledToEnd.value, isLoadingMore) {
        if (isScrolledToEnd.value) {
            onLoadMoreRequested()
        }
    }
}

@Composable
fun OrderNotificationTitle(
    item: InitialPageError,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Text(
            text = item.message,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            style = AppTheme.typography.paragraph.tertiary,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OrderNotificationHeader(
    item: EmptyDataMessage,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null or blank message leaves the column empty, so nothing is drawn in the full-screen
        // area.
        if (!item.message.isNullOrBlank()) {
            Text(
                text = item.message,
                style = AppTheme.typography.heading.primary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun OrderNotificationStatus(
    item: OrderNotificationHeaderItem,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        when {
            // A 20 dp divider in the disabled background colour serves as a grey band above the
            // header text.
            item.showGrayView -> {
                TabRowDefaults.Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 20.dp,
                    color = AppTheme.colors.backgroundDisabled
                )
            }
        }
        // Blank header text is skipped, so a header can consist of only the grey band, or of
        // nothing at all.
        if (item.text.isNotBlank()) {
            Text(
                modifier = Modifier.padding(16.dp, 8.dp),
                text = item.text,
                color = AppTheme.colors.textPlaceholder,
                style = AppTheme.typography.label.tertiary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun OrderNotificationButton(
    item: EndOfScrollItem,
    modifier: Modifier = Modifier
) {
    // The 200 dp minimum height keeps the end-of-list message clear of the last row, even when the
    // message is short.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .padding(16.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = item.message,
            style = AppTheme.typography.heading.primary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OrderNotificationRow(
    item: OrderNotificationItem,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
    ) {
        // Separator above the row when it is not enabled
        if (!enabled){
            TabRowDefaults.Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color.LightGray)
            Spacer(modifier = Modifier.height(16.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) gives the title all the width the timestamp does not use, so the
            // timestamp stays at the right edge and long titles wrap instead of pushing it out.
            Text(
                text = item.title, modifier = Modifier.weight(1.0f),
                style = AppTheme.typography.label.primary,
                color = AppTheme.colors.textPrimary
            )
            Text(
                text = item.timestamp,
                style = AppTheme.typography.label.primary,
                color = AppTheme.colors.textPrimary
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Taps on links inside the message are forwarded unchanged to onLinkClicked, the same
        // callback passed in at the top of the screen.
        LinkifiedText(
            item.message,
            0L,
            0L,
            AppTheme.typography.paragraph.primary,
            onLinkClicked
        )
    }
}

@Composable
fun OrderNotificationFooter(
    item: PageStateItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding in the chain, so the whole footer area, padding included,
    // calls onClick. This holds even when nothing is drawn inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            )
    ) {
        when{
            // Non-blank text takes priority over the loading state. The spinner appears only when
            // the text is null or blank and isLoading is true. Otherwise the footer stays empty
            // but is still tappable.
            item.text != null && !item.text.isBlank() -> {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = item.text,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.label.secondary,
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                when{
                    item.isLoading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }

}
