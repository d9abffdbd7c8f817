/*
 * Opens a web page screen. It reads a URL and a title from the launching intent's extras, puts
 * them into the arguments of a new WebViewFragment, and shows that fragment with a REPLACE
 * transaction.
 */
package com.zenberel.delivery.client.ui.orders.edit;

import app.core.context.ToolbarActivity;
import app.webview.WebViewFragment;

import android.content.Intent;
import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

public class WebProfileActivity extends ToolbarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String url = null;
        String title = null;
        // Without extras, both values stay null and are still passed to the fragment as null
        // arguments.
        if (extras != null) {
            url = extras.getString("URL_EXTRA");
            title = extras.getString("TITLE_EXTRA_EXTRA");
        }

        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle fragmentArguments = new Bundle();

        fragmentArguments.putString("FRAGMENT_ARGUMENT_URL", url);
        fragmentArguments.putString("FRAGMENT_ARGUMENT_TITLE", title);
        webViewFragment.setArguments(fragmentArguments);
        showFragment(webViewFragment, true, false, BaseActivity.TransactionType.REPLACE);
    }
}
