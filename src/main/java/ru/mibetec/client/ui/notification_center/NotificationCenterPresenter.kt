/*
 * Drives the notification center screen: on first attach it prepares the title and tabs, then
 * loads categories from the provider. On success it marks them read, keeps every category except
 * "system" as the pager's page list, highlights unread tabs, selects an initial page, tracks an
 * opened event and, when started from a push, opens that notification. On failure it hides the
 * tabs and shows the no-connection state. The pager adapter reads pagesCount and categoryAt, and
 * page callbacks report back through pageSelected and the empty-message methods.
 */
package ru.mibetec.client.ui.notification_center

import app.analytics.Analytics
import app.analytics.events.NotificationCenterMessageOpenedEvent
import app.analytics.events.NotificationCenterOpenedEvent
import android.annotation.SuppressLint
import auth.AuthProvider
import io.reactivex.Single
import app.localization.Strings
import logging.Logger
import moxy.InjectViewState
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.model.analytics.events.NotificationCenterEvents

@InjectViewState
class NotificationCenterPresenter(
  val authProvider: AuthProvider,
  val notificationCenterProvider: NotificationCenterProvider,
  val strings: Strings,
  val initialNotificationId: Long?,
  val initialCategoryId: String?
) : BaseMvpPresenter<NotificationCenterView>() {

  /**
   * Set only by pageSelected; while null, the empty-message callbacks change nothing.
   */
  private var selectedCategory: NotificationCategory? = null

  /**
   * Pager positions index this list, so the adapter, tabs and titles all depend on its order.
   */
  private val categories = ArrayList<NotificationCategory>()

  val pagesCount: Int
    get() = categories.size

  fun backPressed() {
    viewState.exit()
  }

  @SuppressLint("CheckResult")
  override fun onFirstViewAttach() {
    setUp()
    getCategories()
        .observeOnMainSingle()
        .withProgressSingleDefaults(
            viewState::showLoadingProgress,
            viewState::hideLoadingProgress
        )
        .subscribe(
            { result -> handleCategoriesLoaded(result) },
            { e ->
              Logger.e(e) { "Failed to get notification categories" }
              onLoadingError()
            }
        )
  }

  private fun getCategories(): Single<List<NotificationCategory>> {
    return notificationCenterProvider.getNotificationCategories()
  }

  private fun handleCategoriesLoaded(result: List<NotificationCategory>) {
    // The !! makes a missing user throw here, before any state is changed.
    val user = authProvider.requireUser()!!
    // Unread ids are captured before the mark-as-read request starts, so highlights reflect the
    // state on entry.
    val unreadNotifications = user.unreadNotificationsCategoryIds
    // Sends the full result, including "system", unlike the filtered page list.
    markNotificationsAsRead(result)
    // Must run before initPages, since the adapter sizes itself from pagesCount.
    categories.addAll(result.filter { it.id != "system" })
    viewState.also {
      it.initPages(unreadNotifications.isNotEmpty())
      unreadNotifications.forEach { categoryKey ->
        val position = categories.indexOfFirst { it.id == categoryKey }
        viewState.highlightUnreadTab(position)
      }
    }

    initialCategoryId?.let { categoryId ->
      val position = categories.indexOfFirst { it.id == categoryId }
      // An unknown initial category leaves the default page selected.
      if (position != -1) {
        viewState.selectPage(position)
      }
    }

    // при переходе из пуша сразу открываем уведомление
    if (initialNotificationId != null) {
      // Push entry logs both the opened and message-opened events with the PUSH trigger; otherwise
      // only the opened event is logged, with the USER trigger.
      val trigger = NotificationCenterEvents.Trigger.PUSH
      Analytics.trackEvent(
          NotificationCenterOpenedEvent(
              trigger, unreadNotifications.isNotEmpty()
          )
      )
      Analytics.trackEvent(
          NotificationCenterMessageOpenedEvent(
              trigger,
              unreadNotifications.isNotEmpty(),
              initialNotificationId
          )
      )
      viewState.openNotificationDetails(initialNotificationId)
    } else {
      Analytics.trackEvent(
          NotificationCenterOpenedEvent(
              NotificationCenterEvents.Trigger.USER,
              unreadNotifications.isNotEmpty()
          )
      )
    }
  }

  private fun markNotificationsAsRead(result: List<NotificationCategory>) {
    // Runs on its own subscription whose disposable is dropped; failures are only logged and do
    // not affect the screen.
    notificationCenterProvider.markAsRead(result)
        .compose(authProvider.refreshUserSingleTransformer())
        .subscribe(
            { Logger.d { "Notifications marked as read" } },
            { e -> Logger.e(e) { "Failed to mark notifications as read" } }
        )
        .discardDisposable()
  }

  private fun onLoadingError() {
    viewState.also {
      // The title stays expanded because there are no pages to scroll.
      it.lockTitleToExpandedState()
      it.hideTabs()
      it.showNoConnection()
    }
  }

  private fun setUp() {
    viewState.also {
      it.setTitle(strings.getString(R.string.notifications_title))
      it.setNoConnectionCaption(strings.getString(R.string.global_loading_data_error_description))
      it.showTabs()
      it.hideNoConnection()
    }
  }

  fun categoryAt(position: Int) = categories[position]

  fun onPageHiddenEmptyMessage(pageCategory: NotificationCategory) {
    // Only the selected page may change the title, so off-screen pages reporting empty states are
    // ignored.
    if (pageCategory == selectedCategory) {
      viewState.unlockTitleState()
    }
  }

  fun onPageDisplayedEmptyMessage(pageCategory: NotificationCategory) {
    if (pageCategory == selectedCategory) {
      viewState.lockTitleToExpandedState()
    }
  }

  fun pageSelected(position: Int) {
    // Throws if the position is outside the loaded categories.
    selectedCategory = categories[position]
    viewState.also {
      it.selectTab(position)
      it.removeHighlightFromTab(position)
    }
  }

  fun pageTitleAt(position: Int): String {
    val category = categories[position]
    // For id "news" the key is "notification_category_news"; if no string is found or it is blank,
    // the title becomes "%news".
    return strings.findString(
        "notification_category_" + category.id
    )?.takeIf { it.isNotBlank() } ?: "%" + category.id
  }

  // Static forms of the category-load callbacks, as NotificationCenterPresenterCallback calls them.
  companion object {
    /**
     * Returns the Unit result of handleCategoriesLoaded typed as Any.
     */
    @JvmStatic
    fun onCategoriesLoaded(presenter: NotificationCenterPresenter, result: List<NotificationCategory>): Any =
        presenter.handleCategoriesLoaded(result)

    @JvmStatic
    fun onCategoriesLoadError(presenter: NotificationCenterPresenter, error: Throwable): Any {
      Logger.e(error) { "Failed to get notification categories" }
      // Logs with the same message as the subscriber in onFirstViewAttach, then applies the same
      // error state.
      return presenter.onLoadingError()
    }
  }
}
