// Stand-in for Fast Android Networking (com.androidnetworking): not served here; only the members this app calls.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    /** "connectionError" (no answer / IO failure) or "responseFromServerError" (HTTP error status). */
    public String getErrorDetail() {
        return errorDetail;
    }
}
