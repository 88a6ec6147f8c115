/*
 * Print adapter that forwards every callback to the adapter created by HelpActivity's WebView, so
 * the print system prints whatever that WebView shows.
 */
package com.soltaren.networksignal;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

class PrintAdapterWrapper extends PrintDocumentAdapter {

    final HelpActivity activity;
    private final PrintDocumentAdapter delegate;

    PrintAdapterWrapper(final HelpActivity activity) {
        super();
        this.activity = activity;
        // The delegate is made once here, so webView must already exist when this wrapper is
        // built, and the printed content stays tied to that WebView.
        this.delegate = activity.webView.createPrintDocumentAdapter();
    }

    @Override
    public void onFinish() {
        delegate.onFinish();
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, metadata);

    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // Pages, destination and callback pass straight through, so the delegate writes the output
        // and reports the result itself.
        delegate.onWrite(pages, destination, cancellationSignal, callback);
    }
}
