/*
 * Builds, only when invoked as a Kotlin function, a short text that names either the WebView error
 * callback or the URL override callback together with the request's URL.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import kotlin.jvm.functions.Function0;

public final class WebRequestDescriber implements Function0 {
    // 0 describes a received error, any other value a URL override
    public final int kind;
    public final WebResourceRequest request;

    public WebRequestDescriber(WebResourceRequest webResourceRequest, int kind) {
        this.kind = kind;
        this.request = webResourceRequest;
    }

    @Override
    public final Object invoke() {
        Uri url;
        switch (this.kind) {
            case 0:
                // The request is used here without a null check, so this branch needs a non-null
                // request; a null URL is still concatenated, as the text null.
                return "onReceivedError($" + this.request.getUrl() + ')';
            default:
                WebResourceRequest webResourceRequest = this.request;
                String str2 = null;
                // If either the request or its URL is null, str2 stays null and the result reads
                // shouldOverrideUrlLoading(null) instead of throwing.
                if (!(webResourceRequest == null || (url = webResourceRequest.getUrl()) == null)) {
                    str2 = url.toString();
                }
                return "shouldOverrideUrlLoading(" + str2 + ")";
        }
    }
}
