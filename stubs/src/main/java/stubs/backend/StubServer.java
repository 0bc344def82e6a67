/*
 * Stand-in for the TV channel back end and its media hosts (media.example, api.media.example,
 * www.media.example, tv-portal.example). Serves the data files under stubs/data over HTTP and
 * HTTPS on 127.0.0.1 and records every request it gets.
 */
package stubs.backend;

import com.sun.net.httpserver.*;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves files from the data folder over HTTP and HTTPS on 127.0.0.1. Both servers share this one
 * handler and a daemon thread pool, and each request's method, raw path, query and body are logged
 * under a lock for requests() to copy. A /v1/Route/get request maps its url parameter to
 * route<url>.json, so url=/tv gives route/tv.json. Other paths map to the same path under the data
 * folder, with index.json added after a trailing slash. A name containing .., a path outside the
 * folder, or a missing file gets a 404 with a JSON message.
 */
public final class StubServer implements HttpHandler {
    private final Path data;
    private final List<String> log = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-backend");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http, https;

    private StubServer(Path data) {
        this.data = data.toAbsolutePath().normalize();
    }

    public static StubServer start(Path dataDir) {
        StubServer s = new StubServer(dataDir);
        try {
            char[] pw = "changeit".toCharArray();
            String ksp = System.getProperty("stub.keystore");
            Path ks = ksp != null ? Path.of(ksp) : s.data.getParent().resolve("target/stub-keystore.p12");
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(ks)) {
                k.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            s.http = HttpServer.create(addr("stub.http.port", 80), 0);
            HttpsServer hs = HttpsServer.create(addr("stub.https.port", 443), 0);
            hs.setHttpsConfigurator(new HttpsConfigurator(ctx));
            s.https = hs;
            for (HttpServer h : List.of(s.http, s.https)) {
                h.createContext("/", s);
                h.setExecutor(s.pool);
                h.start();
            }
            return s;
        } catch (Exception e) {
            s.stop();
            throw new IllegalStateException("stub back end did not start: " + e, e);
        }
    }

    private static InetSocketAddress addr(String prop, int port) {
        return new InetSocketAddress("127.0.0.1", Integer.getInteger(prop, port));
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static Path defaultDataDir() {
        String s = System.getProperty("stub.data");
        if (s != null) return Path.of(s);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path c = d.resolve("stubs/data");
            if (Files.isDirectory(c)) return c;
        }
        throw new IllegalStateException("no stubs/data folder above " + Path.of("").toAbsolutePath());
    }

    public static void main(String[] args) throws InterruptedException {
        Path dir = args.length > 0 ? Path.of(args[0]) : defaultDataDir();
        start(dir);
        System.out.println("Stub back end serving " + dir.toAbsolutePath() + " on http://127.0.0.1:"
                + Integer.getInteger("stub.http.port", 80) + " and https://127.0.0.1:"
                + Integer.getInteger("stub.https.port", 443));
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange x) {
        try (x) {
            URI u = x.getRequestURI();
            String q = u.getRawQuery(), m = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            synchronized (log) {
                log.add(m + " " + u.getRawPath() + (q == null ? "" : "?" + q)
                        + (body.length > 0 ? "\n" + new String(body, UTF_8) : ""));
            }
            String name, miss;
            if (u.getPath().equals("/v1/Route/get")) {
                String url = "";
                for (String p : q == null ? new String[0] : q.split("&"))
                    if (p.startsWith("url=")) url = URLDecoder.decode(p.substring(4), UTF_8);
                name = "route" + url + ".json";
                miss = "Sayfa bulunamadı: " + url.replace("\\", "\\\\").replace("\"", "\\\"");
            } else {
                name = u.getPath().substring(1) + (u.getPath().endsWith("/") ? "index.json" : "");
                miss = "Bulunamadı";
            }
            Path f = data.resolve(name).normalize();
            byte[] b;
            String type;
            int code = 200;
            if (!name.contains("..") && f.startsWith(data) && Files.isRegularFile(f)) {
                b = Files.readAllBytes(f);
                type = type(name, b);
            } else {
                code = 404;
                b = ("{\"message\":\"" + miss + "\"}").getBytes(UTF_8);
                type = "application/json; charset=utf-8";
            }
            x.getResponseHeaders().set("Content-Type", type);
            boolean head = m.equals("HEAD");
            x.sendResponseHeaders(code, head || b.length == 0 ? -1 : b.length);
            if (!head) x.getResponseBody().write(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String type(String n, byte[] b) {
        String e = n.substring(n.lastIndexOf('.') + 1);
        if (n.lastIndexOf('.') > n.lastIndexOf('/')) switch (e) {
            case "json": return "application/json; charset=utf-8";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "ts": return "video/mp2t";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "html": return "text/html; charset=utf-8";
        }
        return b.length > 3 && (b[0] & 255) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                ? "image/png" : "application/octet-stream";
    }
}
