/*
 * Kotlin Function0 that performs one of five fragment actions, chosen by an integer code fixed at
 * construction. Code 0 fetches the presenter from the fragment's presenter provider and returns
 * it. Codes 1 to 4 change the elevation of the bottom panel or of the app bar and return
 * Unit.INSTANCE, because Function0 must return an object even when there is no result.
 */
package ru.mibetec.client.ui.app_report.report;

import androidx.core.view.P_2;
import androidx.core.view.b0;

import com.google.android.material.appbar.AppBarLayout;
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.mibetec.base.utils.BaseExtensionsKt;

public final class AppReportToolbarAction implements Function0 {
   public final int action;
   public final AppReportFragment fragment;

   public AppReportToolbarAction(AppReportFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int currentAction = this.action;
      AppReportFragment currentFragment = this.fragment;
      AppReportPresenter presenter;
      AppBarLayout appBar;
      float elevation;
      WeakHashMap viewMap;
      // Codes 1 and 3 apply the value dpToPxFromFragment returns for 8, while code 2 and the
      // default apply 0. Every code other than 0 to 3, such as 4, goes to the default branch.
      switch(currentAction) {
      case 0:
         MultiUseHelper helper = AppReportFragment.instanceFactory;
         // The cast requires the provider to yield an AppReportPresenter; any other type fails
         // with ClassCastException.
         presenter = (AppReportPresenter) (currentFragment.getPresenterProvider()).get();
         return presenter;
      case 1:
         helper = AppReportFragment.instanceFactory;
         (currentFragment.getBinding()).bottomPanel.setElevation(BaseExtensionsKt.dpToPxFromFragment(currentFragment, 8));
         return Unit.INSTANCE;
      case 2:
         helper = AppReportFragment.instanceFactory;
         (currentFragment.getBinding()).bottomPanel.setElevation(0.0F);
         return Unit.INSTANCE;
      case 3:
         helper = AppReportFragment.instanceFactory;
         // Unlike cases 1 and 2, the app bar and its value are passed to P_2.s instead of calling
         // setElevation directly.
         appBar = (currentFragment.getBinding()).appBarLayout;
         elevation = BaseExtensionsKt.dpToPxFromFragment(currentFragment, 8);
         viewMap = b0.a;
         P_2.s(appBar, elevation);
         return Unit.INSTANCE;
      default:
         helper = AppReportFragment.instanceFactory;
         appBar = (currentFragment.getBinding()).appBarLayout;
         viewMap = b0.a;
         P_2.s(appBar, 0.0F);
         return Unit.INSTANCE;
      }
   }
}
