/*
 * Binds web_view_layout: a LinearLayout root holding a toolbar and a WebView, plus an optional
 * header, content section and footer. inflate inflates without attaching, adds the view to parent
 * when asked, and then hands the inflated root to bind. bind finds each view by id. It wraps the
 * header in a ButtonLayoutBinding and the content in a TextLayoutBinding, both with variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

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
        return this.rootLayout;
    }

    @NonNull
    public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself rather than parent, so
        // bind receives the right view; attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.web_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewLayoutBinding bind(@NonNull View rootView) {
        // findViewById returns null when the id is absent, and that is what makes header and
        // content optional. Toolbar and WebView are passed on exactly as found.
        LinearLayout header = rootView.findViewById(R.id.web_view_header);
        LinearLayout content = rootView.findViewById(R.id.web_view_content);
        // The header's button and title, and the content's title, are looked up inside their own
        // section rather than the whole tree. A missing footer is simply stored as null.
        return new WebViewLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar),
            rootView.findViewById(R.id.web_view),
            header == null ? null : new ButtonLayoutBinding(header, (Button) header.findViewById(R.id.web_view_header_button),
                (TextView) header.findViewById(R.id.web_view_header_title), 0),
            content == null ? null : new TextLayoutBinding(content, (TextView) content.findViewById(R.id.web_view_content_title), 0),
            rootView.findViewById(R.id.web_view_footer));
    }
}
