/*
 * Stands in for the app's content server: the REST service under FY_BASE_URL, the image host
 * (BASE_IMG_URL), the brand-zone and promo pages on the content host, and the SMS host
 * (GET_YANCODE). The app reaches it through the standard JVM proxy properties
 * (http.proxyHost=127.0.0.1, http.proxyPort=<port>): every request for one of the fixed addresses
 * the code names arrives here as a proxy request with an absolute URI and is served by host and
 * path. Requests for any other host get 404; nothing is forwarded.
 *
 * Start: java -cp <classes>:<gson.jar> zcool.fy.server.FyServer [port]
 * Tests: FyServer s = new FyServer(); s.start(0); ... s.getPort(); s.smsCode(phone); s.setPaid(id, true); s.stop();
 */
package zcool.fy.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class FyServer {

    /** Hosts of FY_BASE_URL, PPQ_BASE_URL, USER_LOGINs and the literal URLs of HomeFragment and PpqListActivity. */
    static final Set<String> CONTENT_HOSTS = new HashSet<>(Arrays.asList(
            "203.0.113.10:8080", "172.16.2.37:8080", "192.168.1.130:8080"));
    /** Hosts of BASE_IMG_URL (the WLAN variant included). */
    static final Set<String> IMAGE_HOSTS = new HashSet<>(Arrays.asList(
            "203.0.113.11:8080", "172.16.2.36:8080"));
    /** Host of GET_YANCODE. */
    static final Set<String> SMS_HOSTS = new HashSet<>(Arrays.asList("203.0.113.12:8092"));
    /** Hosts of the fixed recordings that LiveDetailActivity and LivessFragment pass as videoSourceURL. */
    static final Set<String> RECORD_HOSTS = new HashSet<>(Arrays.asList("203.0.113.10", "203.0.113.104"));

    private HttpServer server;
    private ExecutorService executor;
    private final Content content;

    public FyServer() {
        content = new Content(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        FyServer s = new FyServer();
        s.start(port);
        System.out.println("FyServer listening on 127.0.0.1:" + s.getPort());
        System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort());
    }

    /** Binds 127.0.0.1 only; port 0 picks a free port. */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fy-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of this server itself, used for the playback URLs that getPlayVideoURL hands out. */
    String selfBase() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The SMS code last made for this phone (the stand-in's SMS gateway); null when none. For tests only. */
    public String smsCode(String phone) {
        return content.smsCode(phone);
    }

    /** Marks a user as having paid (VIP opening, brand purchase, carrier package). For tests only. */
    public void setPaid(String userId, boolean paid) {
        content.setPaid(userId, paid);
    }

    /** The feedback the app has sent (mblUser/opinion), oldest first, each as JSON text. For tests only. */
    public List<String> feedback() {
        return content.feedback();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null
                    ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                    : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.toLowerCase(Locale.ROOT);
            boolean proxied = uri.getHost() != null;
            String rawPath = uri.getRawPath() == null ? "/" : uri.getRawPath();
            String path = rawPath.replaceAll("/{2,}", "/");
            Req req = new Req(ex, uri);

            if (!proxied) {
                // origin-form requests on the loopback address: route by path alone
                if (path.startsWith("/play/")) {
                    sendVideo(ex);
                } else if (isContentPath(path)) {
                    content(req, path);
                } else if (path.startsWith("/videoif/")) {
                    sms(req, path);
                } else {
                    image(ex, path);
                }
            } else if (CONTENT_HOSTS.contains(host)) {
                content(req, path);
            } else if (IMAGE_HOSTS.contains(host)) {
                image(ex, path);
            } else if (SMS_HOSTS.contains(host)) {
                sms(req, path);
            } else if (RECORD_HOSTS.contains(host) && path.startsWith("/record/")) {
                sendVideo(ex);
            } else if (host.startsWith("127.0.0.1:" + getPort()) || host.startsWith("localhost:" + getPort())) {
                if (path.startsWith("/play/")) sendVideo(ex); else image(ex, path);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("no such host here: " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static boolean isContentPath(String path) {
        return path.startsWith("/wsp-web-restservice/") || path.startsWith("/app/") || path.startsWith("/service/")
                || path.startsWith("/Chinaunicom/");
    }

    private void content(Req req, String path) throws IOException {
        if (path.startsWith("/app/html/") && path.endsWith(".html")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><h3>" + name + "</h3></body></html>";
            send(req.ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = content.call(path, req);
        if (json == null) {
            send(req.ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(req.ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void sms(Req req, String path) throws IOException {
        if (path.equals("/videoif/smsNumber.do")) {
            content(req, "/wsp-web-restservice/mblOrder/smsNumber");
        } else {
            send(req.ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The image host: uploaded avatars as stored, video files as a small file, anything else a placeholder PNG. */
    private void image(HttpExchange ex, String path) throws IOException {
        byte[] uploaded = content.upload(path);
        if (uploaded != null) {
            send(ex, 200, "image/png", uploaded);
        } else if (isVideo(path)) {
            sendVideo(ex);
        } else {
            send(ex, 200, "image/png", PLACEHOLDER_PNG);
        }
    }

    private static boolean isVideo(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".mp4") || p.endsWith(".m3u8") || p.endsWith(".ts") || p.endsWith(".flv");
    }

    private void sendVideo(HttpExchange ex) throws IOException {
        send(ex, 200, "video/mp4", SMALL_MP4);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- requests

    /** One request: the query parameters, the form or JSON body, and a multipart file. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String rawQuery;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        /** Bytes of the first file part of a multipart body, or null. */
        byte[] file;

        Req(HttpExchange ex, URI uri) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.rawQuery = uri.getRawQuery();
            this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            parseQuery(rawQuery, params);
            this.body = readAll(ex.getRequestBody());
            String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (ct.startsWith("multipart/form-data")) {
                parseMultipart(ct, contentType);
            }
        }

        String get(String name) {
            return params.get(name);
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        private void parseMultipart(String lower, String original) {
            int b = lower.indexOf("boundary=");
            if (b < 0) return;
            String boundary = original.substring(b + 9).trim();
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headersEnd + 4);
                if (next < 0) break;
                int end = next - 2; // the CRLF before the delimiter
                byte[] data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
                String lh = headers.toLowerCase(Locale.ROOT);
                int n = lh.indexOf("name=\"");
                String name = n < 0 ? "" : headers.substring(n + 6, headers.indexOf('"', n + 6));
                if (lh.contains("filename=")) {
                    if (file == null) file = data;
                } else if (!name.isEmpty()) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
    }

    /** Splits a query on & and =; empty pieces are skipped, the first value of a name wins. */
    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq));
            String v = eq < 0 ? "" : decode(part.substring(eq + 1));
            if (!into.containsKey(k)) into.put(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- static files

    /** A plain grey 16x9 PNG. */
    static final byte[] PLACEHOLDER_PNG = png(16, 9, 0xC8);

    /** A small file for every video URL: an MP4 file-type box followed by padding. */
    static final byte[] SMALL_MP4 = smallMp4();

    private static byte[] png(int w, int h, int grey) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < w * 3; x++) raw.write(grey);
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            byte[] ihdr = new byte[13];
            putInt(ihdr, 0, w);
            putInt(ihdr, 4, h);
            ihdr[8] = 8;  // bit depth
            ihdr[9] = 2;  // colour type: RGB
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    private static byte[] smallMp4() {
        byte[] b = new byte[1024];
        putInt(b, 0, 24);
        System.arraycopy("ftypisom".getBytes(StandardCharsets.ISO_8859_1), 0, b, 4, 8);
        putInt(b, 12, 0x200);
        System.arraycopy("isomiso2".getBytes(StandardCharsets.ISO_8859_1), 0, b, 16, 8);
        putInt(b, 24, 1024 - 24);
        System.arraycopy("free".getBytes(StandardCharsets.ISO_8859_1), 0, b, 28, 4);
        return b;
    }
}
