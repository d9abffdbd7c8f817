/*
 * Runs one of six unrelated jobs chosen by kind and reads its inputs from three untyped fields
 * whose meaning changes with kind. The jobs attach an overlay view inside a container, toggle
 * WorkManager constraint proxies, deliver a Volley response, post a callable's result to a
 * Handler, step an app bar fling, and send a Crashlytics report followed by a rate-limit delay.
 * Callers must fill first, context and second with the types the chosen case casts them to, or run
 * fails with ClassCastException. Kind 4 reposts itself on every animation frame until the fling
 * ends, and the other kinds run once.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.w_2;

import app.ui.clicks.DispatchingClickListener;

import com.android.volley.Request;
import com.android.volley.i_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.internal.common.a;
import com.google.firebase.messaging.p_2;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run: 0 to 4 pick their own cases, and any other value, including a
     * negative one, goes to the report-sending default.
     */
    public final int kind;
    /**
     * By kind, this holds the container ViewGroup (0), the Intent (1), the Request (2), the
     * ResultCallable (3), the CoordinatorLayout (4) or the report (default).
     */
    public Object first;
    /**
     * By kind, this holds a Context (0 and 1), the response (2), the ResultSource (3), the app bar
     * View (4) or the TaskCompletionSource (default).
     */
    public Object context;
    /**
     * By kind, this holds the anchor (0), the PendingResult (1), an optional follow-up Runnable
     * (2), the Handler (3), the AppBarFlingHelper (4) or the ReportSender (default).
     */
    public Object second;

    /**
     * Selects kind 3 and leaves all three inputs null, so they must be set through the public
     * fields before run.
     */
    public TaskRunner() {
        this.kind = 3;
    }

    public TaskRunner(int kind, Object first, Object context, Object second, boolean ignored) {
        this.kind = kind;
        this.first = first;
        this.context = context;
        this.second = second;
    }

    /**
     * Takes second before kind, so the argument order differs from the other constructor; the
     * fields mean the same things.
     */
    public TaskRunner(Object second, int kind, Object first, Object context) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Places the view inside a full-size frame in the container, aligned to the target view.
                Rect atRect = new Rect();
                p_2 anchor = (p_2) second;
                CourierInstructionsViewState instructionsView = (CourierInstructionsViewState) anchor.c;
                View targetView = (View) anchor.b_4;
                // atRect starts as the target's visible area in global coordinates.
                targetView.getGlobalVisibleRect(atRect);
                Rect bounds = new Rect();
                Point offset = new Point();
                ViewGroup parent2 = (ViewGroup) first;
                // offset receives the container's global origin, which the next lines subtract to
                // turn global coordinates into container-local ones.
                parent2.getGlobalVisibleRect(bounds, offset);
                int[] location = new int[2];
                targetView.getLocationOnScreen(location);
                int x = location[0];
                atRect.top -= offset.y;
                atRect.bottom -= offset.y;
                // Left comes from the target's on-screen x rather than its visible rect, so a
                // target clipped on the left keeps its real left edge; for example, screen x 100
                // with offset x 20 gives left 80.
                atRect.left = x - offset.x;
                atRect.right -= offset.x;
                Integer width2 = (Integer) anchor.d;
                // A missing width becomes -1 (MATCH_PARENT) and a missing height becomes -2
                // (WRAP_CONTENT).
                int width = width2 != null ? width2.intValue() : -1;
                Integer height2 = (Integer) anchor.e;
                int height = height2 != null ? height2.intValue() : -2;
                FrameLayout frameLayout = new FrameLayout((Context) context);
                // The frame gets a click listener only when the view is marked clickable.
                if (instructionsView.clickable) {
                    frameLayout.setOnClickListener(new DispatchingClickListener(this, 10));
                }
                // Lets the view's children draw into its padding area.
                instructionsView.setClipToPadding(false);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
                params.leftMargin = instructionsView.leftMargin;
                params.rightMargin = instructionsView.rightMargin;
                params.topMargin = instructionsView.topMargin;
                params.bottomMargin = instructionsView.bottomMargin;
                frameLayout.addView(instructionsView, params);
                // The -1, -1 arguments make the frame fill the container in both directions, so
                // the margins inside it place the view relative to the whole container.
                parent2.addView(frameLayout, -1, -1);
                // The listener is added after both views are attached, so it runs before the next
                // draw and receives atRect in container coordinates.
                instructionsView.getViewTreeObserver().addOnPreDrawListener(new TooltipPreDrawListener(this, atRect, 0));
                return;
            case 1:
                // Enables or disables the constraint proxy receivers as requested by the intent.
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) second;
                Context context2 = (Context) context;
                Intent intent = (Intent) first;
                try {
                    // Each missing extra reads as false.
                    boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLowProxyEnabled + "), BatteryChargingProxy (" + batteryChargingProxyEnabled + "), StorageNotLowProxy (" + storageNotLowProxyEnabled + "), NetworkStateProxy (" + networkStateProxyEnabled + "), ";
                    w_2.d().a(ConstraintProxyUpdateReceiver.a, message);
                    androidx.work.impl.utils.h.a(context2, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                    androidx.work.impl.utils.h.a(context2, ConstraintProxy.BatteryChargingProxy.class, batteryChargingProxyEnabled);
                    androidx.work.impl.utils.h.a(context2, ConstraintProxy.StorageNotLowProxy.class, storageNotLowProxyEnabled);
                    androidx.work.impl.utils.h.a(context2, ConstraintProxy.NetworkStateProxy.class, networkStateProxyEnabled);
                    return;
                } finally {
                    // finish runs in the finally block, so the pending broadcast result is
                    // completed whether the updates return or throw.
                    result.finish();
                }
            case 2:
                // Delivers a response or error to the request unless it was canceled.
                i_2 deliveryResponse = (i_2) context;
                Request request = (Request) first;
                if (request.isCanceled()) {
                    // A canceled request is finished without any delivery, and the optional
                    // runnable is skipped.
                    request.finish("canceled-at-delivery");
                    break;
                } else {
                    // A null error field means success and delivers the response value; otherwise
                    // only the error is delivered.
                    if (deliveryResponse.c == null) {
                        request.deliverResponse(deliveryResponse.a);
                    } else {
                        request.deliverError(deliveryResponse.c);
                    }
                    // An intermediate response only marks the request and leaves it unfinished.
                    if (deliveryResponse.d) {
                        request.addMarker("intermediate-response");
                    } else {
                        request.finish("done");
                    }
                    // This optional follow-up runs on the same thread after delivery.
                    Runnable runnable = (Runnable) second;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
            case 3:
                // Runs the callable and posts its result (null on failure) to the handler.
                Object result2 = null;
                try {
                    // Any Exception from call is swallowed, so a failure and a real null result
                    // both post null.
                    result2 = ((results.ResultCallable) first).call();
                } catch (Exception ignored) {
                }
                // The source and result are wrapped in a runnable posted to the handler, so
                // delivery happens on the handler's thread.
                results.ResultSource resultSource = (results.ResultSource) context;
                ((Handler) second).post(new dispatch.DispatchRunnable(resultSource, 11, result2, false));
                return;
            case 4:
                // Advances the fling animation, or settles the app bar once scrolling has finished.
                CoordinatorLayout parent = (CoordinatorLayout) first;
                appbar.AppBarFlingHelper appBarFlingHelper = (appbar.AppBarFlingHelper) second;
                View appBarLayout = (View) context;
                // A null app bar ends the loop without a repost.
                if (appBarLayout == null) {
                    return;
                }
                // With no scroller there is nothing to step and nothing is reposted.
                if (appBarFlingHelper.scroller != null) {
                    // While the scroller is still moving, the current y is applied and this
                    // runnable is reposted for the next animation frame, which keeps the fling
                    // stepping.
                    if (appBarFlingHelper.scroller.computeScrollOffset()) {
                        appBarFlingHelper.applyOffset(parent, appBarLayout, appBarFlingHelper.scroller.getCurrY());
                        appBarLayout.postOnAnimation(this);
                        return;
                    }
                    // Once the scroller has finished, the helper must also be an
                    // AppBarLayout.BaseBehavior or this cast throws; the settling calls below run
                    // once and nothing is reposted.
                    AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) appBarFlingHelper;
                    behavior.C(parent, (AppBarLayout) appBarLayout);
                    AppBarLayout appBar = (AppBarLayout) appBarLayout;
                    if (appBar.l) {
                        appBar.f(appBar.g(AppBarLayout.BaseBehavior.z(parent)));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Sends the report, then waits for the rate-limit delay.
                reports.ReportSender reportSender = (reports.ReportSender) second;
                a report = (a) first;
                // The report is sent before the wait, and the retry counter is then reset to 0.
                reportSender.sendReport(report, (TaskCompletionSource) context);
                ((AtomicInteger) reportSender.retryState.count).set(0);
                // Gives the milliseconds per report at the allowed rate; for example, 10 per
                // minute gives 6000 ms.
                double baseDelay = 60000.0 / reportSender.ratePerMinute;
                // Scales by base raised to the backoff exponent and caps the result at 3,600,000
                // ms (one hour); for example, base 2, exponent 3 and 6000 ms give 48000 ms, logged
                // as 48.00 s.
                double delay = Math.min(3600000.0, Math.pow(reportSender.base, reportSender.backoffExponent()) * baseDelay);
                double delaySeconds = delay / 1000.0;
                // Locale.US keeps the decimal separator a dot whatever the device locale is.
                String message2 = "Delay for: " + String.format(Locale.US, "%.2f", delaySeconds) + " s for report: " + report.b;
                // The message is logged only when debug level (3) is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message2, null);
                }
                try {
                    // Blocks the running thread for the whole delay; an interrupt just ends the
                    // wait early.
                    Thread.sleep((long) delay);
                } catch (InterruptedException ignored2) {
                }
        }
    }
}
