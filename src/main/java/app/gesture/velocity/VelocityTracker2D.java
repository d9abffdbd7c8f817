/*
 * Estimates a 2D pointer velocity with two one-dimensional trackers, one per axis, both using the
 * Lsq2 strategy. addPosition splits a packed position into an x sample and a y sample that share
 * one timestamp. calculateVelocity asks each tracker for a velocity capped by the matching
 * component of maximumVelocity and packs the two results. resetTracking sets both trackers' index
 * and lastTime back to 0.
 */
package app.gesture.velocity;

import checks.Preconditions;

import density.ButtonState;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;
import androidx.compose.ui.unit.VelocityKt;

import kotlin.collections.w_2;

public final class VelocityTracker2D {
    public final Velocity1DTracker xTracker;
    public final Velocity1DTracker yTracker;
    public long lastTime;

    public VelocityTracker2D() {
        super();
        this.xTracker = new Velocity1DTracker(false, VelocityTracker1D$Strategy.Lsq2);
        this.yTracker = new Velocity1DTracker(false, VelocityTracker1D$Strategy.Lsq2);
    }

    // The position packs x in the high 32 bits and y in the low 32 bits as float bits.
    public final void addPosition(long timeMillis, long position) {
        // The arithmetic shift followed by the int cast keeps the high 32 bits, and the mask keeps
        // the low 32 bits. Each half is reinterpreted as float bits, not converted numerically.
        this.xTracker.addDataPoint(Float.intBitsToFloat((int) (position >> 32)), timeMillis);
        this.yTracker.addDataPoint(Float.intBitsToFloat((int) (position & 4294967295L)), timeMillis);
    }

    public final long calculateVelocity(long maximumVelocity) {
        // Both components must be strictly greater than zero. Zero, negative and NaN values all
        // reach Preconditions.fail, because NaN > 0 is false.
        if (!(ButtonState.getX(maximumVelocity) > 0.0F) || !(ButtonState.getY(maximumVelocity) > 0.0F)) {
            final String messagePrefix = "maximumVelocity should be a positive value. ";
            final String messageSuffix = "You specified=";
            Preconditions.fail(messagePrefix + messageSuffix + ButtonState.toDisplayString(maximumVelocity));
        }
        return VelocityKt.Velocity(this.xTracker.calculateVelocity(ButtonState.getX(maximumVelocity)), this.yTracker.calculateVelocity(ButtonState.getY(maximumVelocity)));
    }

    public final void resetTracking() {
        Velocity1DTracker tracker = this.xTracker;
        // The x and y trackers are reset the same way, so their sample positions stay in step, as
        // they must because addPosition always feeds both together.
        w_2.p(tracker.samples, null);
        tracker.index = 0;
        tracker = this.yTracker;
        w_2.p(tracker.samples, null);
        tracker.index = 0;
        this.lastTime = 0L;
    }
}
