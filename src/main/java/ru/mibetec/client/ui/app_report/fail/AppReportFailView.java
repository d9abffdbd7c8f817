/*
 * View contract for the fail screen: setters for the button, body and title text.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.MvpView;

public interface AppReportFailView extends MvpView {
   void setButtonText(String text);

   void setText(String text);

   void setTitleText(String text);
}
