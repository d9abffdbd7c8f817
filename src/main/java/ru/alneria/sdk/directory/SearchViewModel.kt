/*
 * Backs a search screen. Typed text goes into queryFlow, whose collector builds a suggest query
 * from the current settings and asks the search manager for suggestions. Full searches start from
 * performSearch or from a suggestion tap and go through runSearch. Both paths map results to UI
 * items and write them to _currentItems. A second collector combines those items with
 * _isResultsVisible and publishes NoResults or Success on uiState, which taps, loading and closing
 * also set directly. Registered SearchViewCallback listeners are told about taps, empty suggest
 * input, search pages and failures.
 */
package ru.alneria.sdk.directory

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Objects
import kotlin.text.Charsets
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.alneria.sdk.DGis
import ru.alneria.sdk.Future
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect
import ru.alneria.sdk.coordinates.distance
import ru.alneria.sdk.geometry.getPoint
import ru.alneria.sdk.positioning.LocationService

internal class SearchViewModel(options: SearchOptions) : ViewModel(), SearchViewConfigurator {
    /**
     * A private MainScope, so both collectors in init run on the main dispatcher until onCleared
     * cancels the scope.
     */
    private val viewModelScope = MainScope()
    /**
     * Despite the Flow suffix, these settings are plain vars read only when a query is built, so
     * changing one does not rerun a request already started.
     */
    private var pageSizeFlow = options.pageSize
    private var sortingTypeFlow = options.sortingType
    private var suggestorTypeFlow: SuggestorType = options.suggestorType
    private var allowedSuggestedTypesFlow = emptyList<SuggestedType>()
    private var areaOfInterestFlow: GeoRect? = null
    private var spatialRestrictionsFlow: List<GeoPoint>? = null
    /**
     * Empty means no type filter: both performSearch overloads call setAllowedResultTypes only
     * when this list has entries.
     */
    private var allowedSearchResulTypes = emptyList<ObjectType>()
    /**
     * MutableStateFlow skips a value equal to the current one, so setting the same text twice
     * starts no new suggest.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * Shows Loading only for the first non-empty text after the query was empty; later keystrokes
     * keep the current list visible while the next suggest loads.
     */
    private var isSuggestEmittingForFirstTime = true
    private val _currentItems: MutableStateFlow<List<SearchOrSuggestUiItem>> =
        MutableStateFlow(emptyList())
    private val _isResultsVisible = MutableStateFlow(false)
    private val _uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState.NoResults)
    /**
     * Built from the search type; setSearchType replaces it, and only later queries use the new
     * manager.
     */
    private var searchManager: SearchManager =
        ru.alneria.sdk.directory.searchManager(options.searchType, DGis.context())
    private var locationSource: LocationService? = null

    /**
     * Held so that a newer request, hiding results or a full search can close the pending one.
     */
    private var suggestFuture: Future<SuggestResult>? = null
    private var searchFuture: Future<SearchResult>? = null

    /**
     * Each tap first sets UpdatedQueryFromSuggest with the tapped title; the flag is false here
     * and true only for incomplete-text suggestions.
     */
    val adapterItemCallback = object : AdapterItemCallback {
        override fun searchItemTappedCallback(item: SearchOrSuggestUiItem.SearchUiItem) {
            _uiState.value = SearchUiState.UpdatedQueryFromSuggest(item.title.toString(), false)
            searchViewCallbackManager.notifyCallbacks {
                it.searchItemTapped(item)
            }
        }

        // The three handler kinds are checked independently, so a handler reporting several kinds
        // would run each matching branch in order.
        override fun suggestItemTappedCallback(item: SearchOrSuggestUiItem.SuggestUiItem) {
            if (item.handler.isObjectHandler) {
                _uiState.value = SearchUiState.UpdatedQueryFromSuggest(item.title.toString(), false)
                searchViewCallbackManager.notifyCallbacks {
                    it.directoryObjectChosen(item.handler.asObjectHandler!!.item)
                }
            }
            // The suggestion carries a ready SearchQuery; the private overload overlays the
            // current page size, area, restrictions, sorting and type filter before running it.
            if (item.handler.isPerformSearchHandler) {
                _uiState.value = SearchUiState.UpdatedQueryFromSuggest(item.title.toString(), false)
                performSearch(item.handler.asPerformSearchHandler!!.searchQuery)
            }
            // Only the UI state changes here; queryFlow is not written, so no suggest starts until
            // setQuery is called with new text.
            if (item.handler.isIncompleteTextHandler) {
                val oldValue = queryFlow.value
                _uiState.value = SearchUiState.UpdatedQueryFromSuggest(
                    item.handler.asIncompleteTextHandler!!.queryText,
                    true
                )
                Objects.toString(oldValue)
            }
        }
    }

    /**
     * adapterItemCallback reads this only inside tap handlers, which run after construction has
     * initialised it.
     */
    private val searchViewCallbackManager: CallbackManager<SearchViewCallback> =
        CallbackManager<SearchViewCallback>()
    val uiState: StateFlow<SearchUiState> = _uiState

    init {
        viewModelScope.launch {
            // Empty items or hidden results give NoResults, otherwise Success; for example three
            // items with visibility false still give NoResults. States written directly elsewhere,
            // such as Loading, stand until items or visibility change.
            combine(_currentItems, _isResultsVisible) { items, isResultVisible ->
                when {
                    items.isEmpty() -> _uiState.value = SearchUiState.NoResults
                    !isResultVisible -> _uiState.value = SearchUiState.NoResults
                    else -> _uiState.value = SearchUiState.Success(items)
                }
            }.stateIn(viewModelScope)
        }

        viewModelScope.launch {
            // Every new text closes the previous suggest future before anything else, so only the
            // newest request is kept open.
            queryFlow.collect { query ->
                suggestFuture?.close()
                if (query.isNotEmpty()) {
                    if (isSuggestEmittingForFirstTime) {
                        _uiState.value = SearchUiState.Loading
                        isSuggestEmittingForFirstTime = false
                    }
                    val suggestQueryBuilder = SuggestQueryBuilder.fromQueryText(query)
                        .setLimit(pageSizeFlow)
                        .setAreaOfInterest(areaOfInterestFlow)
                        .setSuggestorType(suggestorTypeFlow)
                        .setSpatialRestriction(spatialRestrictionsFlow)
                    // Empty means every suggested type is allowed, so the filter is set only when
                    // the list has entries.
                    if (allowedSuggestedTypesFlow.isNotEmpty()) {
                        suggestQueryBuilder.setAllowedResultTypes(allowedSuggestedTypesFlow)
                    }
                    val suggestQuery = suggestQueryBuilder.build()

                    suggestFuture = searchManager.suggest(suggestQuery)
                    // On success each suggestion is mapped through toSuggestUiItem. On failure the
                    // list is cleared, which the combine collector turns into NoResults.
                    suggestFuture
                        ?.onComplete(
                            { suggestResult ->
                                if (suggestResult.suggests.isEmpty()) {
                                    _currentItems.value = emptyList()
                                }
                                val items = suggestResult.suggests.map { suggest ->
                                    suggest.toSuggestUiItem()
                                }
                                _currentItems.value = items

                            },
                            { _ ->
                                _currentItems.value = emptyList()
                            })
                } else {
                    // Empty text clears the list, tells callbacks suggestEmpty and re-arms Loading
                    // for the next typed text.
                    suggestFuture?.close()
                    _currentItems.value = emptyList()
                    searchViewCallbackManager.notifyCallbacks {
                        it.suggestEmpty()
                    }
                    isSuggestEmittingForFirstTime = true
                }
            }
        }
    }

    fun setSearchViewCallbacks(callbacks: List<SearchViewCallback>) {
        searchViewCallbackManager.setCallbacks(callbacks)
    }

    /**
     * This setter and the ones below only store values; they apply from the next suggest or search
     * query built.
     */
    override fun setPageSize(size: Int) {
        pageSizeFlow = size
    }

    override fun setAreaOfInterest(rect: GeoRect?) {
        areaOfInterestFlow = rect
    }

    override fun setSpatialRestrictions(spatialRestriction: List<GeoPoint>?) {
        spatialRestrictionsFlow = spatialRestriction
    }

    override fun setAllowedSearchResultTypes(allowedSearchResultTypes: List<ObjectType>) {
        allowedSearchResulTypes = allowedSearchResultTypes
    }

    override fun setAllowedSuggestedTypes(allowedSuggestedTypes: List<SuggestedType>) {
        allowedSuggestedTypesFlow = allowedSuggestedTypes
    }

    override fun setSortingType(sortingType: SortingType) {
        sortingTypeFlow = sortingType
    }

    override fun setSuggestorType(suggestorType: SuggestorType) {
        suggestorTypeFlow = suggestorType
    }

    override fun setSearchType(type: SearchType) {
        searchManager = ru.alneria.sdk.directory.searchManager(type, DGis.context())
    }

    /**
     * Null turns off distances: both item mappers read lastLocation when they map each result.
     */
    override fun setLocationProvider(provider: LocationService?) {
        locationSource = provider
    }

    // Matched part offsets are UTF-8 byte offsets, so the substring is located in the UTF-16 text by content.
    private fun boldMatchedSubstrings(
        text: String,
        matchedParts: List<MarkedUpTextSpan>
    ): SpannedString {
        // Example: for "Café bar" a match at byte offset 6, length 3 takes bytes "bar" (é uses two
        // bytes), and indexOf puts the span at chars 5 to 8. Offset plus length must not exceed
        // the byte count, or copyOfRange throws.
        val utf8Encoded = text.toByteArray(Charsets.UTF_8)
        val spannableText = SpannableString.valueOf(text)
        for (matchedPart in matchedParts) {
            val utf8SubBytes = utf8Encoded.copyOfRange(
                matchedPart.offset.toInt(),
                matchedPart.offset.toInt() + matchedPart.length.toInt()
            )
            val utf16SubString = utf8SubBytes.decodeToString()
            val utf16StartIndex = text.indexOf(utf16SubString)
            val utf16EndIndex = utf16StartIndex + utf16SubString.length
            // Inclusive-exclusive means text inserted at the span start becomes bold and text
            // inserted at its end does not.
            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                utf16StartIndex,
                utf16EndIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Copies the spans into an immutable SpannedString.
        return SpannedString(spannableText)
    }

    /**
     * Item and distance are filled only for object suggestions when a last location exists; other
     * suggestions get null for both. Distance is also null when the object has no marker position.
     */
    fun Suggest.toSuggestUiItem(): SearchOrSuggestUiItem.SuggestUiItem {
        var item: DirectoryObject? = null
        var distance: String? = null
        val deviceLocation = locationSource?.lastLocation
        if (handler.isObjectHandler && deviceLocation != null) {
            distance = handler
                .asObjectHandler!!
                .item
                .markerPosition
                ?.getPoint()
                ?.distance(GeoPoint(latitude = deviceLocation.latitude, longitude = deviceLocation.longitude))
                ?.getFormattedKm()
            item = handler.asObjectHandler!!.item
        }
        return SearchOrSuggestUiItem.SuggestUiItem(
            item = item,
            title = boldMatchedSubstrings(
                text = title.text,
                matchedParts = title.matchedParts
            ),
            subtitle = boldMatchedSubstrings(
                text = subtitle.text,
                matchedParts = subtitle.matchedParts
            ),
            distance = distance,
            handler = this.handler,
        )
    }

    /**
     * The whole title is bold and the subtitle plain; distance needs both a last location and a
     * marker position.
     */
    private fun DirectoryObject.toSearchUiItem(): SearchOrSuggestUiItem.SearchUiItem {
        var distance: String? = null
        val deviceLocation = locationSource?.lastLocation
        if (deviceLocation != null) {
            distance = markerPosition
                ?.getPoint()
                ?.distance(GeoPoint(latitude = deviceLocation.latitude, longitude = deviceLocation.longitude))
                ?.getFormattedKm()
        }
        return SearchOrSuggestUiItem.SearchUiItem(
            item = this,
            title = buildSpannedString {
                bold {
                    append(this@toSearchUiItem.title)
                }
            },
            subtitle = buildSpannedString {
                append(this@toSearchUiItem.subtitle)
            },
            distance = distance,
            id = this@toSearchUiItem.id
        )
    }

    /**
     * Closes both pending futures before starting. A result without a first page gives an empty
     * list and noFirstPage, and a failure gives an empty list and searchFailed with the exception.
     * Visibility is not set here, so results show only while _isResultsVisible is true.
     */
    private fun runSearch(searchQuery: SearchQuery) {
        suggestFuture?.close()
        searchFuture?.close()
        searchFuture = searchManager.search(searchQuery)
        searchFuture
            ?.onComplete({ searchResult ->
                val firstPage = searchResult.firstPage
                if (firstPage != null) {
                    _currentItems.value = firstPage.items.map { item ->
                        item.toSearchUiItem()
                    }
                    searchViewCallbackManager.notifyCallbacks {
                        it.firstPageSearched(firstPage)
                    }
                } else {
                    _currentItems.value = emptyList()
                    searchViewCallbackManager.notifyCallbacks {
                        it.noFirstPage()
                    }
                }
            }, { exception ->
                _currentItems.value = emptyList()
                searchViewCallbackManager.notifyCallbacks {
                    it.searchFailed(exception)
                }
            })
    }

    /**
     * _currentItems is left as it is, so showSearchResults brings the same items back as Success.
     */
    fun hideSearchResults() {
        suggestFuture?.close()
        searchFuture?.close()
        _isResultsVisible.value = false
    }

    fun showSearchResults() {
        _isResultsVisible.value = true
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * Builds the query from the current text and settings.
     */
    fun performSearch() {
        val searchQueryBuilder = SearchQueryBuilder.fromQueryText(queryFlow.value)
            .setPageSize(pageSizeFlow)
            .setAreaOfInterest(areaOfInterestFlow)
            .setSpatialRestriction(spatialRestrictionsFlow)
            .setSortingType(sortingTypeFlow)
        if (allowedSearchResulTypes.isNotEmpty()) {
            searchQueryBuilder.setAllowedResultTypes(allowedSearchResulTypes)
        }
        runSearch(searchQueryBuilder.build())
    }

    private fun performSearch(query: SearchQuery) {
        val searchQueryBuilder = SearchQueryBuilder
            .fromQuery(query)
            .setPageSize(pageSizeFlow)
            .setAreaOfInterest(areaOfInterestFlow)
            .setSpatialRestriction(spatialRestrictionsFlow)
            .setSortingType(sortingTypeFlow)

        if (allowedSearchResulTypes.isNotEmpty()) {
            searchQueryBuilder.setAllowedResultTypes(allowedSearchResulTypes)
        }
        runSearch(searchQueryBuilder.build())
    }

    /**
     * Visibility is set before the text, so the new suggest results are shown even after
     * hideSearchResults.
     */
    fun setQuery(query: String) {
        _isResultsVisible.value = true
        queryFlow.value = query
    }

    fun closeSearch() {
        // Callbacks run before SearchClosed is set; that state stands until items or visibility
        // change.
        searchViewCallbackManager.notifyCallbacks { it.closeSearch() }
        _uiState.value = SearchUiState.SearchClosed
    }

    class Factory(
        private val options: SearchOptions
    ) : ViewModelProvider.Factory {
        /**
         * Returns a SearchViewModel for any modelClass; the unchecked cast holds only when the
         * requested class is SearchViewModel or a supertype.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchViewModel(options) as T
        }
    }
}
