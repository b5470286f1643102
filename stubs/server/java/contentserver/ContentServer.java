// Stand-in for the app's content servers, which are not served here. It replaces, from the data
// files in stubs/server/data:
//   - the content API at http://203.0.113.10 (myzgos/api/v2/public/categories and .../items:
//     backgrounds, splash image, typography, quote categories, quote version, quotes, fonts),
//   - the text-border API at http://content-server.example/
//     (ralretia_textonphoto/api/getAllTextBorderCategory.php),
//   - the border images at http://cdn.example/borders/ and http://media.example/textonphoto/,
//   - the Unsplash photo search (search/photos),
//   - the image and font files behind them, which the app loads as "https://" + icon.
// It listens on 127.0.0.1 only: HTTP on the given port, HTTPS (certificate made by keytool at start)
// on the next one. The app is pointed at it by the system property "content.server".
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start(int)} (0 = free ports) and stop with {@link #stop()}; or run
 * {@code main <port> [certificate dir]} standalone. Category ids are unique across modules, so
 * "items" is answered from one list by category and "categories" from one list by module.
 */
public final class ContentServer {
    /** Password of the key store and of the trust store written at start. */
    public static final String STORE_PASSWORD = "changeit";

    private static final String API = "/myzgos/api/v2/public/";
    private static final String BORDERS_API = "/ralretia_textonphoto/api/getAllTextBorderCategory.php";
    private static final int DEFAULT_PER_PAGE = 15;
    private static final int SEARCH_PER_PAGE = 10;
    private static final int SEARCH_MAX_PER_PAGE = 30;
    /** Custom fields whose value is a file path, like "icon". */
    private static final List<String> PATH_FIELDS = Arrays.asList("quote_image");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService executor;
    private static File certDir;
    private static boolean log;

    private static Path dataDir;
    private static JsonArray categories;
    private static JsonArray items;
    private static JsonArray textBorders;
    private static JsonArray photos;

    private ContentServer() {
    }

    /** Starts HTTP on port and HTTPS on port + 1 (both free ports when port is 0); returns the HTTP base URL. */
    public static synchronized String start(int port) {
        return start(port, port == 0 ? 0 : port + 1);
    }

    public static synchronized String start(int port, int httpsPort) {
        if (http != null) {
            return baseUrl();
        }
        try {
            loadData();
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            http.createContext("/", ContentServer::handle);
            http.setExecutor(executor);
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(serverSslContext()));
            https.createContext("/", ContentServer::handle);
            https.setExecutor(executor);
            http.start();
            https.start();
            return baseUrl();
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("content server did not start: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        http = null;
        https = null;
        executor = null;
    }

    /** "http://127.0.0.1:PORT": the value for the app's "content.server" setting. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static synchronized String httpsBaseUrl() {
        return "https://" + httpsAuthority();
    }

    /** PKCS12 trust store holding the HTTPS certificate (password {@link #STORE_PASSWORD}). */
    public static synchronized File trustStore() {
        return new File(certDir, "truststore.p12");
    }

    private static String httpsAuthority() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    // ---- certificate ---------------------------------------------------------------------------

    /**
     * Makes the key pair and certificate with keytool once per JVM, in the directory named by the
     * property "content.server.certs" (else a new temporary directory), and writes the trust store
     * beside it. The directory is noted in the property "content.server.certs.made", so a second
     * start (or a second class loader, as in Robolectric sandboxes) reuses the certificate that
     * the JVM may already trust.
     */
    private static SSLContext serverSslContext() throws Exception {
        File keyStore;
        String made = System.getProperty("content.server.certs.made");
        if (certDir == null && made != null && new File(made, "truststore.p12").isFile()) {
            certDir = new File(made);
        }
        if (certDir == null) {
            String dir = System.getProperty("content.server.certs");
            File d = dir != null ? new File(dir) : Files.createTempDirectory("content-server").toFile();
            d.mkdirs();
            File ks = new File(d, "server.p12");
            File crt = new File(d, "server.crt");
            File ts = new File(d, "truststore.p12");
            ks.delete();
            crt.delete();
            ts.delete();
            if (dir == null) {
                for (File f : new File[] {d, ks, crt, ts}) {
                    f.deleteOnExit();
                }
            }
            keytool("-genkeypair", "-alias", "content-server", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "365", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", ks.getPath(),
                    "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "content-server", "-keystore", ks.getPath(),
                    "-storepass", STORE_PASSWORD, "-file", crt.getPath());
            keytool("-importcert", "-noprompt", "-alias", "content-server", "-file", crt.getPath(),
                    "-storetype", "PKCS12", "-keystore", ts.getPath(), "-storepass", STORE_PASSWORD);
            certDir = d;
            System.setProperty("content.server.certs.made", d.getAbsolutePath());
        }
        keyStore = new File(certDir, "server.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(keyStore.toPath())) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        // Conscrypt when it is on the class path (a Robolectric JVM, which puts Conscrypt first
        // among the providers; the JDK's own TLS then fails: its classes load and its handshakes
        // run against Conscrypt's EC classes), else the JDK's TLS.
        Provider conscrypt = null;
        try {
            conscrypt = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            // not on the class path
        }
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt)
                : SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        command.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = p.getInputStream().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed: " + out.toString("UTF-8"));
        }
    }

    // ---- data ------------------------------------------------------------------------------------

    /** The data directory: property "content.server.data", else stubs/server/data under the working directory. */
    private static void loadData() throws IOException {
        String dir = System.getProperty("content.server.data");
        Path d = Paths.get(dir != null ? dir : "stubs/server/data").toAbsolutePath().normalize();
        if (!Files.isDirectory(d)) {
            throw new IOException("no data directory " + d + " (set -Dcontent.server.data)");
        }
        dataDir = d;
        categories = readArray(d.resolve("categories.json"));
        items = new JsonArray();
        try (Stream<Path> files = Files.list(d)) {
            for (Path p : (Iterable<Path>) files.sorted()::iterator) {
                String name = p.getFileName().toString();
                if (name.startsWith("items") && name.endsWith(".json")) {
                    items.addAll(readArray(p));
                }
            }
        }
        textBorders = readArray(d.resolve("textborders.json"));
        photos = readArray(d.resolve("photos.json"));
    }

    private static JsonArray readArray(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonArray();
        }
    }

    // ---- requests ----------------------------------------------------------------------------------

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (log) {
                System.out.println(method + " " + ex.getRequestURI());
            }
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(API + "categories")) {
                sendJson(ex, page(select(categories, "module_id", q.get("module")), q));
            } else if (path.equals(API + "items")) {
                sendJson(ex, page(select(items, "category_id", q.get("category")), q));
            } else if (path.equals(BORDERS_API)) {
                sendJson(ex, textBorders);
            } else if (path.equals("/search/photos")) {
                sendJson(ex, search(ex, q));
            } else if (path.startsWith("/files/")) {
                sendFile(ex, path.substring(1));
            } else if (path.startsWith("/borders/")) {
                sendFile(ex, "files/borders/" + path.substring("/borders/".length()));
            } else if (path.startsWith("/textonphoto/")) {
                sendFile(ex, "files/borders/" + path.substring("/textonphoto/".length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Query parameters; a parameter with an empty name (the app sends "?&per_page=-1") is ignored. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String name = decode(eq < 0 ? part : part.substring(0, eq));
            String value = eq < 0 ? "" : decode(part.substring(eq + 1));
            if (!name.isEmpty()) {
                map.put(name, value);
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        try {
            return Integer.parseInt(q.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Copies of the rows whose key equals value (none when value is missing or not a number), with host-less paths made into host + path. */
    private static List<JsonObject> select(JsonArray rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        int id;
        try {
            id = Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return out;
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(key) && row.get(key).getAsInt() == id) {
                out.add(withHost(row.deepCopy()));
            }
        }
        return out;
    }

    /** "icon" and path custom fields hold paths in the data; the app prepends "https://", so they become "127.0.0.1:PORT/path". */
    private static JsonObject withHost(JsonObject row) {
        if (row.has("icon") && !row.get("icon").getAsString().isEmpty()) {
            row.addProperty("icon", httpsAuthority() + "/" + row.get("icon").getAsString());
        }
        if (row.has("custom_fields") && row.get("custom_fields").isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray("custom_fields")) {
                JsonObject field = e.getAsJsonObject();
                String value = field.get("custom_field_value").getAsString();
                if (PATH_FIELDS.contains(field.get("name").getAsString()) && !value.isEmpty()) {
                    field.addProperty("custom_field_value", httpsAuthority() + "/" + value);
                }
            }
        }
        return row;
    }

    /** {"data":{"data":[...],"meta":{...}}}; per_page=-1 means all, otherwise page and per_page cut the list. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> q) {
        int perPage = intParam(q, "per_page", DEFAULT_PER_PAGE);
        int page = Math.max(1, intParam(q, "page", 1));
        int lastPage = 1;
        List<JsonObject> shown = rows;
        if (perPage < 0) {
            page = 1;
        } else {
            if (perPage == 0) {
                perPage = DEFAULT_PER_PAGE;
            }
            lastPage = Math.max(1, (rows.size() + perPage - 1) / perPage);
            int from = Math.min(rows.size(), (page - 1) * perPage);
            shown = rows.subList(from, Math.min(rows.size(), from + perPage));
        }
        JsonArray list = new JsonArray();
        shown.forEach(list::add);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", lastPage);
        meta.addProperty("per_page", perPage < 0 ? rows.size() : perPage);
        meta.addProperty("total", rows.size());
        JsonObject inner = new JsonObject();
        inner.add("data", list);
        inner.add("meta", meta);
        JsonObject outer = new JsonObject();
        outer.add("data", inner);
        return outer;
    }

    /**
     * Unsplash-shaped search over photos.json: a photo matches when one of the query's words is
     * one of its tags or a word of its name. Any client_id is accepted. Photo URLs are absolute,
     * on the scheme and address the request came in on.
     */
    private static JsonObject search(HttpExchange ex, Map<String, String> q) {
        List<String> words = new ArrayList<>();
        for (String w : q.getOrDefault("query", "").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : photos) {
            JsonObject photo = e.getAsJsonObject();
            List<String> names = new ArrayList<>(Arrays.asList(
                    photo.get("name").getAsString().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
            photo.getAsJsonArray("tags").forEach(t -> names.add(t.getAsString().toLowerCase(Locale.ROOT)));
            if (words.stream().anyMatch(names::contains)) {
                found.add(photo);
            }
        }
        int perPage = Math.min(SEARCH_MAX_PER_PAGE, intParam(q, "per_page", SEARCH_PER_PAGE));
        if (perPage <= 0) {
            perPage = SEARCH_PER_PAGE;
        }
        int page = Math.max(1, intParam(q, "page", 1));
        String base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
                + "127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * perPage; i < found.size() && i < page * perPage; i++) {
            JsonObject photo = found.get(i);
            String url = base + photo.get("file").getAsString();
            JsonObject urls = new JsonObject();
            urls.addProperty("regular", url);
            urls.addProperty("small", url);
            urls.addProperty("thumb", url);
            JsonObject r = new JsonObject();
            r.add("id", photo.get("id"));
            r.add("width", photo.get("width"));
            r.add("height", photo.get("height"));
            r.add("urls", urls);
            results.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.addProperty("total_pages", (found.size() + perPage - 1) / perPage);
        out.add("results", results);
        return out;
    }

    // ---- responses ---------------------------------------------------------------------------------

    private static void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendFile(HttpExchange ex, String relative) throws IOException {
        Path file = dataDir.resolve(relative).normalize();
        if (!file.startsWith(dataDir.resolve("files")) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".ttf") ? "font/ttf" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * java contentserver.ContentServer [port, default 8765] [certificate dir, default
     * target/content-server]: serves until killed; HTTPS is on port + 1.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        if (System.getProperty("content.server.certs") == null) {
            System.setProperty("content.server.certs", args.length > 1 ? args[1] : "target/content-server");
        }
        log = true;
        String base = start(port);
        System.out.println("content server: " + base + " and " + httpsBaseUrl() + " (data " + dataDir + ")");
        System.out.println("app setting:    -Dcontent.server=" + base);
        System.out.println("trust store:    -Djavax.net.ssl.trustStore=" + trustStore().getAbsolutePath()
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
