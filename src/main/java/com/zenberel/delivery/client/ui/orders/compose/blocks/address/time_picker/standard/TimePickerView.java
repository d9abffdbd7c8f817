/*
 * Declares the calls a presenter can make on the time-picker screen: dismissal, error display,
 * button state and text, the title texts, three lists with their selected positions, and
 * vibration.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import java.util.List;

import moxy.MvpView;

public interface TimePickerView extends MvpView {
    void dismiss(boolean animated);

    void hideError();

    void setButtonState(boolean enabled);

    void setButtonText(String text);

    void setDateTitle(String text);

    void setEndTimeTitle(String text);

    void setSelectedPositions(Integer num, Integer num2, Integer num3);

    void setStartTimeTitle(String text);

    void setTitle(String title);

    void setViewModel(List list, List list2, List list3);

    void showError(String errorText);

    void vibrate();
}
