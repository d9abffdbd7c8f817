/*
 * Waits for one layout pass of a view, then posts a SoftInputRunnable to the edit text's message
 * queue. The mode value chooses which of two constructor argument orders is used.
 */
package ru.mibetec.base.utils;

import android.content.Context;
import android.view.View;

import ru.mibetec.base.ui.base.BaseEditText;

public final class EditTextPostLayoutListener implements View.OnLayoutChangeListener {

    public final int mMode;

    public final BaseEditText mEditText;

    public final Context mContext;

    public EditTextPostLayoutListener(BaseEditText editText, Context context, int mode) {
        mMode = mode;
        mEditText = editText;
        mContext = context;
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        // The listener unregisters itself first, so later layout passes of the view post nothing
        // more and it acts only once.
        view.removeOnLayoutChangeListener(this);
        // The mode selects which SoftInputRunnable constructor is used
        if (mMode == 0) {
            mEditText.post(new SoftInputRunnable(mContext, mEditText));
        } else {
            mEditText.post(new SoftInputRunnable(mEditText, mContext));
        }
    }
}
