/*
 * The screen operations the tips presenter uses: loading state, URL loading and error text.
 */
package ru.mibetec.client.ui.cloudtips;

import moxy.MvpView;

public interface CloudTipsView extends MvpView {
   void hideLoading();

   void loadUrl(String url);

   void showError(String text);

   void showLoading();
}
