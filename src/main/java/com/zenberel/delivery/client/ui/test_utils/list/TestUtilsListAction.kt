/*
 * Runs one debug action from the test utilities list, chosen by the integer actionId, each time
 * the object is invoked as a function. Some ids open screens in the hosting activity, some change
 * app state through providers exposed by the fragment, and some show sample alerts, dialogs or
 * snackbars. Ids 5 and 9 build bottom panels whose items are new TestUtilsListAction instances
 * with other ids (13 to 18, 20), so one action hands off to another by constructing and invoking
 * it. Ids 0 and 8 add their subscriptions to fragment.disposables, and any id outside 0 to 21
 * falls to the else branch.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import app.dialog.AlertButtonSpec
import app.dialog.AlertType
import app.dialog.SelectOptionDialog
import alerts.simpleAlert
import android.content.Intent
import android.widget.Toast
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity
import com.zenberel.delivery.client.ui.auto_update.UpdateBottomPanel
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import kotlin.random.Random
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.bottom_panel.TextItem
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.model.holiday.Holiday
import app.core.context.BaseFragmentActivity
import app.snackbar.SnackbarActionConfig
import snackbar.showFragmentSnackbar

/**
 * An entry of the test utilities list; [actionId] selects what it does.
 */
class TestUtilsListAction(val fragment: TestUtilsListFragment, val actionId: Int) : () -> Unit {
    /**
     * Each branch does its work directly and returns nothing, so callers can treat any entry as a
     * plain () -> Unit callback.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                // The survey is loaded asynchronously and delivered on the main thread, so
                // showSurvey and the error toast can touch the UI; adding the subscription to
                // fragment.disposables lets clearing that composite cancel a load still in flight.
                fragment
                    .surveyProvider
                    .loadSurvey()
                    .observeOnMainSingle()
                    .subscribe(
                        { fragment.showSurvey(it) },
                        { fragment.toastErrorOccurred(it) },
                    )
                    .addTo(fragment.disposables)
            }

            // The cast assumes the host activity is a BaseFragmentActivity; any other activity
            // makes this branch throw ClassCastException, and the same holds for branch 6 and the
            // else branch.
            1 -> {
                (fragment.requireActivity() as BaseFragmentActivity)
                    .open(ApiUrlFragment())
            }

            2 -> {
                NpsSurveyFragment.show(fragment, 0L, null)
            }

            3 -> {
                // Same call as branch 2, except that 8 is passed as the third argument instead of
                // null.
                NpsSurveyFragment.show(fragment, 0L, 8)
            }

            4 -> {
                fragment.onboardingControl.onboardingShown = false
            }

            5 -> {
                // Every Holiday entry becomes one panel item, and a DEFAULT item is appended last,
                // so with three holidays the panel shows four rows and index 3 runs action 13.
                Holiday.entries
                    .map { holiday ->
                        TextItem(holiday.name) to {
                            // Each lambda captures its own holiday, so the selected row sets
                            // exactly that holiday's icon.
                            fragment.setIcon(holiday)
                        }
                    }
                    .plus(
                        TextItem("DEFAULT") to TestUtilsListAction(fragment, 13),
                    )
                    .let { holidays ->
                        UpdateBottomPanel(
                            fragment.requireContext(),
                            "Select which icon to set",
                            holidays.map(Pair<TextItem, Any>::first),
                            { index ->
                                holidays[index].second()
                            },
                        ).show()
                    }
            }

            6 -> {
                (fragment.requireActivity() as BaseFragmentActivity)
                    .open(TestMintsifryFragment())
            }

            7 -> {
                // Both callbacks are empty, so whatever the review request reports is ignored
                // here.
                fragment.appReviewProviderContract
                    .requestReview({ }, { })
            }

            8 -> {
                // All remote configs are refreshed together; errors are reported after every update has finished.
                val appConfigUpdate = fragment.appConfigProvider.update().ignoreElement()
                val clientConfigUpdate = fragment.appConfigProvider.updateClientConfig().ignoreElement()
                val regionsUpdate = fragment.regionsProvider.loadRemoteRegions().ignoreElement()
                val translationsUpdate = fragment.translationsProvider.update().ignoreElement()
                val firebaseConfigUpdate = fragment.firebaseConfigProvider.update()
                val experimentsConfigProvider = fragment.experimentsConfigProvider
                // refreshUser is called on its own and is not among the merged sources below, so
                // the success toast does not wait for it.
                fragment.authProvider.refreshUser()
                // mergeArrayDelayError subscribes to all six sources together and holds back any
                // error until every one has terminated; the success callback runs only if all
                // complete, and several failures arrive as one combined error.
                val disposable =
                    Completable
                        .mergeArrayDelayError(
                            appConfigUpdate,
                            clientConfigUpdate,
                            regionsUpdate,
                            translationsUpdate,
                            firebaseConfigUpdate,
                            experimentsConfigProvider.syncExperiments(),
                        )
                        .subscribe(
                            {
                                Toast
                                    .makeText(
                                        fragment.context!!,
                                        "Configs updated!",
                                        Toast.LENGTH_SHORT,
                                    ).show()
                            },
                            { fragment.toastErrorOccurred(it) },
                        )
                // Keeping the disposable in fragment.disposables means clearing that composite
                // cancels updates that are still running.
                fragment.disposables.add(disposable)
            }

            9 -> {
                // Each pair links a visible label to the action id it runs, so the order here is
                // the order of rows in the panel.
                listOf(
                    TextItem("Simple alert") to TestUtilsListAction(fragment, 14),
                    TextItem("Simple error") to TestUtilsListAction(fragment, 15),
                    TextItem("Long alert") to TestUtilsListAction(fragment, 16),
                    TextItem("Warning") to TestUtilsListAction(fragment, 17),
                    TextItem("Options") to TestUtilsListAction(fragment, 18),
                    TextItem("Alert with links") to TestUtilsListAction(fragment, 20),
                )
                    .let {
                        // The panel reports a row index, which is used to look up the same
                        // position in the list, and invoking that pair's second element runs the
                        // chained action.
                        UpdateBottomPanel(
                            fragment.requireContext(),
                            "Select alert type",
                            it.map(Pair<TextItem, Any>::first),
                            { index ->
                                it[index].second()
                            },
                        ).show()
                    }
            }

            10 -> {
                // Unlike branches 1 and 6, this branch checks the activity type first and silently
                // does nothing when the host is not a TestUtilsActivity.
                fragment.requireActivity().let { activityBase ->
                    if (activityBase is TestUtilsActivity) {
                        activityBase.open(OverrideConfigFragment(), "OVERRIDE_CONFIG")
                    }
                }
            }

            11 -> {
                val token =
                    fragment
                        .pushTokenProvider
                        .tokenChanges()
                        .get()
                // The token value goes to the clipboard, while the snackbar below names only the
                // token's type.
                fragment
                    .clipBoardProvider
                    .setPlainTextToClipboard(token.value)
                fragment.showFragmentSnackbar("${token.type} token is copied!", SnackbarStyle.SUCCESS)
            }

            12 -> {
                // Shows a snackbar built from randomly picked sample values.
                val titles = listOf(
                    "Короткий заголовок",
                    "Очень длинный заголовок, который точно не поместиться в одну строку",
                )
                // Two of the four subtitles are null, so about half of the snackbars shown have no
                // subtitle.
                val subtitles = listOf(
                    "Короткая подпись к Snackbar",
                    "Очень очень длинная подпись. Если она совпадён с очень длинным заголовком, то высоат всего snackbar вполне может изменится, потому что контент просто не будет помещаться",
                    null,
                    null,
                )
                // Three of the five entries are null, so about three in five snackbars appear
                // without an action button.
                val snackbarActionConfigs = listOf<SnackbarActionConfig?>(
                    SnackbarActionConfig(
                        "Нажать",
                        onClick = { },
                    ),
                    SnackbarActionConfig(
                        "Кнопка",
                        onClick = { },
                    ),
                    null,
                    null,
                    null,
                )
                // Random here is the default shared generator, so each invocation picks a fresh
                // combination.
                val random = Random
                val actionConfig = snackbarActionConfigs.random(random)
                val title = titles.random(random)
                // The style is drawn from every SnackbarStyle value, so repeated taps eventually
                // show each style.
                val style = SnackbarStyle.values().random(random)
                val subtitle = subtitles.random(random)

                fragment.showFragmentSnackbar(
                    title,
                    style,
                    actionConfig = actionConfig,
                    subtitle = subtitle,
                    onClick = { },
                    onDismiss = { },
                )
            }

            13 -> {
                // Passing null instead of a holiday is what the DEFAULT row of action 5 relies on.
                fragment.holidayProvider.switchLauncherAlias(null)
            }

            14 -> {
                fragment.simpleAlert(message = "Simple alert")
            }

            15 -> {
                fragment.simpleAlert(type = AlertType.ERROR_TYPE, message = "Simple error")
            }

            16 -> {
                // The 28-character phrase repeated 35 times gives a 980-character message, long
                // enough to test how a long alert body is laid out.
                fragment.simpleAlert(
                    type = AlertType.NEUTRAL_TYPE,
                    title = "Long alert",
                    message = "Lorem ipsum dolore sit amen ".repeat(35),
                    primaryButton = AlertButtonSpec("Ok", AlertMessageOption.Style.PRIMARY, null),
                    secondaryButton = AlertButtonSpec("Not ok", AlertMessageOption.Style.DANGER, null),
                )
            }

            17 -> {
                fragment.simpleAlert(
                    type = AlertType.WARNING_TYPE,
                    title = "Warning",
                    message = "Something bad is about to happen",
                    primaryButton = AlertButtonSpec("Ok", AlertMessageOption.Style.NEUTRAL, null),
                    secondaryButton = AlertButtonSpec("Not ok", AlertMessageOption.Style.FLAT_SECONDARY, null),
                )
            }

            18 -> {
                // The same options list feeds both the dialog rows and the toast, so index which
                // always names the chosen row, for example which = 1 shows "option 2".
                listOf("option 1", "option 2")
                    .let { options ->
                        SelectOptionDialog(
                            fragment.requireContext(),
                            options.map { TextItem(it) },
                            { which ->
                                Toast
                                    .makeText(
                                        fragment.requireContext(),
                                        options[which],
                                        Toast.LENGTH_SHORT,
                                    ).show()
                            },
                        ).show()
                    }
            }

            19 -> {
                val context = fragment.activity
                // An explicit Intent opens RequiredUpdateActivity as a separate screen rather than
                // a fragment inside the current activity.
                context.startActivity(Intent(context, RequiredUpdateActivity::class.java))
            }

            20 -> {
                // The message embeds an HTML anchor tag, for checking how an alert shows link
                // markup.
                fragment.simpleAlert(message = "This message contains link to <a href=\"https://yandex.ru/\">yandex.ru</a>")
            }

            21 -> {
                // This uses a different UpdateBottomPanel constructor from branches 5 and 9, one
                // built from the fragment's strings and autoUpdateProvider with an empty callback.
                UpdateBottomPanel(
                    fragment.activity,
                    fragment.strings,
                    fragment.autoUpdateProvider,
                    { },
                ).show()
            }

            else -> {
                (fragment.requireActivity() as BaseFragmentActivity)
                    .open(CustomInputLayoutTestFragment())
            }
        }
    }
}
