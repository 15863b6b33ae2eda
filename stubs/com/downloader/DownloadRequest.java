/*
 * Stand-in for PRDownloader's download request and its builder (the library is not served; see
 * PRDownloader). start() runs an HttpURLConnection GET on the worker, writes the body to
 * dirPath/fileName (a partial file is deleted on failure) and calls the listeners on the main thread:
 * start, progress per chunk, then onDownloadComplete or onError. The requests here cannot be paused or
 * cancelled, so those two listeners are only kept.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public static class Progress {
        public final long currentBytes;
        public final long totalBytes;

        Progress(long currentBytes, long totalBytes) {
            this.currentBytes = currentBytes;
            this.totalBytes = totalBytes;
        }
    }

    public static class Builder {
        private final String url, dirPath, fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartOrResumeListener startListener;
    private OnPauseListener pauseListener;
    private OnCancelListener cancelListener;
    private OnProgressListener progressListener;

    private DownloadRequest(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /**
     * Returns nothing, unlike the library's start(), which returns an int download id used to
     * pause, resume or cancel. Once started here, a request runs to its end.
     */
    public void start(OnDownloadListener listener) {
        PRDownloader.executor.execute(() -> {
            if (startListener != null) main.post(startListener::onStartOrResume);
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = conn.getResponseCode();
                    if (code / 100 != 2) {
                        main.post(() -> listener.onError(new Error("HTTP " + code + " for " + url)));
                        return;
                    }
                    long total = conn.getContentLengthLong();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (progressListener != null) {
                                Progress progress = new Progress(done, total);
                                main.post(() -> progressListener.onProgress(progress));
                            }
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                file.delete();
                main.post(() -> listener.onError(new Error(e.toString())));
            }
        });
    }
}
