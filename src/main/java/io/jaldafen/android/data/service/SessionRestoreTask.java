/*
 * Runs one of two jobs for CarrotService, chosen by taskId: 0 drains the service's pending work,
 * and any other id starts the realtime connection and re-authorizes the stored user unless an auth
 * job is still active. The stored user is read from the service's user store. A load that throws
 * and one that returns null both end with no authorization call. IdentityGuard.repairIdentity runs
 * after either auth decision.
 */
package io.jaldafen.android.data.service;

import io.jaldafen.android.core.auth.IdentityGuard;
import io.jaldafen.android.core.logging.SdkLogCategory;
import io.jaldafen.android.core.logging.SdkLogLevel;
import io.jaldafen.android.domain.use_cases.user.StoredUser;
import io.jaldafen.android.domain.use_cases.user.StoredUserLoader;
import io.jaldafen.android.lib.wss.jwt.RealtimeConnection;

import kotlin.Result;
import kotlin.m_2;
import kotlin.n_2;

import kotlinx.coroutines.n0;

import sdklog.SdkLogger;

/**
 * Work posted for {@link CarrotService}. Task 1 runs once the session is ready and
 * restores the stored user.
 */
public final class SessionRestoreTask implements Runnable {
    public final int taskId;
    public final CarrotService service;

    public SessionRestoreTask(CarrotService service, int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override
    public final void run() {
        // Only 0 is special; every other id, not just 1, takes the restore branch.
        switch (taskId) {
            case 0:
                service.processPending();
                break;
            default:
                // Start the realtime connection explicitly.
                RealtimeConnection.Companion.getInstance().start();
                // Only re-authenticate the stored user when no auth job is already active.
                n0 authJob = service.authJob;
                // A null or finished job lets the restore go ahead; an active one only writes an
                // info log, leaving that job's identity in place.
                if (authJob != null && authJob.isActive()) {
                    SdkLogger.log(SdkLogLevel.INFO, SdkLogCategory.AUTH, "CarrotService",
                            "stored-user re-auth skipped \u2014 host auth is already in flight/queued (it defines the identity)");
                } else {
                    Object result;
                    // Loading is wrapped so that a throw becomes a failed Result instead of
                    // escaping run().
                    try {
                        m_2 resultCompanion = Result.Companion;
                        result = Result.constructor_impl(StoredUserLoader.load(CarrotService.getUserStore()));
                    } catch (Throwable e) {
                        m_2 resultCompanion = Result.Companion;
                        result = Result.constructor_impl(n_2.a(e));
                    }
                    // A failure collapses to null, so a failed load is treated the same as no
                    // stored user and skips authorization without logging.
                    StoredUser storedUser = (StoredUser) (Result.isFailure_impl(result) ? null : result);
                    if (storedUser != null) {
                        String credential = storedUser.credential;
                        String userId = storedUser.userId;
                        boolean hashed = storedUser.hashed;
                        SdkLogger.log(SdkLogLevel.INFO, SdkLogCategory.AUTH, "CarrotService",
                                "session is ready \u2014 restoring the authenticated user (hashed=" + hashed + ")");
                        // Hashed users take the hashed auth path.
                        if (hashed) {
                            service.authorizeHashed(userId, credential, null);
                        } else {
                            service.authorize(userId, credential, null);
                        }
                    }
                }
                // Runs in both branches, after any authorize call has been issued, and also when
                // re-auth was skipped.
                IdentityGuard.repairIdentity("session-ready");
                break;
        }
    }
}
