/*
 * Stand-in for PRDownloader (com.downloader): the library is not served by any registry, so this is a
 * small working replacement with the calls the app makes. initialize(context) sets up the download worker
 * (download() before it throws IllegalStateException); download(url, dirPath, fileName).build() gives a
 * DownloadRequest whose start(listener) fetches the URL into dirPath/fileName.
 */
package com.downloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Only initialize and download exist here; the library's pause, resume and cancel calls are
 * absent.
 */
public class PRDownloader {
    static ExecutorService executor;

    public static synchronized void initialize(Context context) {
        if (executor == null) executor = Executors.newCachedThreadPool();
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        if (executor == null) throw new IllegalStateException("PRDownloader.initialize(context) was not called");
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
