/*
 * Hosts one fragment that gets a URL and a title from the launching Intent. onCreate reads both
 * extras and copies them into an argument Bundle under fixed keys, with the copy-blocking flag set
 * to false. It attaches the Bundle to the fragment and passes the fragment to showFragment as a
 * REPLACE transaction.
 */
package com.zenberel.delivery.client.ui.service;

import app.chat.UnavailableChatPresenter;

import app.core.context.ToolbarActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenberel.delivery.client.ui.BaseActivity;

public class WebViewActivity extends ToolbarActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that null goes into the
        // fragment arguments unchanged.
        String url = getIntent().getStringExtra("extras.url");
        String title = getIntent().getStringExtra("extras.title");
        Fragment fragment = new UnavailableChatPresenter();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_ARGUMENT_URL", url);
        arguments.putString("FRAGMENT_ARGUMENT_TITLE", title);
        arguments.putBoolean("FRAGMENT_BLOCK_COPY", false);
        fragment.setArguments(arguments);
        showFragment(fragment, true, false, BaseActivity.TransactionType.REPLACE);
    }
}
