/*
 * Bundles many small test-menu callbacks into one Function0 chosen by kind. Most kinds return a
 * fixed label string, and several return Unit without doing anything. A few kinds act: kind 4
 * throws, kind 7 logs a non-fatal exception, kinds 16, 17 and 19 log a message with another
 * instance attached, and kind 28 builds a colour set. Any kind outside 0 to 28 falls through to
 * the default and returns Unit.
 */
package com.zenberel.delivery.client.ui.test_utils.list;

import com.talledor.base.ui.compose.theme.Palette;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

import ru.mibetec.base.utils.CompletableUtils;

import theme.PaletteColors;

public final class TestUtilsListAction2 implements Function0 {
    public final int kind;

    public TestUtilsListAction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Show NPS survey";
            case 1:
                return "Show NPS survey with previous score";
            case 2:
                return "Reset onboarding status";
            case 3:
                return "Simulate crash";
            case 4:
                // The exception is not caught here and propagates out of invoke to the caller.
                throw new RuntimeException("Test exception");
            case 5:
                return "Show test alert";
            case 6:
                return "Simulate non-fatal error";
            case 7:
                // The exception is created and handed to logException rather than thrown, so
                // invoke still returns normally.
                CompletableUtils.logException(new Exception("Test non-fatal exception"));
                return Unit.INSTANCE;
            case 8:
                return "Reload all configs";
            case 9:
                return "Set app icon";
            case 10:
                return "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0432\u0435\u0431-\u0441\u0442\u0440\u0430\u043d\u0438\u0446\u0443, \u043f\u043e\u0434\u043f\u0438\u0441\u0430\u043d\u043d\u0443\u044e \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u043c \u043c\u0438\u043d\u0446\u0438\u0444\u0440\u044b";
            case 11:
                return "Show In-App Review";
            case 12:
                return "Override configs";
            case 13:
                return "Copy push token";
            case 14:
                return "Show random snackbar";
            case 15:
                return Unit.INSTANCE;
            case 16:
                // The attached instance has kind 24, whose invoke returns the label Pressed
                // snackbar button.
                Logger.log("Snackbar test", new TestUtilsListAction2(24));
                return Unit.INSTANCE;
            case 17:
                Logger.log("Snackbar test", new TestUtilsListAction2(24));
                return Unit.INSTANCE;
            case 18:
                return "Show Update Required";
            case 19:
                // The attached instance has kind 22, whose invoke returns the label Shown.
                Logger.log("Snackbar test", new TestUtilsListAction2(22));
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return "Show Update Available";
            case 22:
                return "Shown";
            case 23:
                return "Failed to update configs";
            case 24:
                return "Pressed snackbar button";
            case 25:
                return "Custom Input Layout tests";
            case 26:
                return "Show standalone survey";
            case 27:
                return Unit.INSTANCE;
            case 28:
                // Passes true and the BLUE palette to createColors and returns the result. This is
                // the only kind whose return value is neither a string nor Unit.
                return PaletteColors.createColors(true, Palette.BLUE);
            default:
                return Unit.INSTANCE;
        }
    }
}
