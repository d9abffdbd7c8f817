/*
 * Vertical container that finds its header, arrow and extension children by tag once inflated,
 * then toggles the extension's expanded state whenever the header or arrow is clicked. The state
 * listener hears the new state before the extension changes. onFinishInflate must run before any
 * click, because onClick uses the extension without a null check, while setExpanded skips the call
 * when the extension is still null. The static helpers build rotation and text-color animators
 * timed from one integer resource.
 */
package com.zenberel.delivery.client.ui.utils.expandable;

import androidx.core.content.ContextCompat;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import app.callbacks.MultiHolder;
import app.callbacks.StateChangedListener;
import app.callbacks.SwitchingCallback;
import com.zenberel.delivery.client.R;

public class ExpandableContainer extends LinearLayout implements View.OnClickListener {
	public View header;
	public int collapsedColor;
	public int expandedColor;
	public ExpandableLayout extension;
	public View expandArrow;
	public StateChangedListener onStateChangedListener;

	public ExpandableContainer(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public View getHeader() {
		return header;
	}

	@Override
	public final void onClick(View v) {
		if (onStateChangedListener != null) {
			// Passes the state the extension is about to take, since it is read before setExpanded
			// below.
			onStateChangedListener.onStateChanged(!extension.isExpanded());
		}
		if (extension.isExpanded()) {
			extension.setExpanded(false, true);
		} else {
			extension.setExpanded(true, true);
		}
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Forces vertical stacking whatever orientation the XML sets.
		setOrientation(LinearLayout.VERTICAL);

		// both states read the same color resource
		collapsedColor = ContextCompat.getColor(getContext(), R.color.callback_dispatcher_color);
		expandedColor = ContextCompat.getColor(getContext(), R.color.callback_dispatcher_color);

		// The layout must contain views tagged header, expandArrow and extension, the last an
		// ExpandableLayout, or the listener setup below fails.
		header = findViewWithTag("header");
		expandArrow = findViewWithTag("expandArrow");
		extension = (ExpandableLayout) findViewWithTag("extension");

		header.setOnClickListener(this);
		expandArrow.setOnClickListener(this);
		extension.setOnExpansionUpdateListener(new SwitchingCallback(0));
		extension.setOnStateListener(new MultiHolder(this, 0));
	}

	public static ObjectAnimator createRotationAnimator(ExpandableContainer target, View v, float from, float to) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", new float[]{from, to});
		// duration comes from an integer resource
		animator.setDuration(v.getContext().getResources().getInteger(R.integer.expand_animation_duration));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		return animator;
	}

	public static ObjectAnimator createTextColorAnimator(ExpandableContainer target, View v, int from, int to) {
		ObjectAnimator animator = ObjectAnimator.ofInt(v, "textColor", new int[] { from, to });
		// ArgbEvaluator blends each color channel separately instead of the packed int value.
		animator.setEvaluator(new ArgbEvaluator());
		// Runs 100 ms shorter than the rotation, so a resource of 300 gives 200; the resource must
		// be at least 100, as ObjectAnimator rejects negative durations.
		animator.setDuration(v.getContext().getResources().getInteger(R.integer.expand_animation_duration) - 100);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		return animator;
	}

	public void setExpanded(boolean expanded) {
		if (expanded) {
			if (extension != null) extension.setExpanded(true, false);
		} else {
			if (extension != null) extension.setExpanded(false, false);
		}
	}

	public void setOnStateChangedListener(StateChangedListener onStateChangedListener) {
		this.onStateChangedListener = onStateChangedListener;
	}
}
