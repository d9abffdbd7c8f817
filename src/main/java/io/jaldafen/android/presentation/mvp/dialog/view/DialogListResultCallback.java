/*
 * Acts as an ActivityResultCallback for one DialogFragment. Kind 0 forwards a List result to
 * onFilesPicked; any other kind forwards an ActivityResult to onActivityResultReceived.
 */
package io.jaldafen.android.presentation.mvp.dialog.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class DialogListResultCallback implements ActivityResultCallback {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final DialogFragment fragment;

    public DialogListResultCallback(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                DialogFragment.onFilesPicked(fragment, (List) result);
                return;
            default:
                DialogFragment.onActivityResultReceived(fragment, (ActivityResult) result);
                return;
        }
    }
}
