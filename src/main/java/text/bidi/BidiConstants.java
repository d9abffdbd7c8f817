/*
 * Four shared ObjectHolder presets pairing either no DirectionAlgorithm or its INSTANCE with a
 * false or true flag; BidiFormatter chooses among them according to a text's detected direction.
 */
package text.bidi;

import app.common.contract.ObjectHolder;

public abstract class BidiConstants {
    public static final ObjectHolder NONE_LTR = new ObjectHolder((DirectionAlgorithm) null, false);
    public static final ObjectHolder NONE_RTL = new ObjectHolder((DirectionAlgorithm) null, true);
    public static final ObjectHolder LTR_OPTIONS =
            new ObjectHolder(DirectionAlgorithm.INSTANCE, false);
    public static final ObjectHolder RTL_OPTIONS =
            new ObjectHolder(DirectionAlgorithm.INSTANCE, true);
}
