/*
 * Callback that reports whether a submit ended in failure or in success.
 */
package ru.mibetec.client.ui.app_report;

public interface AppReportSubmitCallback {
   void submitFail();

   void submitSuccess();
}
