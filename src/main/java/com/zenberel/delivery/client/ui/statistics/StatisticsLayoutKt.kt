@file:JvmName("StatisticsLayoutKt")

package com.zenberel.delivery.client.ui.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ChoiceChip
import com.talledor.base.ui.compose.components.ChoiceChips
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import theme.AppStyles
import theme.AppTheme
import toolbar.AppTopBar

/**
 * The top-level composable of the Statistics screen: a top bar with the screen title
 * followed by the content that matches the current content state.
 *
 * @param state immutable snapshot of the screen.
 * @param onRetryClicked invoked when the user taps the retry button in [ErrorState].
 * @param onPeriodSelected invoked when a period is selected in [LoadedState].
 * @param onBackPressed invoked on back navigation from the top bar.
 */
@Composable
fun StatisticsScreen(
    state: StatisticsViewState,
    onRetryClicked: () -> Unit,
    onPeriodSelected: (Int) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar(null, state.title, null, onBackPressed)
        when (val contentState = state.contentState) {
            // Nothing is shown in this state, but the space is still filled so the layout under
            // the top bar stays the same.
            IdleState.INSTANCE -> Box(modifier = Modifier.fillMaxSize())
            is ErrorState -> ErrorContent(viewState = contentState, onRetryClicked = onRetryClicked, modifier = Modifier.fillMaxSize())
            is LoadedState -> PeriodContent(viewState = contentState, onPeriodSelected = onPeriodSelected, modifier = Modifier.fillMaxSize())
            is LoadingState -> LoadingContent(viewState = contentState, modifier = Modifier.fillMaxSize())
            is LoadedAndEmptyState -> SummaryContent(viewState = contentState, modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Box that shows a centred progress indicator while [LoadingState.showIndicator] is `true`.
 */
@Composable
private fun LoadingContent(
    viewState: LoadingState,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // While showIndicator is false the box stays empty but keeps its size.
        if (viewState.showIndicator) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Renders the title and the description shown when there is no statistics data.
 */
@Composable
private fun SummaryContent(
    viewState: LoadedAndEmptyState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = viewState.title,
            style = AppStyles.Text.large.regular,
            textAlign = TextAlign.Center,
            color = AppStyles.structure.primaryColor,
        )

        // The top padding is applied before the horizontal one, which gives an 8dp gap below the
        // title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            text = viewState.description,
            style = AppStyles.Text.large.regular,
            textAlign = TextAlign.Center,
            color = AppStyles.structure.accentColor,
        )
    }
}

/**
 * Period chips on top and a pager with one statistics page per period underneath.
 */
@Composable
internal fun PeriodContent(
    viewState: LoadedState,
    onPeriodSelected: (Int) -> Unit,
    modifier: Modifier,
) {

    Column(modifier = modifier) {
        // Chips and pager report through the same callback. Both use positions in viewState.pages,
        // so index 2 means the third page in either place.
        PeriodChips(pages = viewState.pages, onPeriodSelected = onPeriodSelected, modifier = Modifier.fillMaxWidth())
        StatisticsPagePager(viewState = viewState, onPeriodSelected = onPeriodSelected, modifier = Modifier.fillMaxSize())
    }
}

/**
 * Horizontal pager that hosts one statistics page per item in [LoadedState.pages].
 * It starts on the selected page and reports page changes through [onPeriodSelected].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun StatisticsPagePager(
    viewState: LoadedState,
    onPeriodSelected: (Int) -> Unit,
    modifier: Modifier,
) {

    val pages = viewState.pages

    // index of the selected page, -1 when none is selected
    val initialPage = remember(viewState) { pages.indexOfFirst { it.selected } }

    // The pager state is created once and kept across recompositions, so initialPage is read only
    // when the state is first created.
    val pagerState = rememberPagerState(initialPage.coerceAtLeast(0))

    // Keyed on initialPage: a chip's selection moves the pager to its page; a swipe's selection is
    // the page the pager already shows, and a user's drag is left alone.
    LaunchedEffect(initialPage) {
        if (initialPage >= 0 && pagerState.currentPage != initialPage) pagerState.scrollToPage(initialPage)
    }

    // Collects as long as the pager stands: snapshotFlow emits the current page as collection
    // starts and then once per change, skipping repeats, so every swipe is reported.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { value -> onPeriodSelected(value) }
    }

    // One pager item per page, so the page index passed to the lambda always fits viewState.pages.
    HorizontalPager(
        count = pages.size,
        modifier = modifier,
        state = pagerState,
    ) { page ->
        StatisticsRows(page = viewState.pages[page], modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Vertically scrollable stack of [LabeledValueRow]s with the metrics of a single [StatisticsPage].
 */
@Composable
private fun StatisticsRows(page: StatisticsPage, modifier: Modifier) {
    // verticalScroll comes before padding, so the 16dp vertical padding sits inside the scrolling
    // content and scrolls away with the rows.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
    ) {
        LabeledValueRow(label = page.ordersCountTitle, value = page.ordersCount, modifier = Modifier.fillMaxWidth())
        LabeledValueRow(label = page.totalOrdersPriceTitle, value = page.totalOrdersPrice, modifier = Modifier.fillMaxWidth())
        LabeledValueRow(label = page.averageOrderPriceTitle, value = page.averageOrderPrice, modifier = Modifier.fillMaxWidth())
        LabeledValueRow(label = page.averageAddressPriceTitle, value = page.averageAddressPrice, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Row that shows a label on the left and its corresponding value on the right.
 */
@Composable
private fun LabeledValueRow(label: String, value: String, modifier: Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Text(
            modifier = Modifier
                .weight(weight = 1f),
            text = label,
            style = AppStyles.Text.small.regular,
            color = AppStyles.structure.primaryColor
        )

        Text(
            text = value,
            style = AppStyles.Text.small.regular,
            color = AppStyles.structure.accentColor
        )
    }
}

/**
 * Row of [ChoiceChips] with one chip per statistics period; the selected page's chip is
 * highlighted (or none, when no page is selected).
 */
@Composable
private fun PeriodChips(
    pages: List<StatisticsPage>,
    onPeriodSelected: (Int) -> Unit,
    modifier: Modifier,
) {

    // Same lookup as in the pager. It gives -1 when no page is flagged selected.
    val initialSelectedChip = pages.indexOfFirst { page -> page.selected }

    ChoiceChips(
        initialSelectedChip,
        modifier.padding(vertical = 4.dp),
        0.dp,
        0.dp,
    ) {
        pages.forEachIndexed { index, page ->
            ChoiceChip(text = page.pageTitle, selected = page.selected, onClick = { onPeriodSelected(index) })
        }
    }

}

/**
 * Renders an error message followed by a retry button.
 */
@Composable
private fun ErrorContent(
    viewState: ErrorState,
    onRetryClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = viewState.errorMessage,
            style = AppStyles.Text.large.bold,
            textAlign = TextAlign.Center,
        )

        AppTheme.Button(
            text = viewState.retryButtonTitle,
            onClick = onRetryClicked,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
        )
    }
}

/**
 * Runs [LabeledValueRow] in [composer]; the restart callback of [ComposeContentLambda] kind 0.
 */
@JvmName("restartLabeledValueRow")
internal fun LabeledValueRow(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { LabeledValueRow(label, value, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Runs [ErrorContent] in [composer]; the restart callback of [ComposeContentLambda] kind 1.
 */
@JvmName("restartErrorContent")
internal fun ErrorContent(viewState: ErrorState, onRetryClicked: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ErrorContent(viewState, onRetryClicked, modifier) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
