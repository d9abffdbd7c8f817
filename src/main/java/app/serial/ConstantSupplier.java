/*
 * Zero-argument Kotlin function whose kind, fixed at construction, picks a constant message: 19
 * yields "Failed to update config", 20 yields "Client config updated", and any other kind yields
 * null.
 */
package app.serial;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object value;
        Object result;
        switch (this.kind) {
            case 19:
                result = "Failed to update config";
                break;
            case 20:
                result = "Client config updated";
                break;
            default:
                return null;
        }

        value = result;
        return value;
    }
}
