/*
 * Handles a result for a test-utils list screen, choosing the branch by the constructor's mode. In
 * mode 1 the input is a ValueHolder, and a non-null value opens the survey activity. In every
 * other mode the input is a Throwable, and an error snackbar is shown. Each branch returns Unit.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import android.content.Intent
import logging.Logger
import snackbar.showFragmentSnackbar
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class ListResultHandler(val fragment: TestUtilsListFragment, val mode : Int): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // This first when only casts p1 to the type the mode expects, so a mismatched input throws
        // ClassCastException before any branch runs. Its result goes unused by let.
        return when (mode) {
            1 -> p1 as ValueHolder<*>
            else -> p1 as Throwable
        }. let {
            when (mode) {
                1 -> {
                    (p1 as ValueHolder<*>).value?.let {
                        val context = fragment.requireContext()
                        context.startActivity(Intent(context, StandaloneSurveyActivity::class.java))
                    } ?: showFragmentSnackbar(fragment, "No survey available", SnackbarStyle.ERROR)
                    Unit
                }
                0 -> {
                    // Only mode 0 logs the throwable before showing its snackbar.
                    Logger.logError(p1 as Throwable) { "Some network error" }
                    showFragmentSnackbar(fragment, "Something went wrong", SnackbarStyle.ERROR)
                    Unit
                }
                else -> {
                    showFragmentSnackbar(fragment, "Some error", SnackbarStyle.ERROR)
                    Unit
                }
            }
        }
    }
}
