/*
 * Listener for two user actions: going back and retrying.
 */
package ru.mibetec.client.ui.app_report;

public interface AppReportRetryListener {
   void backClick();

   void retryClick();
}
