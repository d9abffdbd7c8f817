/*
 * MVP view contract whose only command is exit.
 */
package ru.mibetec.client.ui.app_report;

import moxy.MvpView;

public interface AppReportView extends MvpView {
   void exit();
}
