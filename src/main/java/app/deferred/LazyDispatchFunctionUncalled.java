// LazyDispatchFunction's second constructor and its kind 2, which no caller in this app builds (UpdateCheckAction
// builds kind 0 only). Moved here unchanged from LazyDispatchFunction.java; out of the build (README)
package app.deferred;

import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter;

abstract class LazyDispatchFunctionUncalled {
   public int kind;
   public Object target;
   public boolean firstFlag;
   public boolean secondFlag;

   public LazyDispatchFunctionUncalled(boolean bool, RecipientPointsPagePresenter recipientPointsPagePresenter, boolean bool1) {
      this.kind = 2;
      this.firstFlag = bool;
      this.target = recipientPointsPagePresenter;
      this.secondFlag = bool1;
   }

   public final Object uncalledKinds() {
      switch (this.kind) {
         // Every kind other than 0 lands here. Only the second constructor sets 2, and its
         // argument order matches updatePage
         default:
            return RecipientPointsPagePresenter.updatePage(this.firstFlag, (RecipientPointsPagePresenter)this.target, this.secondFlag);
      }
   }
}
