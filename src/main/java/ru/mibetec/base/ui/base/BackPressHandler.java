/*
 * Declares a back-press hook that reports its outcome as a boolean.
 */
package ru.mibetec.base.ui.base;

public interface BackPressHandler {
    boolean onBackPressed();
}
