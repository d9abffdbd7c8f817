/*
 * Forwards activity results to one DialogFragment. Kind 0 casts the result to a Map for
 * onPermissionsResult, and any other kind casts it to a Boolean for onPermissionResult.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class DialogResultCallback implements ActivityResultCallback {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final DialogFragment fragment;

    public DialogResultCallback(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                DialogFragment.onPermissionsResult(fragment, (Map) result);
                return;
            default:
                DialogFragment.onPermissionResult(fragment, (Boolean) result);
                return;
        }
    }
}
