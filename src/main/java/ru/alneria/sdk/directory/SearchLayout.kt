/*
 * A LinearLayout that inflates a search input, a results list and a loading indicator, and drives
 * them from a SearchViewModel it obtains when attached. Public calls made before attachment
 * (callbacks, engine configuration, hiding results) become coroutines on a private scope that wait
 * on a deferred, which initViewModel completes. On attachment the layout wires the list and
 * collects the view model's uiState while the owner is resumed, switching visibility for each
 * state. On detachment the collector and private scope are cancelled and the view model's
 * callbacks are cleared; the scope is recreated on the next attachment.
 */
package ru.alneria.sdk.directory

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.alneria.sdk.R
import ru.alneria.sdk.databinding.DgisSearchAndSuggestLayoutBinding
import ru.alneria.sdk.ui.dp

public class SearchLayout : LinearLayout {

    private val binding: DgisSearchAndSuggestLayoutBinding
    /**
     * Nullable so detachment can drop it, and recreated in onAttachedToWindow. It has no
     * dispatcher, so its blocks run on Dispatchers.Default, and SupervisorJob keeps one failing
     * block from cancelling the others.
     */
    private var supportScope: CoroutineScope? = CoroutineScope(SupervisorJob())

    // Completed once the view model is created, so that calls made before attachment are applied later
    private val deferredViewModel = CompletableDeferred<SearchViewModel>()
    /**
     * Set only in initViewModel, so reading it before the first attachment throws.
     */
    private lateinit var viewModel: SearchViewModel

    private val searchInputView: SearchInputView
    private val recyclerView: RecyclerView

    private val searchAndSuggestRVAdapter: SearchAndSuggestsAdapter = SearchAndSuggestsAdapter()

    private val loadingIndicator: CircularProgressIndicator
    private val searchViewCallbacks = ArrayList<SearchViewCallback>()
    /**
     * Fixed at construction and handed to the view model factory on each attachment.
     */
    private val initOptions: SearchOptions

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var lifecycleScope: LifecycleCoroutineScope
    private var uiStateJob: Job? = null


    public constructor(context: Context) : super(context) {
        binding = DgisSearchAndSuggestLayoutBinding.inflate(LayoutInflater.from(context.contextWrapper()), this, true)

        searchInputView = binding.dgisSearchInputView
        recyclerView = binding.dgisSearchResultsView
        loadingIndicator = binding.dgisSearchLoadingIndicator

        initOptions = SearchOptions()
    }

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        binding = DgisSearchAndSuggestLayoutBinding.inflate(LayoutInflater.from(context.contextWrapper()), this, true)

        searchInputView = binding.dgisSearchInputView
        recyclerView = binding.dgisSearchResultsView
        loadingIndicator = binding.dgisSearchLoadingIndicator

        initOptions = SearchOptions.fromAttributes(context, attrs)
    }

    public constructor(context: Context, options: SearchOptions) : super(context) {
        binding = DgisSearchAndSuggestLayoutBinding.inflate(LayoutInflater.from(context.contextWrapper()), this, true)

        searchInputView = binding.dgisSearchInputView
        recyclerView = binding.dgisSearchResultsView
        loadingIndicator = binding.dgisSearchLoadingIndicator

        initOptions = options
    }

    private fun clearSearchViewCallbacksInVM() {
        // UNDISPATCHED runs the block on the caller's thread up to its first suspension. When the
        // view model already exists, the clear therefore happens at once, before
        // onDetachedFromWindow cancels the scope.
        supportScope?.launch(start = CoroutineStart.UNDISPATCHED) { deferredViewModel.await().setSearchViewCallbacks(emptyList()) }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun initViewModel() {
        val factory = SearchViewModel.Factory(initOptions)
        // Needs a ViewTreeViewModelStoreOwner on the view tree; !! throws if none is set. The view
        // model is scoped to that owner, not to this view.
        val localViewModel = ViewModelProvider(ViewTreeViewModelStoreOwner.get(this)!!, factory)[SearchViewModel::class]
        viewModel = localViewModel
        // Only the first complete has an effect, so after a reattachment the deferred keeps the
        // first instance.
        deferredViewModel.complete(localViewModel)
        searchInputView.viewModel = viewModel
        searchAndSuggestRVAdapter.addAdapterItemCallback(viewModel.getAdapterItemCallback())
    }

    private fun setSearchViewCallbacksInVM() {
        // Not UNDISPATCHED, so it runs later on Dispatchers.Default. Each add or remove re-sends
        // the whole list.
        supportScope?.launch { deferredViewModel.await().setSearchViewCallbacks(searchViewCallbacks) }
    }

    public fun addSearchViewCallback(callback: SearchViewCallback) {
        searchViewCallbacks.add(callback)
        setSearchViewCallbacksInVM()
    }

    public fun clearSearchViewCallbacks() {
        searchViewCallbacks.clear()
        clearSearchViewCallbacksInVM()
    }

    public fun configureSearchEngine(block: SearchViewConfigurator.() -> Unit) {
        // The cast throws ClassCastException if the view model does not implement
        // SearchViewConfigurator.
        supportScope?.launch {
            (deferredViewModel.await() as SearchViewConfigurator).block()
        }
    }

    public fun hideResults() {
        hideKeyboard()
        // The keyboard and focus are handled at once; only the view-model call waits for
        // attachment.
        supportScope?.launch { deferredViewModel.await().hideSearchResults() }
        binding.dgisSearchInputView.clearFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detachment the scope is null. The first attachment reuses the scope made at
        // construction.
        if (supportScope == null) {
            supportScope = CoroutineScope(SupervisorJob())
        }
        lifecycleOwner = ViewTreeLifecycleOwner.get(this)!!
        lifecycleScope = lifecycleOwner.lifecycleScope

        initViewModel()

        binding.dgisSearchCloseButton.setOnClickListener { viewModel.closeSearch() }

        // The count check stops dividers from stacking up over repeated attachments. Each divider
        // is 1 dp thick, inset 56 dp from the start, coloured from the theme attribute, and left
        // off the last item.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(MaterialDividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL).apply {
            val typedValue = TypedValue()
            recyclerView.context.theme.resolveAttribute(R.attr.dgis_searchPrimaryBackgroundColor, typedValue, true)
            dividerColor = typedValue.data
            dividerInsetStart =
                dp(recyclerView.context, 56)
            isLastItemDecorated = false
            dividerThickness = dp(recyclerView.context, 1)
        })

        recyclerView.setAdapter(searchAndSuggestRVAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })

        uiStateJob = lifecycleScope.launch {
            // Collects only while RESUMED: collection is cancelled on pause and restarted on
            // resume, which re-delivers the current state.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    when (it) {
                        SearchUiState.Loading -> {
                            recyclerView.visibility = GONE
                            loadingIndicator.visibility = VISIBLE
                        }

                        SearchUiState.NoResults -> {
                            loadingIndicator.visibility = GONE
                            recyclerView.visibility = GONE
                        }

                        is SearchUiState.UpdatedQueryFromSuggest -> {
                            recyclerView.visibility = VISIBLE
                            // While a suggestion rewrites the query, the list and the spinner are
                            // both shown.
                            loadingIndicator.visibility = VISIBLE
                            searchInputView.updateQueryTextFromSuggest(it.text, it.shouldUpdateQuery)
                        }

                        is SearchUiState.Success -> {
                            // Visibility changes only in the commit callback, after the diff is
                            // applied, so the old items are not shown with the spinner hidden.
                            searchAndSuggestRVAdapter.submitList(it.value) {
                                recyclerView.visibility = VISIBLE
                                loadingIndicator.visibility = GONE
                            }
                        }

                        SearchUiState.SearchClosed -> {
                            // Removes the inflated content; this layout itself stays in its
                            // parent.
                            removeView(binding.root)
                        }
                    }
                }
            }
        }
        // Detachment cleared the view model's callbacks, so the local list is sent again on each
        // attachment.
        setSearchViewCallbacksInVM()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The collector is stopped before the scope is cancelled, and the clear is queued first so
        // that it runs while the scope is still alive.
        uiStateJob?.cancel()
        uiStateJob = null
        clearSearchViewCallbacksInVM()
        supportScope?.cancel()
        supportScope = null
    }

    public fun removeSearchViewCallback(callback: SearchViewCallback) {
        // Removes only the first equal entry; add allows duplicates, so a callback added twice
        // must be removed twice.
        searchViewCallbacks.remove(callback)
        setSearchViewCallbacksInVM()
    }

    public fun setupSpeechRecognition(speechRecognizer: SpeechRecognizer?) {
        // Passed straight to the input view; null is accepted.
        binding.dgisSearchInputView.setupSpeechRecognition(speechRecognizer)
    }
}
