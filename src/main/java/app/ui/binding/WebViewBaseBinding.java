/*
 * Abstract base for a web view screen binding. It receives a progress bar, a FrameLayout and a
 * WebView, exposes the FrameLayout as container, and passes the component, root view and field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public WebViewBaseBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar,
                              FrameLayout frameLayout, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.container = frameLayout;
    }
}
