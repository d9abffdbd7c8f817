/*
 * Shows a web page in a WebView on a BaseFragment screen. onCreate reads the URL and title from
 * the fragment arguments, onCreateView inflates the layout and configures the WebView, and
 * onViewCreated asks the loader to authenticate with the URL and subscribes two callbacks on the
 * main thread. The pause, resume and destroy lifecycle calls are forwarded to the WebView.
 */
package app.webview;

import auth.AuthProvider;
import app.auth.session.AuthRepository;
import app.core.context.BaseFragment;
import app.localization.TranslationStrings;
import app.scheduling.AppSchedulers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibetec.client.ui.cancel_order.CallbackAdapter;
import ru.mibetec.client.ui.orders_list.menu.MenuFunctionAdapter;

public class WebViewFragment extends BaseFragment {

  public static final String FRAGMENT_ARGUMENT_URL = "FRAGMENT_ARGUMENT_URL";
  public static final String FRAGMENT_ARGUMENT_TITLE = "FRAGMENT_ARGUMENT_TITLE";

  /**
   * Must be an AuthRepository by the time onViewCreated runs, since it is cast there.
   */
  public AuthProvider loader;
  public WebView webView;
  public TranslationStrings disposables;

  public String url;
  public String title;

  @Override
  public final String getScreenName() {
    return "web_view_screen";
  }

  @Override
  public final String getScreenTitle() {
    // Null when the arguments lack the URL key, even if a title was supplied.
    return title;
  }

  @Override
  public final Integer getNavigationIconRes() {
    return R.drawable.ic_back;
  }

  @Override
  public final void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle bundle = getArguments();

    // The title is read only when the URL key is present; getString falls back to an empty string
    // when a key is absent or maps to null.
    if (bundle != null && bundle.containsKey(FRAGMENT_ARGUMENT_URL)) {
      url = bundle.getString(FRAGMENT_ARGUMENT_URL, "");
      title = bundle.getString(FRAGMENT_ARGUMENT_TITLE, "");
    }
    setHasOptionsMenu(true);
  }

  @Nullable
  @Override
  public final View onCreateView(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState
  ) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.webview, container, false);
    webView = view.findViewById(R.id.web_view);
    webView.setWebChromeClient(new WebChromeClient());

    webView.setWebViewClient(new WebViewClient());
    // Pages are fetched from the network, not from the cache.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    return view;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // webView is null if onCreateView never ran.
    if (webView != null) {
      webView.destroy();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Runs after onCreate, so url is set when the URL argument was given; otherwise null is passed
    // to authenticateWithUrl.
    super.onViewCreated(view, savedInstanceState);
    ((AuthRepository) loader)
      .authenticateWithUrl(url)
      .observeOn(AppSchedulers.mainThreadScheduler)
      .subscribe(new MenuFunctionAdapter(this, 10), new CallbackAdapter(this, 11));
  }
}
