/*
 * Fills a table from ChatEngine ordinal to case number: CARROT 1, HDE 2, UNAVAILABLE 3, and 0 for
 * any other engine.
 */
package app.chat2;

import ru.mibetec.model.appconfig.client.local.ChatEngine;

// Maps ChatEngine ordinals to switch case indices.
public abstract class ChatEngineMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ChatEngine.values().length];
        // A NoSuchFieldError leaves that slot at 0.
        try {
            is[ChatEngine.CARROT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChatEngine.HDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChatEngine.UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
