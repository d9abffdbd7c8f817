/*
 * Binds a zoom-control layout to typed fields: a LinearLayout root and two ImageButtons for
 * zooming in and out. inflate builds the view from R.layout.dgis_zoom_control and always hands it
 * to bind. bind passes the root and each id to c_2.l, and it only builds the binding when both
 * lookups return non-null.
 */
package ru.alneria.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.slf4j.helpers.c_2;

import ru.alneria.sdk.R;

public final class DgisZoomControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton dgisZoomIn;

    @NonNull
    public final ImageButton dgisZoomOut;

    private DgisZoomControlBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageButton dgisZoomIn,
            @NonNull final ImageButton dgisZoomOut
    ) {
        this.rootView = rootView;
        this.dgisZoomIn = dgisZoomIn;
        this.dgisZoomOut = dgisZoomOut;
    }

    @NonNull
    public static DgisZoomControlBinding bind(@NonNull final View rootView) {
        // viewId is reassigned before each lookup, so when the method throws it holds the id of
        // the first lookup that returned null.
        int viewId = R.id.dgis_zoom_in;
        ImageButton dgisZoomIn = (ImageButton) c_2.l(rootView, viewId);
        if (dgisZoomIn != null) {
            viewId = R.id.dgis_zoom_out;
            final ImageButton dgisZoomOut = (ImageButton) c_2.l(rootView, viewId);
            if (dgisZoomOut != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new DgisZoomControlBinding((LinearLayout) rootView, dgisZoomIn, dgisZoomOut);
            }
        }

        // Example: if dgis_zoom_in is found but dgis_zoom_out is null, the message names
        // dgis_zoom_out's resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(viewId)
                )
        );
    }

    @NonNull
    public static DgisZoomControlBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DgisZoomControlBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with attachToRoot false, so layout params can come from the parent
        // without attaching; addView then attaches only when asked.
        View root = inflater.inflate(R.layout.dgis_zoom_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
