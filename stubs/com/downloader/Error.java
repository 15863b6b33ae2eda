/*
 * Stand-in for PRDownloader's Error (the library is not served; see PRDownloader): why a download failed,
 * an HTTP status the server answered or the I/O error met.
 */
package com.downloader;

/**
 * Carries only a message, while the library's Error also offers isServerError() and
 * isConnectionError(), which are absent here.
 */
public class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error: " + message;
    }
}
