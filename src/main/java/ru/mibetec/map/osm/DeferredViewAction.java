/*
 * Runs one of two deferred fragment steps, chosen by kind, when posted to a handler. Kind 0 is
 * posted by MapLayoutListener after the map's first layout. It marks the fragment ready and
 * invokes each queued pendingActions entry, but only while the fragment still has a view. Any
 * other kind invokes the single pendingAction if one is set.
 */
package ru.mibetec.map.osm;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final OsmMapWrapperFragment fragment;

    public DeferredViewAction(OsmMapWrapperFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        OsmMapWrapperFragment mapFragment = this.fragment;
        switch (i) {
            case 0:
                if (mapFragment.getView() != null) {
                    mapFragment.ready = true;
                    Iterator iterator = mapFragment.pendingActions.iterator();
                    while (iterator.hasNext()) {
                        ((Function0)iterator.next()).invoke();
                    }
                }
                break;
            default:
                Function0 pendingAction = mapFragment.pendingAction;
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                break;
        }
    }
}
