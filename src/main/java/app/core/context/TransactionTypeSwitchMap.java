/*
 * Maps each BaseActivity.TransactionType ordinal to a case number for switch statements: REPLACE
 * gives 1, ADD gives 2, and any other constant stays 0.
 */
package app.core.context;

import com.zenberel.delivery.client.ui.BaseActivity;

public abstract class TransactionTypeSwitchMap {

    public static final int[] $SwitchMap$com$zenberel$delivery$client$ui$BaseActivity$TransactionType = new int[BaseActivity.TransactionType.values().length];

    static {
        // Catching NoSuchFieldError means a constant missing from the enum at runtime leaves its
        // slot 0 instead of failing class initialization.
        try {
            $SwitchMap$com$zenberel$delivery$client$ui$BaseActivity$TransactionType[BaseActivity.TransactionType.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$zenberel$delivery$client$ui$BaseActivity$TransactionType[BaseActivity.TransactionType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
