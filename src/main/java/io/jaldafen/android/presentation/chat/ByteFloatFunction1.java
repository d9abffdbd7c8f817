/*
 * Adapts one of five WaveformExtractor readers to a one-argument function over a captured byte
 * array. Kind picks the reader, and each call passes its Integer argument with the array and
 * returns the result boxed as a Float.
 */
package io.jaldafen.android.presentation.chat;

import kotlin.jvm.functions.Function1;

public final class ByteFloatFunction1 implements Function1 {
    /**
     * Kind 0 selects read16BitPcm, 1 read8BitPcm, 2 read24BitPcm and 3 read32BitPcm; any other
     * value, such as 4 or -1, falls to readFloat32.
     */
    public final int kind;
    public final byte[] bytes;

    public ByteFloatFunction1(int kind, byte[] bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null.
        int intValue = (Integer) o;
        byte[] bytes = this.bytes;
        float value;
        switch (kind) {
            case 0:
                value = WaveformExtractor.read16BitPcm(intValue, bytes);
                break;
            case 1:
                value = WaveformExtractor.read8BitPcm(intValue, bytes);
                break;
            case 2:
                value = WaveformExtractor.read24BitPcm(intValue, bytes);
                break;
            case 3:
                value = WaveformExtractor.read32BitPcm(intValue, bytes);
                break;
            default:
                value = WaveformExtractor.readFloat32(intValue, bytes);
                break;
        }
        return value;
    }
}
