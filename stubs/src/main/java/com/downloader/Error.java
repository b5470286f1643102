// Stand-in for PRDownloader (com.downloader): not served here; only the members this app calls.
package com.downloader;

/** Why a download failed: an HTTP error answer from the server, or a connection/IO failure. */
public class Error {
    private final boolean serverError;
    private final String message;

    Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + (serverError ? "server" : "connection") + ": " + message + "}";
    }
}
