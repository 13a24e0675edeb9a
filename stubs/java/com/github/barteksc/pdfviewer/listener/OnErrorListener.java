// Stand-in for the PDF viewer library's error listener type.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
