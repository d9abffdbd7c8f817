/*
 * Base activity for screens that show one fragment at a time inside a shared layout with a
 * collapsing toolbar, an app bar and a bottom panel. onCreate binds those views, which every
 * fragment and toolbar method here relies on. showFragment swaps the fragment and then reads
 * ToolbarConfigurable from it to set the navigation icon, the title and the scroll behaviour. A
 * static current-activity slot, set in onResume and cleared in onPause, is broadcast to registered
 * listeners. The class also applies the selected country's locale, shows a captcha dialog when the
 * state stream asks for one, syncs a push id from launch intents and redirects to the splash
 * screen until initialization finishes.
 */
package com.zenberel.delivery.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenberel.delivery.client.model.initialization.InitializationProvider;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.splash.SplashActivity;

import schedulers.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import state.StateProvider;
import state.ViewState;

import res.ColorRes;
import res.Ids;
import res.Layouts;
import res.StringResources;

import app.startup.CountrySelection;
import ru.mibetec.base.model.country.CountryProvider2;
import app.core.context.BaseFragment;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.base.utils.DimenUtils;
import app.analytics.Analytics;
import app.analytics2.AnalyticsTracker;

import com.zenberel.delivery.client.ui.registration.captcha.CaptchaRepository;
import com.zenberel.utils.IntentUtils;
import core.ActivityBase;
import chat.ChatProvider;
import strings.StringProvider;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;

public abstract class BaseActivity extends ActivityBase {
    /**
     * Callbacks that setCurrentActivity runs synchronously whenever the shared current activity
     * changes.
     */
    public interface ActivityLifecycleListener {
        void onActivityAttached(Activity activity);
        void onActivityDetached();
    }

    protected InitializationProvider initializationState;
    protected CountryProvider2 countryProvider;
    protected StateProvider stateProvider;
    protected CaptchaRepository captchaRepository;
    protected ChatProvider progressIndicator;
    protected StringProvider stringProvider;
    protected MibetecAnalytics pushRegistrar;

    protected Toolbar toolbar;
    protected AppBarLayout appBarLayout;
    protected FrameLayout mainContainer;
    protected CoordinatorLayout coordinatorLayout;
    protected View toolbarDivider;
    protected FrameLayout fragmentHost;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected BottomPanel bottomPanel;
    protected Fragment currentFragment;
    protected FrameLayout toolbarRightContainer;
    private Disposable stateSubscription;
    private Disposable captchaSubscription;
    private Vibrator vibrator;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the activity that resumed most recently, or null after it pauses; it is shared across
     * all subclasses.
     */
    static BaseActivity currentActivity = null;
    /**
     * CopyOnWriteArrayList lets listeners be added from any thread while a notification pass is
     * iterating.
     */
    private static final List<ActivityLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    public enum TransactionType {
        REPLACE, ADD
    }

    /**
     * A non-null activity triggers onActivityAttached on every listener, and null triggers
     * onActivityDetached; the listeners are read from a snapshot copy.
     */
    public static void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
            final List<ActivityLifecycleListener> listeners = new ArrayList<>(lifecycleListeners);

            if (activity != null) {
                for (ActivityLifecycleListener listener : listeners) {
                    listener.onActivityAttached(activity);
                }
            } else {
                for (ActivityLifecycleListener listener : listeners) {
                    listener.onActivityDetached();
                }
            }
    }

    public static BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Passes isExpanded as false, so showFragment makes the app bar visible again if an earlier
     * screen hid it.
     */
    public void replaceFragment(Fragment fragment, boolean updateTitle, boolean addToBackStack) {
        showFragment(fragment, updateTitle, addToBackStack, null, null, false, null, TransactionType.REPLACE);
    }

    /**
     * With isExpanded true, the app bar is hidden and the fragment host loses its scrolling
     * behaviour; with false, the bar is shown.
     */
    public void replaceFragmentExpanded(Fragment fragment, boolean updateTitle, boolean addToBackStack, boolean isExpanded) {
        showFragment(fragment, updateTitle, addToBackStack, null, null, isExpanded, null, TransactionType.REPLACE);
    }

    public void showFragment(Fragment fragment, boolean updateTitle, boolean addToBackStack, Integer enterAnimation, Integer exitAnimation, boolean isExpanded, String stackName, TransactionType transactionType) {
        // Returns early once the activity is finishing, so a closing screen starts no transaction
        // and makes no toolbar changes.
        if (isFinishing()) {
            return;
        }

        synchronized (this) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Clears any action view the previous fragment placed on the right of the toolbar, so
            // it does not stay on the new screen.
            toolbarRightContainer.removeAllViews();

            if (!addToBackStack) {
                transaction.addToBackStack(stackName);
            }

            // Custom animations are applied only when both resources are given; if just one is
            // given, the transaction uses none.
            if (enterAnimation != null && exitAnimation != null) {
                transaction.setCustomAnimations(enterAnimation, exitAnimation);
            }

            switch (transactionType) {
                case REPLACE:
                    transaction.replace(Ids.fragment_container, fragment);
                    break;
                case ADD:
                    transaction.add(Ids.fragment_container, fragment);
                    break;
            }

            transaction.commitAllowingStateLoss();

            currentFragment = fragment;

            // Runs the commit right away so the new fragment is attached before its toolbar
            // settings are read below.
            getSupportFragmentManager().executePendingTransactions();

            // A TrivialFlowFragment keeps whatever navigation icon the toolbar already has and
            // only turns scrolling off. Any other fragment that is not ToolbarConfigurable also
            // loses its icon.
            if (this.currentFragment instanceof ToolbarConfigurable) {
                if (((ToolbarConfigurable) this.currentFragment).getNavigationIconRes() != null) {
                    toolbar.setNavigationIcon(((ToolbarConfigurable) this.currentFragment).getNavigationIconRes().intValue());
                } else {
                    toolbar.setNavigationIcon(null);
                }
                setToolbarScrollFlags(((ToolbarConfigurable) this.currentFragment).isToolbarScrollable());
                if (updateTitle) {
                    setToolbarTitle(((ToolbarConfigurable) this.currentFragment).getToolbarTitle());
                }
            } else if (this.currentFragment instanceof TrivialFlowFragment) {
                setToolbarScrollFlags(false);
            } else {
                toolbar.setNavigationIcon(null);
                setToolbarScrollFlags(false);
            }

            // Visibility is changed only when it disagrees with the request. For example,
            // isExpanded true with a VISIBLE bar hides it, and false with a GONE bar shows it. An
            // INVISIBLE bar matches neither case and is left alone.
            if ((isExpanded && appBarLayout.getVisibility() == View.VISIBLE) || (!isExpanded && appBarLayout.getVisibility() == View.GONE)) {
                setAppBarHidden(isExpanded);
            }
            // The bar is always fully expanded afterwards, so a toolbar collapsed by the previous
            // screen's scrolling does not carry over.
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * A null title leaves the current title unchanged and does not clear it.
     */
    public void setToolbarTitle(String text) {
        if (text != null) {
            if (toolbar != null) {
                toolbar.setTitle(text);
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(applyAppLocale(overrideConfiguration));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Right after the base context is attached, the locale is forced to the selected country's
        // system locale before any resources are inflated.
        super.attachBaseContext(newBase);
        applyOverrideConfiguration(applyAppLocale(new Configuration()));
    }

    private Configuration applyAppLocale(Configuration configuration) {
        configuration.locale = CountrySelection.Companion.getInstance().getCountry().getSystemLocale();
        return configuration;
    }

    /**
     * Disposables added here live only until onStop clears them. The composite can take new ones
     * after a restart.
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, a one-shot VibrationEffect is used; older versions use the
            // deprecated millisecond overload.
            vibrator.vibrate(VibrationEffect.createOneShot(1, 150));
        } else {
            vibrator.vibrate(1);
        }
    }

    /**
     * Uses the root coordinator's window token, so the keyboard hides without a reference to the
     * focused view.
     */
    public void hideKeyboardFromRoot() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(coordinatorLayout.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume back. A fragment that is
        // ToolbarConfigurable is never asked through the BaseFragment branch. Returning true stops
        // the default back handling.
        if (currentFragment instanceof ToolbarConfigurable && currentFragment != null) {
            if (((ToolbarConfigurable) currentFragment).handleBackPressed()) {
                return;
            }
        } else if (currentFragment instanceof BaseFragment) {
            if (((BaseFragment) currentFragment).onBackPressed()) {
                return;
            }
        }
        // Removes the toolbar action view before popping, so it does not outlive the fragment that
        // added it.
        toolbarRightContainer.removeAllViews();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and the view lookups below must run before any showFragment call,
        // because those methods use these fields without null checks.
        setContentView(Layouts.activity_base);

        toolbar = findViewById(Ids.toolbar);
        appBarLayout = findViewById(Ids.app_bar_layout);
        mainContainer = findViewById(Ids.main_container);
        coordinatorLayout = findViewById(Ids.coordinator_layout);
        fragmentHost = findViewById(Ids.fragment_container);
        collapsingToolbar = findViewById(Ids.collapsing_toolbar);
        toolbarDivider = findViewById(Ids.toolbar_divider);
        bottomPanel = findViewById(Ids.bottom_panel);
        // The collapse argument is false.
        bottomPanel.collapse(false);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        collapsingToolbar.setTitleEnabled(false);
        toolbar.setTitleTextColor(getResources().getColor(ColorRes.toolbar_title));

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // After a recreation the fragment manager restores the previous fragment, so
        // currentFragment is read back from the container here and not left null.
        currentFragment = getSupportFragmentManager().findFragmentById(Ids.fragment_container);
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
        // Adds a container to the toolbar for fragment-supplied views. After addView the toolbar
        // has created Toolbar.LayoutParams, and these are edited in place to right-align the
        // container with a 16dp end margin.
        toolbarRightContainer = new FrameLayout(this);
        toolbar.addView(toolbarRightContainer);
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbarRightContainer.getLayoutParams();
        int offsetInDp = DimenUtils.dpToPx(this, 16);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, offsetInDp, 0);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        String pushId = getIntent().getStringExtra("PUSH_ID");

        // A push id in the launch intent is synced even when the screen then redirects to the
        // splash screen.
        if (pushId != null) {
            handlePushId(pushId);
        }

        // When initialization has not finished, the splash screen opens and this activity
        // finishes. Code after finish still runs in this call, so deep-link tracking below is
        // still reported.
        if (isInitializationPending()) {
            openSplashScreen();
        }

        if (IntentUtils.hasDeepLink(getIntent())) {
            // Each registered analytics tracker receives the intent's deep-link data.
            for (AnalyticsTracker system : Analytics.INSTANCE.getSystems()) {
                system.handleDeepLink(getIntent().getData());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String pushId = intent.getStringExtra("PUSH_ID");

        if (pushId != null) {
            handlePushId(pushId);
        }
    }

    private boolean isInitializationPending() {
        return !initializationState.isInitialized();
    }

    /**
     * The toolbar navigation icon takes the same path as the system back button, including the
     * fragment's chance to consume it.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void setToolbarScrollFlags(boolean isNestedScrollingEnabled) {
        AppBarLayout.LayoutParams scrollingParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        if (isNestedScrollingEnabled) {
            // scroll | enterAlways
            scrollingParams.setScrollFlags(5);
        } else {
            // Flag 0 pins the collapsing toolbar so it no longer scrolls with the content.
            scrollingParams.setScrollFlags(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared slot only if it still points to this instance, so it never detaches a
        // different activity that is already registered.
        if (currentActivity == this) {
            setCurrentActivity(null);
        }
        // The state and captcha subscriptions last only from onResume to onPause, so no captcha
        // dialog is requested while the screen is in the background.
        if (stateSubscription != null) {
            stateSubscription.dispose();
        }

        if (captchaSubscription != null) {
            captchaSubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCurrentActivity(this);
        subscribeToState();
    }

    private void subscribeToState() {
        // Only CaptchaViewState values trigger an action; other states are ignored.
        stateSubscription = stateProvider.getState().subscribe(this::handleCaptchaState);
    }

    private void handleCaptchaState(ViewState viewState) {
        if (viewState instanceof ViewState.CaptchaViewState) {
            // Each captcha state fetches a fresh URL. The result is moved to the main thread so
            // the dialog can be shown, and a failed request shows the error toast.
            captchaSubscription = captchaRepository.requestCaptchaUrl()
                    .observeOn(SchedulerProvider.INSTANCE.mainThread())
                    .subscribe(
                            url -> showCaptchaDialog(viewState, url),
                            this::showErrorToast
                    );
        }
    }

    private void showCaptchaDialog(ViewState viewState, String url) {
        // Uses a fixed tag when showing the dialog through the fragment manager.
        CaptchaDialogFragment.newInstance(url, ((ViewState.CaptchaViewState) viewState).getCaptchaParams())
                .show(getSupportFragmentManager(), "captcha_dialog_fragment");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears everything registered through addDisposable.
        disposables.clear();
    }

    public static void addLifecycleListener(ActivityLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    /**
     * Updates the toolbar from the fragment currently in the container, for callers outside this
     * class.
     */
    public static void refreshNavigation(BaseActivity activity) {
        activity.updateToolbarForFragment();
    }

    public void setRightToolbarView(View view) {
        // Only one right-side view is kept at a time; each call replaces the previous one.
        toolbarRightContainer.removeAllViews();
        toolbarRightContainer.addView(view);
    }

    /**
     * Only the icon and title are updated here. Scroll flags and app bar visibility are left as
     * they are, and a fragment that is not ToolbarConfigurable causes no toolbar change.
     */
    private void updateToolbarForFragment() {
        currentFragment = getSupportFragmentManager().findFragmentById(Ids.fragment_container);

        if (currentFragment != null) {
            if (currentFragment instanceof ToolbarConfigurable) {
                ToolbarConfigurable toolbarConfigurable = (ToolbarConfigurable) currentFragment;
                if (toolbarConfigurable.getNavigationIconRes() != null) {
                    toolbar.setNavigationIcon(toolbarConfigurable.getNavigationIconRes().intValue());
                } else {
                    toolbar.setNavigationIcon(null);
                }
                setToolbarTitle(toolbarConfigurable.getToolbarTitle());
            }
        }
    }

    private void openSplashScreen() {
        Intent intent = SplashActivity.Companion.createIntent(this, true);
        // With NO_HISTORY the splash screen does not stay in the back stack after it leaves.
        // finish removes this screen, so back does not return to it before initialization.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        finish();
    }

    public void showKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may ignore, for example when a hardware keyboard
        // is attached.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hiding also removes the ScrollingViewBehavior, so the fragment host fills the space the app
     * bar used. Showing restores the behaviour, which offsets the content below the bar and links
     * its scrolling. requestLayout applies the new behaviour.
     */
    public void setAppBarHidden(boolean isHidden) {
        appBarLayout.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        CoordinatorLayout.LayoutParams fragmentLayout = (CoordinatorLayout.LayoutParams) fragmentHost.getLayoutParams();
        if (isHidden) {
            fragmentLayout.setBehavior(null);
        } else {
            fragmentLayout.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        }
        fragmentHost.requestLayout();
    }

    private void handlePushId(String pushId) {
        // Syncs the push status first; only after that completes is the status fetch deferred and
        // subscribed. Both callbacks ignore their results.
        pushRegistrar.syncPushStatus(pushId)
                .andThen(Single.defer(this::requestPushSource))
                .subscribe(BaseActivity::onPushSucceeded, BaseActivity::onPushFailed)
                .isDisposed();
    }

    private SingleSource<Boolean> requestPushSource() {
        return pushRegistrar.fetchStatus();
    }

    // The result of the push handling is not used.
    private static void onPushSucceeded(Boolean ignored) {
    }

    // Errors of the push handling are ignored.
    private static void onPushFailed(Throwable throwable) {
    }

    private void showErrorToast(Throwable throwable) {
        // Builds a short toast centered on screen. The text is white and the background is tinted
        // with the error color using SRC_IN, which keeps the background's shape.
        Toast toast = Toast.makeText(this, stringProvider.getString(StringResources.error_message), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = toast.getView().findViewById(android.R.id.message);
        textView.setTextColor(Color.WHITE);
        toast.getView().getBackground().setColorFilter(getResources().getColor(ColorRes.error_toast_background), PorterDuff.Mode.SRC_IN);
        toast.show();
    }
}
