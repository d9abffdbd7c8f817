/*
 * A two-argument Compose lambda whose behaviour depends on kind. With kind 0 it wraps the same
 * content in a new kind-1 ContentLambda, registered through f_2.e with key -346978889, and passes
 * it to c_2.a with the ContentDefaults flags. Any other kind invokes content directly.
 */
package ru.mibetec.base.ui.base;

import androidx.compose.runtime.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.slf4j.helpers.c_2;

public final class ContentLambda implements Function2 {

    public final int kind;
    public final androidx.compose.runtime.internal.e_2 content;

    public ContentLambda(final androidx.compose.runtime.internal.e_2 content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        int kind = this.kind;
        androidx.compose.runtime.internal.e_2 content = this.content;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        int changed = (Integer) changedObject;
        switch (kind) {
            case 0: {
                s_2 composerImpl = (s_2) composer;
                // M receives bit 0 of changed and whether the low two bits differ from 2. Example:
                // changed 3 gives M(1, true), and changed 2 gives M(0, false).
                if (composerImpl.M(changed & 1, (changed & 3) != 2)) {
                    defaults.ContentDefaults options = defaults.ContentDefaults.INSTANCE;
                    // The inner lambda has kind 1, so when c_2.a invokes it, it runs the default
                    // branch on the same content.
                    c_2.a(null, null, 0L, androidx.compose.runtime.internal.f_2.e(-346978889, new ContentLambda(content, 1), composerImpl), composerImpl, defaults.ContentDefaults.changedFlags | 0x6000);
                } else {
                    composerImpl.P();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composerImpl = (s_2) composer;
                if (composerImpl.M(changed & 1, (changed & 3) != 2)) {
                    // Passes 0 as the changed argument to the content.
                    content.invoke(composerImpl, 0);
                } else {
                    composerImpl.P();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
