/*
 * Records a showSyveVia call with the chosen form type, the list of types offered and whether a
 * select button appears. It replays those three values onto a view in the order they were given.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.base.model.order.OrderFormType;

public class ZenreRixFormTypeView$$State$ShowSyveViaCommand extends ViewCommand<ZenreRixFormTypeMvpView> {
   public final OrderFormType selectedFormType;
   public final List<? extends OrderFormType> availableFormTypes;
   public final boolean showSelectButton;

   /**
    * The list is stored by reference as passed, so changes the caller makes to it afterwards show
    * up when the command replays.
    */
   public ZenreRixFormTypeView$$State$ShowSyveViaCommand(OrderFormType selectedFormType, List availableFormTypes, boolean showSelectButton) {
      // A later showSyveVia replaces this one in the queue, so only the latest selection and
      // button flag are replayed.
      super("showSyveVia", AddToEndSingleStrategy.class);
      this.selectedFormType = selectedFormType;
      this.availableFormTypes = availableFormTypes;
      this.showSelectButton = showSelectButton;
   }

   @Override
   public void apply(ZenreRixFormTypeMvpView mvpView) {
      mvpView.showSyveVia(this.selectedFormType, this.availableFormTypes, this.showSelectButton);
   }
}
