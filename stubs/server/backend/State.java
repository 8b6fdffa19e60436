/*
 * Stand-in for the database of the app's own backend server (which can't be had): the state of the
 * replacement server, held in memory and seeded from seed.json beside this file. Every record is a
 * Gson JsonObject in a named table. It also holds the plain stand-ins for the server's own outside
 * services: the SMS gateway (each code goes to the log, System.out, and is kept for the check), WeChat
 * sign-in (the OAuth code given is taken as the WeChat identity) and the payment gateways (an order gets
 * WeChat prepay fields or an Alipay order string and stays unpaid).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long TOKEN_LIFE_MS = 30L * 24 * 3600 * 1000, CODE_LIFE_MS = 10 * 60 * 1000;
    static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_PARTNER = "1900000109", PAY_KEY = "stand-in-pay-key",
            ALIPAY_APP_ID = "2021000000000000";

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();      // phone/autype -> {code, expiry millis}
    final Map<String, String> lastCodes = new HashMap<>();    // phone -> last code sent
    final SecureRandom rnd = new SecureRandom();
    String base = "";

    State(InputStream seed, String base) throws IOException {
        this.base = base;
        // the seed's pictures and videos are this server's files (none is stored: they answer 404)
        String text = new String(seed.readAllBytes(), StandardCharsets.UTF_8).replace("{files}", base + "files/");
        JsonObject s = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            if (e.getValue().isJsonObject()) t(e.getKey()).add(e.getValue().getAsJsonObject());   // a one-row table
            else for (JsonElement r : e.getValue().getAsJsonArray()) t(e.getKey()).add(r.getAsJsonObject());
        }
        for (JsonObject u : t("users")) if (u.has("password")) u.addProperty("password", sha(str(u, "password")));
        // text that the client decodes with StringUnicodeTool travels \\u-escaped
        for (JsonObject n : t("notices")) n.addProperty("body", escape(str(n, "body")));
        for (JsonObject c : t("comments")) if ("video".equals(str(c, "target"))) c.addProperty("content", escape(str(c, "content")));
    }

    // ---- tables ----
    List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) if (p.test(o)) return o;
        return null;
    }

    JsonObject byId(String table, int id) { return find(table, o -> num(o, "id") == id); }

    JsonObject insert(String table, JsonObject row) {
        int id = 1;
        for (JsonObject o : t(table)) id = Math.max(id, num(o, "id") + 1);
        if (id == 333 && table.equals("addresses")) id++;   // the client reads address id 333 as "none chosen"
        row.addProperty("id", id);
        t(table).add(row);
        return row;
    }

    /** Adds (userId, key=id) to a relation table, or removes it if there; true when it was added. */
    boolean toggle(String table, int userId, String key, int id) {
        JsonObject r = find(table, o -> num(o, "userId") == userId && num(o, key) == id);
        if (r != null) { t(table).remove(r); return false; }
        r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty(key, id);
        t(table).add(r);
        return true;
    }

    JsonObject userByPhone(String phone) { return find("users", u -> str(u, "phone").equals(phone)); }

    JsonObject newUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        if (password != null) u.addProperty("password", sha(password));
        u.addProperty("name", phone.substring(0, 3) + "****" + phone.substring(7));
        u.addProperty("rank", "0");
        u.addProperty("videoType", "0");
        u.addProperty("headimgurl", base + "files/img/avatar.png");
        return insert("users", u);
    }

    // ---- sessions: token -> user; a newer log-in supersedes the older tokens of that user ----
    String login(JsonObject u) {
        for (JsonObject s : t("sessions")) if (num(s, "userId") == num(u, "id")) s.addProperty("superseded", true);
        JsonObject s = new JsonObject();
        s.addProperty("token", hex(16));
        s.addProperty("userId", num(u, "id"));
        s.addProperty("time", System.currentTimeMillis());
        t("sessions").add(s);
        u.addProperty("logins", num(u, "logins") + 1);
        return str(s, "token");
    }

    // ---- SMS gateway stand-in ----
    void sendSms(String phone, String autype) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone + "/" + autype, new String[]{code, "" + (System.currentTimeMillis() + CODE_LIFE_MS)});
        lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
    }

    /** True if code is the live code sent to phone for autype; a matching code is used up. */
    boolean checkSms(String phone, String autype, String code) {
        String[] c = codes.get(phone + "/" + autype);
        if (c == null || code == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code.trim())) return false;
        codes.remove(phone + "/" + autype);
        return true;
    }

    // ---- payment gateway stand-in: prepay data for an order, which stays unpaid ----
    JsonObject pay(JsonObject order, String payway) {
        JsonObject p = new JsonObject();
        order.addProperty("payway", payway);
        if ("2".equals(payway)) {
            String biz = "{\"out_trade_no\":\"" + str(order, "ordercode") + "\",\"total_amount\":\"" + order.get("price")
                    + "\",\"subject\":\"" + str(order, "body") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String q = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
            p.addProperty("data", q + "&sign=" + enc(sha(q + PAY_KEY)));
        } else {
            TreeMap<String, String> f = new TreeMap<>();
            f.put("appid", WX_APP_ID);
            f.put("partnerid", WX_PARTNER);
            f.put("prepayid", "wx" + hex(14));
            f.put("noncestr", hex(16));
            f.put("timestamp", "" + System.currentTimeMillis() / 1000);
            f.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            f.put("sign", md5(sb + "key=" + PAY_KEY).toUpperCase());
            f.forEach(p::addProperty);
            order.addProperty("prepayid", f.get("prepayid"));
        }
        return p;
    }

    // ---- derived state ----
    /** The user's running membership {memberName, begintime, endtime} from the seed and paid VIP orders, or null. */
    JsonObject membership(JsonObject u) {
        String name = str(u, "memberName"), begin = str(u, "begintime");
        LocalDate end = u.has("endtime") ? LocalDate.parse(str(u, "endtime")) : null;
        for (JsonObject o : t("orders")) {
            if (num(o, "userId") != num(u, "id") || !"6".equals(str(o, "type")) || !"2".equals(str(o, "status"))) continue;
            JsonObject tier = byId("tiers", num(o, "tierId"));
            LocalDate paid = LocalDate.parse(str(o, "time").substring(0, 10));
            if (end == null || end.isBefore(paid)) { begin = paid.toString(); end = paid; }
            end = end.plusDays(num(tier, "days"));
            name = str(tier, "memberName");
        }
        if (end == null || end.isBefore(LocalDate.now())) return null;
        JsonObject m = new JsonObject();
        m.addProperty("memberName", name);
        m.addProperty("begintime", begin);
        m.addProperty("endtime", end.toString());
        return m;
    }

    /** The paid-access check: a locked video's link goes only to a buyer or a member. */
    boolean canWatch(JsonObject video, JsonObject u) {
        if ("0".equals(str(video, "status"))) return true;
        if (u == null) return false;
        return membership(u) != null || find("orders", o -> num(o, "userId") == num(u, "id") && "3".equals(str(o, "type"))
                && "2".equals(str(o, "status")) && num(o, "videoId") == num(video, "id")) != null;
    }

    int sold(JsonObject book) {
        int n = num(book, "buy_count");
        for (JsonObject o : t("orders"))
            if ("4".equals(str(o, "type")) && "2".equals(str(o, "status")) && num(o, "bookId") == num(book, "id")) n += num(o, "count");
        return n;
    }

    void notice(int userId, String type, String text) {
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("type", type);
        n.addProperty("body", escape(text));
        n.addProperty("time", now());
        insert("notices", n);
    }

    String store(String fileName, byte[] bytes) {
        String name = hex(4) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return base + "files/" + name;
    }

    // ---- helpers ----
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try { return (int) Double.parseDouble(str(o, k)); } catch (RuntimeException e) { return 0; }
    }

    static double dbl(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (RuntimeException e) { return 0; }
    }

    static BigDecimal money(double d) { return new BigDecimal(BigDecimal.valueOf(d).stripTrailingZeros().toPlainString()); }

    static boolean has(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsInt() == id) return true;
        return false;
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String iso(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(String.format("\\u%04x", (int) c));
        return b.toString();
    }

    static String unescape(String s) {
        if (s == null) return "";
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement("" + (char) Integer.parseInt(m.group(1), 16)));
        return m.appendTail(b).toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return toHex(b);
    }

    static String sha(String s) { return digest("SHA-256", s); }

    static String md5(String s) { return digest("MD5", s); }

    static String digest(String alg, String s) {
        try {
            return toHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
