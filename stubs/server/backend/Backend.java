/*
 * Stand-in for the app's own backend server (the "schemeApp" API that Nets/MaRetrofit and
 * Nets/UrlServiceInterface call), which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1. POST <url()><Controller>/<method> takes the JSON body
 * (or the multipart/form-data upload) and answers HTTP 200 with status/msg/data (Api); GET <url()>files/<name>
 * serves what was uploaded. State lives in memory, seeded from seed.json (State).
 * Start for tests: Backend.start(0).url() -> "http://127.0.0.1:<port>/schemeApp/"; alone: main([port]).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    /** The path under which the app's base URL puts every endpoint. */
    public static final String PREFIX = "/schemeApp/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private volatile State st;
    private volatile Api api;

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    /** Drops all changes: the state as seeded (tests start each case from it). */
    public void reset() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            State fresh = new State(in, url());
            api = new Api(fresh);
            st = fresh;
        }
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with the seeded state. */
    public static Backend start(int port) throws IOException { return new Backend(port); }

    /** "http://127.0.0.1:<port>/schemeApp/": the base URL for the app (app.server.url). */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving " + b.url());
    }

    // ---- read access for tests: live records (Gson JsonObjects) of the in-memory tables ----
    /** Rows of a table: users, sessions, videos, categories, seconds, books, tiers, classes, orders, signups,
     *  applications, addresses, comments, likes, collects, history, feedback, notices, problems, answers,
     *  asks, askComments, askLikes, wechat, agreements, version (one row). */
    public List<JsonObject> table(String name) { synchronized (st) { return new ArrayList<>(st.t(name)); } }

    public List<JsonObject> users() { return table("users"); }

    public List<JsonObject> orders() { return table("orders"); }

    public List<JsonObject> comments() { return table("comments"); }

    public List<JsonObject> addresses() { return table("addresses"); }

    public JsonObject user(String phone) { synchronized (st) { return st.userByPhone(phone); } }

    /** The last SMS code sent to this phone, or null. */
    public String lastSmsCode(String phone) { synchronized (st) { return st.lastCodes.get(phone); } }

    /** Keeps a file for download (GET files/...) and gives its URL. */
    public String file(String name, byte[] bytes) { synchronized (st) { return st.store(name, bytes); } }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String p = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            if (p != null && p.startsWith("files/")) {
                byte[] f;
                synchronized (st) { f = st.files.get(p.substring(6)); }
                String type = URLConnection.guessContentTypeFromName(p);
                send(ex, f == null ? 404 : 200, type == null ? "application/octet-stream" : type, f == null ? new byte[0] : f);
                return;
            }
            if (p == null || !api.routes.containsKey(p)) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject reply;
            synchronized (st) {
                try {
                    reply = api.call(p, ctype != null && ctype.startsWith("multipart/form-data") ? multipart(body, ctype) : json(body));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Api.ok("服务器错误");
                    reply.addProperty("status", "600");
                }
            }
            System.out.println("[backend] " + p + " -> " + reply.get("status").getAsString());
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Api.Req json(byte[] body) {
        JsonObject o = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) o = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not JSON: an empty body
        }
        return new Api.Req(o, List.of());
    }

    /** multipart/form-data, the form upload; other bodies are read as JSON, so a multipart/mixed upload arrives empty. */
    private static Api.Req multipart(byte[] body, String ctype) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        JsonObject fields = new JsonObject();
        List<Object[]> files = new ArrayList<>();
        if (!bm.find()) return new Api.Req(fields, files);
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = head < 0 ? -1 : indexOf(body, delim, head + 4);
            if (next < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (file != null) files.add(new Object[]{file, content});
            else if (name != null) fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
        return new Api.Req(fields, files);
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
