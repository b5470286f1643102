package com.ralretia.textonphoto.utils;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

/**
 * The one setting that points the app at another content server: the system property
 * "content.server", e.g. "http://127.0.0.1:8765" (optionally "http://KEY@127.0.0.1:8765" to give a
 * photo-search access key). Unset, every URL and key stays as the code wrote it.
 */
public class ServerSetting {
    public static final String PROPERTY = "content.server";

    /**
     * The fixed hosts the code names for its content API, text borders, border images and photo
     * search.
     */
    private static final List<String> HOSTS = Arrays.asList("203.0.113.10", "content-server.example",
            "cdn.example", "media.example", "api.unsplash.com");

    /**
     * Swaps the scheme, host and port of a URL on one of the fixed hosts for the setting's; the
     * path and query stay. Example: "http://cdn.example/borders/a.png" with the setting
     * "http://127.0.0.1:8765" gives "http://127.0.0.1:8765/borders/a.png".
     */
    public static String url(String url) {
        URI server = server();
        if (server == null || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int end = start < 0 ? -1 : url.indexOf('/', start + 3);
        String host = start < 0 ? null : end < 0 ? url.substring(start + 3) : url.substring(start + 3, end);
        if (!HOSTS.contains(host)) {
            return url;
        }
        return server.getScheme() + "://" + server.getHost() + (server.getPort() < 0 ? "" : ":" + server.getPort())
                + (end < 0 ? "" : url.substring(end));
    }

    /**
     * The photo-search access key: the setting's user part, "local" when it has none, or the
     * code's key when the setting is unset.
     */
    public static String key(String codeKey) {
        URI server = server();
        if (server == null) {
            return codeKey;
        }
        return server.getUserInfo() == null ? "local" : server.getUserInfo();
    }

    private static URI server() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? null : URI.create(value.trim());
    }
}
