/*
 * Runs the matter block of the order form, keeping the matter text in the shared ZenreRixForm. On
 * first attach it pushes a list of suggestions to the view once. It writes typed or picked text
 * into the form and tracks analytics events. buildViewModel turns form data and calculation into a
 * ZenreRixMatterViewModel, and refreshView copies that model into the view state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import app.analytics.Analytics
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import app.analytics.events.OrderMatterSuggestionSelected
import app.analytics.events.OrderMatterTyped
import app.localization.Strings
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.analytics.events.OrderFormEvents
import matter.MatterDataSource as MatterSuggestionRepository

class ZenreRixMatterPresenter(
    form: ZenreRixForm,
    private val matterSuggestionRepository: MatterSuggestionRepository,
    private val strings: Strings
) : MvpZenreRixBlockPresenter<ZenreRixMatterView, ZenreRixMatterViewModel>(form) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Stored matters give the first choice of suggestions, with blank names dropped; var lets
        // the fallback below replace this list.
        var suggestions = matterSuggestionRepository.matters
            .map { it.matterName }
            .filter { !it.isBlank() }
        // Fall back to the built-in suggestion strings when nothing usable is stored
        if (suggestions.isEmpty()) {
            // The ten built-in resource ids are resolved through the repository's strings, and
            // blank results are dropped too, so the final list can still be empty.
            suggestions = listOf(
                R.string.matter_suggestion_1, R.string.matter_suggestion_2, R.string.matter_suggestion_3, R.string.matter_suggestion_4, R.string.matter_suggestion_5,
                R.string.matter_suggestion_6, R.string.matter_suggestion_7, R.string.matter_suggestion_8, R.string.matter_suggestion_9, R.string.matter_suggestion_10
            )
                .map { matterSuggestionRepository.strings[it] }
                .filter { !it.isBlank() }
        }
        // onFirstViewAttach runs once per presenter, so the suggestions are sent once and not
        // rebuilt on later attaches.
        viewState.displaySuggestions(suggestions)
    }

    fun onMatterChanged(matter: String) {
        form.changeMatter(matter)
    }

    fun onMatterInputComplete() {
        // MatterInputAction calls this for any index other than 0; the event is tracked only when
        // the stored matter has non-whitespace text, so null or blank input sends nothing.
        if (!form.currentData.matter.isNullOrBlank()) {
            Analytics.trackEvent(OrderMatterTyped(form.analytics.formContext))
        }
    }

    fun onSuggestionClicked(position: Int, matter: String) {
        // The form is updated before tracking, and the clicked position goes into the event
        // unchanged.
        form.changeMatter(matter)

        Analytics.trackEvent(OrderMatterSuggestionSelected(form.analytics.formContext, position))
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixMatterViewModel {
        return ZenreRixMatterViewModel(
            data,
            calculation,
            strings
        )
    }

    override fun refreshView(viewModel: ZenreRixMatterViewModel) {
        // Hint, text and error are pushed in this order on each refresh; a null error is passed on
        // as it is.
        viewState.setMatterHint(viewModel.matterHint)
        viewState.displayMatter(viewModel.matter)
        viewState.displayMatterError(viewModel.matterError)
    }
}
