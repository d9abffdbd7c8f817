/*
 * Listener for back and for submitting an id, topic, comment and screenshot string together.
 */
package ru.mibetec.client.ui.app_report;

public interface AppReportSubmitListener {
   void backClick();

   void submitClick(long id, String topic, String comment, String screenshot);
}
