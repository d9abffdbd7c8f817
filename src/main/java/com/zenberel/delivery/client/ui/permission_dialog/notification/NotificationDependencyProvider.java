/*
 * Lazily supplies one of two values the notification permission fragment needs, chosen by kind.
 * Kind 0 takes the presenter from the fragment's presenter provider, and any other kind gives the
 * CallerType entry named by the fragment's arguments.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import kotlin.jvm.functions.Function0;

public final class NotificationDependencyProvider implements Function0 {
    public final int kind;
    public final NotificationPermissionFragment fragment;

    public NotificationDependencyProvider(NotificationPermissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
            switch (kind) {
                case 0:
                    NotificationPermissionFragment.Companion companion = NotificationPermissionFragment.Companion;
                    return (NotificationPermissionPresenter)fragment.getPresenterProvider().get();
                default:
                    companion = NotificationPermissionFragment.Companion;
                    // The stored int is an index into CallerType entries; a missing key reads as
                    // 0, the first entry, and an index outside the entries throws.
                    return CallerType.getEntries().get(fragment.requireArguments().getInt("args.caller_type", 0));

            }
        }
}
