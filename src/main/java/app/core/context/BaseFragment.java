/*
 * Base fragment that binds to a ToolbarActivity host on attach and clears it on detach. It reports
 * its screen name to Firebase Analytics on each resume. On destroy it calls releaseResources only
 * when the fragment is really going away, and not when it is only being torn down for recreation.
 */
package app.core.context;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import ru.mibetec.base.ui.base.BackPressHandler;

@Deprecated
public abstract class BaseFragment extends app.ui.base.BaseFragment implements BackPressHandler {

    public ToolbarActivity host;

    public FirebaseAnalytics analytics;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        //noinspection ConstantConditions
        if (getActivity() != null) {
            // With no activity, the host falls back to the shared ToolbarActivity.current.
            host = (ToolbarActivity) getActivity();
        } else {
            host = ToolbarActivity.current;
        }

        // Throws NullPointerException if neither the activity nor ToolbarActivity.current supplied
        // a host.
        Objects.requireNonNull(host);
    }


    @Nullable
    public Integer getNavigationIconRes() {
        return null;
    }

    @Nullable
    public String getScreenTitle() {
        return null;
    }

    public abstract String getScreenName();

    public void releaseResources() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A finishing activity means nothing will come back, so resources are freed at once.
        if (requireActivity().isFinishing()) {
            releaseResources();
        } else if (!isStateSaved()) {
            boolean removing = false;
            Fragment parent = getParentFragment();
            // Walks up the ancestors and stops at the first one being removed, since removing a
            // parent also removes this fragment.
            while (!removing && parent != null) {
                removing = parent.isRemoving();
                parent = parent.getParentFragment();
            }
            if (isRemoving() || removing) {
                releaseResources();
            }
        }
    }

    @CallSuper
    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to its former activity.
        host = null;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // A null screen name skips analytics, and the analytics instance is created once, then
        // reused.
        if (getScreenName() != null) {
            if (analytics == null) {
                analytics = FirebaseAnalytics.getInstance(getActivity());
            }

            analytics.setCurrentScreen(getActivity(), getScreenName(), null);
        }
    }

}
