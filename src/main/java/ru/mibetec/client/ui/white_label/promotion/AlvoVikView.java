package ru.mibetec.client.ui.white_label.promotion;

import moxy.MvpView;

/**
 * Every method here has a matching command class and forwarding method in
 * AlvoVikViewState.
 */
public interface AlvoVikView extends MvpView {
    void setCancelButtonText(String text);

    void setExampleMessage(String text);

    void setTitle(String text);

    void setText(String text);

    void setExampleCaption(String text);

    void setExampleTitle(String text);

    void setOkButtonText(String text);
}
