package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import java.util.List;

import moxy.MvpView;

/**
 * Every method here must be implemented by TimePickerViewState, which records each call before
 * passing it on.
 */
public interface TimePickerView extends MvpView {
    void dismiss(boolean z);

    void hideError();

    void setButtonState(boolean z);

    void setButtonText(String str);

    void setDateTitle(String str);

    void setEndTimeTitle(String str);

    void setSelectedPositions(Integer num, Integer num2, Integer num3);

    void setStartTimeTitle(String str);

    void setTitle(String str);

    void setViewModel(List list, List list2, List list3);

    void showError(String str);

    void vibrate();
}
