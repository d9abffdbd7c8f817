/*
 * Lists the screen operations the region selection presenter can call; SelectRegionViewState
 * implements each one by queuing a command and forwarding the call.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import moxy.MvpView;

public interface SelectRegionView extends MvpView {
    void showRegularOnboarding();

    void setTitle(String text);

    void exit();

    void updateListItem(int position);

    void setBackButtonState(boolean isVisible);

    void showErrorMessage(String text);

    void displayRegions(List regions);
}
