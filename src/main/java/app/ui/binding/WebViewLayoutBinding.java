package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * Root, toolbar and web view are required; header, content and footer may be null, so check them
 * before use.
 */
public final class WebViewLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView webView;
    @Nullable
    public final ButtonLayoutBinding headerBinding;
    @Nullable
    public final TextLayoutBinding contentBinding;
    @Nullable
    public final LinearLayout footerLayout;

    public WebViewLayoutBinding(
        @NonNull final LinearLayout rootLayout,
        @NonNull final Toolbar toolbar,
        @NonNull final WebView webView,
        @Nullable final ButtonLayoutBinding headerBinding,
        @Nullable final TextLayoutBinding contentBinding,
        @Nullable final LinearLayout footerLayout
    ) {
        super();
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the root layout given to the constructor, not the web view.
        return this.rootLayout;
    }
}
