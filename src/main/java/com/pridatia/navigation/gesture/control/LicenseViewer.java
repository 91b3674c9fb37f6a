/*
 * Shows a page loaded from a decoded URL in a WebView that fills the activity, with an up arrow in
 * the action bar that closes it.
 */
package com.pridatia.navigation.gesture.control;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.HostActivity;
import unnamed.StringDecoder;
import androidx.appcompat.app.ActionBar;

public final class LicenseViewer extends HostActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar toolbarController = getSupportActionBar();
        if (toolbarController != null)
            toolbarController.setDisplayShowHomeEnabled(true);

        toolbarController = getSupportActionBar();
        if (toolbarController != null)
            toolbarController.setDisplayHomeAsUpEnabled(true);

        setTitle(getText(R.string.licenses));

        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(StringDecoder.decode(-262537502895L));
        setContentView(webView);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        StringDecoder.decode(-438631162031L);
        int itemId = item.getItemId();
        // The up arrow finishes the activity; other items go to the superclass, and its answer is
        // returned.
        if (itemId == android.R.id.home)
            finish();
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

}
