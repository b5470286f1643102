// Stand-in for Fast Android Networking (com.androidnetworking): not served here; only the members this app calls.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
