/*
 * Click handler for the report screen that maps an action code, fixed at construction, to exactly
 * one presenter call on the fragment.
 */
package ru.mibetec.client.ui.app_report.report;

import android.view.View;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;

public final class AppReportClickListener implements View.OnClickListener {
   public final AppReportFragment fragment;
   public final int action;

   public AppReportClickListener(AppReportFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AppReportFragment currentFragment = this.fragment;
      // Codes: 0 topic, 1 submit, 2 screenshot button, 3 delete screenshot. Any other value, for
      // example 4, calls backClick, so an unknown code acts as back rather than failing.
      switch(this.action) {
      case 0:
         (currentFragment.createPresenter()).topicClick();
         return;
      case 1:
         (currentFragment.createPresenter()).submitClick();
         return;
      case 2:
         (currentFragment.createPresenter()).screenshotButtonClick();
         return;
      case 3:
         (currentFragment.createPresenter()).deleteScreenshotClick();
         return;
      default:
         (currentFragment.createPresenter()).backClick();
      }
   }
}
