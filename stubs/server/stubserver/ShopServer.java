/*
 * Stand-in for the shop's server (the real one is not available): HTTP and routing on the JDK's
 * com.sun.net.httpserver. Every call is POST /<methodName> with form fields (updateUserProfile:
 * multipart); every answer is HTTP 200 application/json with "status" and "message". The
 * Authorization header is read and not checked. GET /images/<file> serves stubs/server/images,
 * GET /uploads/<name> the uploaded profile pictures, GET /invoices/<order_id>.txt the invoices.
 * The rules and state live in Shop. Data files are resolved against the working directory.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    static final Path DIR = Path.of("stubs", "server");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;

    private ShopServer(int port) throws IOException {
        if (!Files.isRegularFile(DIR.resolve("shop-data.json")))
            throw new IOException("shop-data.json not found under " + DIR.toAbsolutePath() + " (run from the project root)");
        shop = new Shop(DIR.resolve("shop-data.json"));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the stand-in on this port (0 = any free port). */
    public static ShopServer start(int port) {
        try { return new ShopServer(port); } catch (IOException e) { throw new IllegalStateException("Shop server stand-in could not start: " + e.getMessage(), e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://localhost:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The rules/state behind the server, for in-process checks. */
    public Shop shop() { return shop; }
    /** The last OTP sent to this phone (the SMS gateway's stand-in also prints it), or null. */
    public String lastOtp(String phone) { return shop.lastOtp(phone); }
    /** The operator's call, in-process: sets an order's status by order id or order number. */
    public boolean setOrderStatus(String order, String status) { return shop.setOrderStatus(order, status); }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in listening on http://localhost:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP
    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isBlank() ? "localhost:" + port() : host);
            ex.getRequestHeaders().getFirst("Authorization"); // read, checked by nothing
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/images/") && serveImage(ex, path.substring(8))) return;
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/uploads/")) {
                byte[] b = shop.upload(path.substring(9));
                if (b != null) { send(ex, b, type(path)); return; }
            }
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/invoices/") && path.endsWith(".txt")) {
                String t = shop.invoiceText(path.substring(10, path.length() - 4));
                if (t != null) { send(ex, t.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8"); return; }
            }
            String call = path.replaceAll("^/+|/+$", "");
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            byte[] body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery(), params);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) multipart(body, ct, params, files);
            else form(new String(body, StandardCharsets.UTF_8), params);
            JsonObject answer;
            if (call.isEmpty() || call.contains("/")) answer = Shop.fail("Not found: " + path);
            else {
                try { answer = shop.handle(call, params, files, base); }
                catch (RuntimeException e) { e.printStackTrace(); answer = Shop.fail("Server error: " + e); }
            }
            send(ex, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private boolean serveImage(HttpExchange ex, String name) throws IOException {
        if (name.contains("/") || name.contains("..")) return false;
        Path f = DIR.resolve("images").resolve(name);
        if (!Files.isRegularFile(f)) return false;
        send(ex, Files.readAllBytes(f), type(name));
        return true;
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".webp") ? "image/webp" : "application/octet-stream";
    }

    static void send(HttpExchange ex, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            out.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Simple multipart/form-data reader: text parts go to params, parts with a file name to files (name -> bytes, params "name.filename"). */
    static void multipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) { pos = next; continue; }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2); // drop the CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) { params.put(name + ".filename", filename); if (data.length > 0 && !filename.isEmpty()) files.put(name, data); }
                else params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
