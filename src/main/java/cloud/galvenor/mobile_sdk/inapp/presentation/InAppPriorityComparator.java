/*
 * Orders QueuedInApp items by chaining a base comparator with a tie-break. The mode given at
 * construction picks both the base comparator's expected type and which tie-break applies.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation;

import ad.SwitchComparator;

import app.comparison.ComparisonBase;

import java.util.Comparator;

public final class InAppPriorityComparator implements Comparator {
    public final int mode;
    public final Comparator base;

    public InAppPriorityComparator(Comparator comparator, int n) {
        this.mode = n;
        this.base = comparator;
    }

    // Mode 0 breaks ties by sort order; any other mode puts priority in-apps first.
    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                // In mode 0 the base must be another InAppPriorityComparator. Ties go to the lower
                // sortOrder, so 3 sorts before 5.
                int n = ((InAppPriorityComparator) this.base).compare(object, object2);
                return n == 0 ? ComparisonBase.compareValues(Long.valueOf(((QueuedInApp) object).sortOrder), Long.valueOf(((QueuedInApp) object2).sortOrder)) : n;
            }
            default: {
                // Any other mode requires a SwitchComparator base. The tie-break arguments are
                // swapped, so a priority item against a non-priority one gives
                // compareValues(false, true), which is negative.
                int n = ((SwitchComparator) this.base).compare(object, object2);
                return n == 0 ? ComparisonBase.compareValues(Boolean.valueOf(((QueuedInApp) object2).kind.isPriority()), Boolean.valueOf(((QueuedInApp) object).kind.isPriority())) : n;
            }
        }
    }
}
