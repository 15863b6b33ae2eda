/*
 * Stand-in for PRDownloader's OnDownloadListener (the library is not served; see PRDownloader): told on
 * the main thread whether a download finished or failed.
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
