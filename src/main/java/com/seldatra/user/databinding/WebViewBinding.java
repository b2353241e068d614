/*
 * Holds an included toolbar binding and a WebView, storing both and registering the toolbar as a
 * contained child so its rebinds go through this binding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;

    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.webView = webView;
    }


}
