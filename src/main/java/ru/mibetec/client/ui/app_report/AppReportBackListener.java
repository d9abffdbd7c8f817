/*
 * Callback with one method, backClick, for a back action.
 */
package ru.mibetec.client.ui.app_report;

public interface AppReportBackListener {
   void backClick();
}
