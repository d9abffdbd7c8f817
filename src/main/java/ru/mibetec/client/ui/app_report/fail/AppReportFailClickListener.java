/*
 * Click handler for the fail screen that turns an action code, fixed at construction, into one
 * presenter call on the fragment.
 */
package ru.mibetec.client.ui.app_report.fail;

import android.view.View;

import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;

public final class AppReportFailClickListener implements View.OnClickListener {
   public final AppReportFailFragment fragment;
   public final int action;

   public AppReportFailClickListener(AppReportFailFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      AppReportFailFragment currentFragment = this.fragment;
      // Action 0 calls retryClick; any other value, for example 1 or -1, falls through to
      // backClick.
      switch(this.action) {
      case 0:
         (currentFragment.createPresenter()).retryClick();
         return;
      default:
         (currentFragment.createPresenter()).backClick();
      }
   }
}
