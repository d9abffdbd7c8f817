/*
 * Implements the map view by recording each call as a command and forwarding it to every attached
 * view. Each method builds a command holding its arguments and hands it to
 * viewCommands.beforeApply, so the queue holds it for views that attach later. Only if at least
 * one view is attached does it call the same method on each view and then call afterApply. With no
 * view attached, the call is only queued and nothing reaches the screen until a view attaches and
 * the queue is replayed.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class DetailOrderMapViewState extends MvpViewState implements DetailOrderMapView {
   @Override
   public void appendPopup(String text) {
      // The text is stored in the command before any view sees it, so a view that attaches after
      // this call can still receive it on replay.
      DetailOrderMapView$$State$AppendPopupCommand command = new DetailOrderMapView$$State$AppendPopupCommand(this, text);
      this.viewCommands.beforeApply(command);
      // hasNotView is true when no view is attached; in that case afterApply is skipped and the
      // command stays as beforeApply left it.
      if (!this.hasNotView()) {
         // Every attached view gets the same call, in the iteration order of the views collection.
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.appendPopup(text);
         }

         // afterApply runs only after all views have had the call, so the command's strategy can
         // then keep it in the queue or drop it.
         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void centerCamera() {
      // The command has no arguments, so it only records that centering was requested.
      DetailOrderMapView$$State$CenterCameraCommand command = new DetailOrderMapView$$State$CenterCameraCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.centerCamera();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void hideFabCourierRoute() {
      // This command and the showFabCourierRoute one go through the same queue, so their queued
      // order decides which one a newly attached view applies last.
      DetailOrderMapView$$State$HideFabCourierRouteCommand command = new DetailOrderMapView$$State$HideFabCourierRouteCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.hideFabCourierRoute();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void hidePopup() {
      // This command shares one queue with appendPopup, so replay keeps the order of popup text
      // and hiding.
      DetailOrderMapView$$State$HidePopupCommand command = new DetailOrderMapView$$State$HidePopupCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.hidePopup();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void hideUpdateTime() {
      // This command shares one queue with setUpdateTime, so a replaying view sees showing and
      // hiding in queued order.
      DetailOrderMapView$$State$HideUpdateTimeCommand command = new DetailOrderMapView$$State$HideUpdateTimeCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.hideUpdateTime();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void onDetailsTopBlockHeightMeasured(int height) {
      // The measured height is passed on unchanged; no range check is made here, so zero or
      // negative values go through as given.
      DetailOrderMapView$$State$OnDetailsTopBlockHeightMeasuredCommand command = new DetailOrderMapView$$State$OnDetailsTopBlockHeightMeasuredCommand(this, height);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.onDetailsTopBlockHeightMeasured(height);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void onViewItemListUpdate(List items) {
      // The interface declares List<MarkerViewItem>, but the parameter here is a raw List; the
      // same list object goes to the command constructor and to each view.
      DetailOrderMapView$$State$OnViewItemListUpdateCommand command = new DetailOrderMapView$$State$OnViewItemListUpdateCommand(this, items);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.onViewItemListUpdate(items);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void setBottomPanelPosition(BottomPanelPosition position) {
      // A null position is not rejected here; it is stored in the command and forwarded as given.
      DetailOrderMapView$$State$SetBottomPanelPositionCommand command = new DetailOrderMapView$$State$SetBottomPanelPositionCommand(this, position);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.setBottomPanelPosition(position);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void setFabIconState(FabIconState state) {
      DetailOrderMapView$$State$SetFabIconStateCommand command = new DetailOrderMapView$$State$SetFabIconStateCommand(this, state);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.setFabIconState(state);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void setMapPosition(double latitude, double longitude, float zoom, boolean animated) {
      // All four arguments are captured in one command, so a replay repeats them as a single call,
      // e.g. latitude 55.75, longitude 37.62, zoom 15f, animated true.
      DetailOrderMapView$$State$SetMapPositionCommand command = new DetailOrderMapView$$State$SetMapPositionCommand(this, latitude, longitude, zoom, animated);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.setMapPosition(latitude, longitude, zoom, animated);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void setMessagesCount(int count) {
      // The count is forwarded unchanged, and zero is passed like any other value.
      DetailOrderMapView$$State$SetMessagesCountCommand command = new DetailOrderMapView$$State$SetMessagesCountCommand(this, count);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.setMessagesCount(count);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void setUpdateTime(String time) {
      // No parsing or formatting happens here; views get exactly the string that was passed.
      DetailOrderMapView$$State$SetUpdateTimeCommand command = new DetailOrderMapView$$State$SetUpdateTimeCommand(this, time);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.setUpdateTime(time);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public void showFabCourierRoute() {
      // A later hideFabCourierRoute call follows this one in the queue, so a replay applies both
      // in the order they were made.
      DetailOrderMapView$$State$ShowFabCourierRouteCommand command = new DetailOrderMapView$$State$ShowFabCourierRouteCommand(this);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            DetailOrderMapView view = (DetailOrderMapView)iterator.next();
            view.showFabCourierRoute();
         }

         this.viewCommands.afterApply(command);
      }
   }
}
