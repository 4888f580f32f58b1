/*
 * Stand-in for the app's server, which cannot be had: remote config, the theme list and its zips, papers
 * ("scrip") between friends, WeChat sign-in binding and WeChat billing (orders stay unpaid). It listens on
 * 127.0.0.1 at app.androidx.ServerConfig's port, keeps its state in memory seeded from the files in
 * stubs/server/data, and answers like the real one: BaseResult JSON whose data is base64 of AES-CBC with
 * ServerConfig's protocol key. Start it with StubServer.start() (tests) or its main().
 */
package stubs.server;

import app.androidx.ServerConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {
    public static final int PAGE_SIZE = 10;

    private static final String RUNNING = "stubs.server.running";

    private static HttpServer server;
    private static StubServer state;

    private final File dataDir = new File(System.getProperty("stubs.data", "stubs/server/data"));
    private final JSONObject config;
    private final JSONObject themes;
    private final JSONObject skus;
    private final JSONObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> wechatUsers = new HashMap<>();
    private final List<PaperRec> papers = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int nextCode = 100001;
    private long nextId = 1;
    private long lastTime;

    static final class User {
        String id, nickName, code;
        final Set<String> friends = new LinkedHashSet<>();
    }

    static final class PaperRec {
        String id, from, content, fontColor, background;
        List<String> images;
        Set<String> to;
        long time;
    }

    private static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes = new byte[0];
    }

    /** Starts the server once per JVM (Robolectric sandboxes share it); returns its port. */
    public static synchronized int start() throws IOException {
        if (server == null || System.getProperties().get(RUNNING) != server) {
            stopRunning();
            state = new StubServer();
            server = HttpServer.create(new InetSocketAddress(ServerConfig.host(), ServerConfig.port()), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.getProperties().put(RUNNING, server);
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null && System.getProperties().get(RUNNING) == server) {
            stopRunning();
        }
        server = null;
        state = null;
    }

    /** Stops the server this JVM runs, whichever class loader started it. */
    private static void stopRunning() {
        Object running = System.getProperties().remove(RUNNING);
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
            ((ExecutorService) ((HttpServer) running).getExecutor()).shutdownNow();
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("stub server on " + ServerConfig.baseUrl() + " (port " + start() + ")");
        Thread.currentThread().join();
    }

    /** The paper code the server gave the user (one is made on first contact). */
    public static synchronized String paperCodeOf(String userId) {
        return state.user(userId).code;
    }

    private StubServer() throws IOException {
        config = JSON.parseObject(read("config.json"));
        themes = JSON.parseObject(read("themes.json"));
        skus = JSON.parseObject(read("skus.json"));
        seed = JSON.parseObject(read("friends.json"));
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            User user = new User();
            user.id = u.getString("userId");
            user.nickName = u.getString("nickName");
            user.code = u.getString("code");
            users.put(user.id, user);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (StubServer.class) {
                reply = state == null ? status(503) : state.route(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                        ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("X-User-Id"),
                        new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply = status(500);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private Reply route(String method, String path, String query, String userId, String body) throws Exception {
        String[] p = path.substring(1).split("/");
        boolean get = "GET".equals(method);
        if (get && p.length == 2 && p[0].equals("config")) return config(p[1]);
        if (get && path.equals("/theme/list")) return ok(themeList());
        if (get && p.length == 4 && p[0].equals("theme") && p[1].equals("zip")) return themeZip(p[2], p[3]);
        if (get && p.length == 2 && p[0].equals("image")) return png(p[1]);
        if (get && p.length == 3 && path.startsWith("/paper/image/")) return paperImage(p[2]);
        if (userId == null || userId.isEmpty()) return fail(401, "no user");
        User user = user(userId);
        JSONObject in = "POST".equals(method) ? JSON.parseObject(body) : null;
        switch (method + " " + path) {
            case "GET /paper/code":
                return ok(new JSONObject().fluentPut("code", user.code).fluentPut("userId", user.id));
            case "GET /paper/friends":
                return ok(user.friends.stream().map(id -> friend(users.get(id))).collect(Collectors.toList()));
            case "POST /paper/friend/match":
                return matchFriend(user, in.getString("code"));
            case "POST /paper/send":
                return send(user, in);
            case "GET /paper/history":
                return ok(history(user, cursorOf(query)));
            case "POST /paper/delete":
                return delete(user, in.getString("id"));
            case "POST /user/bind/wechat":
                return bindWechat(user, in.getJSONObject("loginInfo"));
            case "POST /pay/wechat/sku":
                return wechatOrder(user, in.getIntValue("skuId"));
            default:
                return status(404);
        }
    }

    private Reply config(String moduleId) {
        Object value = config.get(moduleId);
        if (value == null) return fail(404, "no config " + moduleId);
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        return ok(text.replace("${base}", ServerConfig.baseUrl()));
    }

    private JSONObject themeList() {
        String base = ServerConfig.baseUrl();
        JSONArray list = new JSONArray();
        for (Object o : themes.getJSONArray("themes")) {
            JSONObject t = (JSONObject) ((JSONObject) o).clone();
            String id = t.getString("id");
            if (t.remove("files") != null) t.put("res", base + "theme/zip/" + id + "/res");
            if (t.remove("previewFiles") != null) t.put("previewRes", base + "theme/zip/" + id + "/preview");
            t.put("imageUrl", base + "image/theme-" + id);
            list.add(t);
        }
        JSONArray artists = new JSONArray();
        for (Object o : themes.getJSONArray("artists")) {
            JSONObject a = (JSONObject) ((JSONObject) o).clone();
            a.put("artistPortrait", base + "image/artist-" + a.getString("artistId"));
            artists.add(a);
        }
        return new JSONObject().fluentPut("themes", list).fluentPut("artists", artists);
    }

    private Reply themeZip(String themeId, String kind) throws IOException {
        for (Object o : themes.getJSONArray("themes")) {
            JSONObject t = (JSONObject) o;
            JSONObject files = t.getJSONObject(kind.equals("res") ? "files" : "previewFiles");
            if (!themeId.equals(t.getString("id")) || files == null) continue;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, Object> f : files.entrySet()) {
                    zip.putNextEntry(new ZipEntry(f.getKey()));
                    zip.write(String.valueOf(f.getValue()).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return bytes("application/zip", bytes.toByteArray());
        }
        return status(404);
    }

    /** A plain one-colour placeholder picture, its colour taken from the key. */
    private Reply png(String key) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(key.hashCode() | 0x808080).getRGB();
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return bytes("image/png", out.toByteArray());
    }

    private Reply paperImage(String id) {
        byte[] data = images.get(id);
        return data == null ? status(404) : bytes("image/jpeg", data);
    }

    User user(String userId) {
        User user = users.get(userId);
        if (user != null) return user;
        user = new User();
        user.id = userId;
        do {
            user.code = String.valueOf(nextCode++);
        } while (userByCode(user.code) != null);
        user.nickName = "用户" + user.code;
        users.put(userId, user);
        long now = System.currentTimeMillis();
        for (Object o : seed.getJSONArray("users")) {
            String friendId = ((JSONObject) o).getString("userId");
            user.friends.add(friendId);
            users.get(friendId).friends.add(userId);
        }
        for (Object o : seed.getJSONArray("papers")) {
            JSONObject s = (JSONObject) o;
            PaperRec paper = newPaper(s.getString("from"), s.getString("content"), s.getString("fontColor"),
                    new ArrayList<>(), Set.of(userId));
            paper.time = now - s.getLongValue("minutesAgo") * 60_000L;
        }
        return user;
    }

    private User userByCode(String code) {
        return users.values().stream().filter(u -> u.code.equals(code)).findFirst().orElse(null);
    }

    private static JSONObject friend(User u) {
        return new JSONObject().fluentPut("friendUuid", u.id).fluentPut("nickName", u.nickName);
    }

    private Reply matchFriend(User user, String code) {
        User other = code == null ? null : userByCode(code);
        if (other == null || other == user) return fail(404, "no user with code " + code);
        user.friends.add(other.id);
        other.friends.add(user.id);
        return ok(friend(other));
    }

    private PaperRec newPaper(String from, String content, String fontColor, List<String> imageUrls, Set<String> to) {
        PaperRec paper = new PaperRec();
        paper.id = String.valueOf(nextId++);
        paper.from = from;
        paper.content = content;
        paper.fontColor = fontColor;
        paper.images = imageUrls;
        paper.to = new LinkedHashSet<>(to);
        paper.time = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        papers.add(paper);
        return paper;
    }

    private Reply send(User user, JSONObject in) {
        List<String> to = in.getJSONArray("friendUuids") == null ? List.of() : in.getJSONArray("friendUuids").toJavaList(String.class);
        JSONArray pictures = in.getJSONArray("images") == null ? new JSONArray() : in.getJSONArray("images");
        String content = in.getString("content");
        if (to.isEmpty() || ((content == null || content.isEmpty()) && pictures.isEmpty())) {
            return fail(400, "a paper needs friends and content");
        }
        List<String> urls = new ArrayList<>();
        for (Object picture : pictures) {
            String id = UUID.randomUUID().toString();
            images.put(id, Base64.getDecoder().decode((String) picture));
            urls.add(ServerConfig.baseUrl() + "paper/image/" + id);
        }
        PaperRec paper = newPaper(user.id, content, in.getString("fontColor"), urls, new LinkedHashSet<>(to));
        int background = in.containsKey("background") ? in.getIntValue("background") : -1;
        paper.background = background >= 0 && background < urls.size() ? urls.get(background) : null;
        return ok(historyItem(paper));
    }

    private static long cursorOf(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("cursor=")) return Long.parseLong(pair.substring(7));
            }
        }
        return Long.MAX_VALUE;
    }

    private JSONObject history(User user, long cursor) {
        List<PaperRec> visible = papers.stream().filter(p -> p.from.equals(user.id) || p.to.contains(user.id))
                .sorted((a, b) -> Long.compare(b.time, a.time)).collect(Collectors.toList());
        List<PaperRec> page = visible.stream().filter(p -> p.time < cursor).limit(PAGE_SIZE).collect(Collectors.toList());
        return new JSONObject()
                .fluentPut("list", page.stream().map(this::historyItem).collect(Collectors.toList()))
                .fluentPut("cursor", page.isEmpty() ? cursor : page.get(page.size() - 1).time)
                .fluentPut("total", visible.size());
    }

    private JSONObject historyItem(PaperRec p) {
        return new JSONObject().fluentPut("id", p.id).fluentPut("content", p.content).fluentPut("fontColor", p.fontColor)
                .fluentPut("userId", p.from).fluentPut("userName", users.get(p.from).nickName).fluentPut("time", p.time)
                .fluentPut("images", p.images.stream().map(u -> new JSONObject().fluentPut("url", u)).collect(Collectors.toList()))
                .fluentPut("background", p.background);
    }

    /** The sender deletes the paper; a receiver removes it from their own history. */
    private Reply delete(User user, String id) {
        for (PaperRec p : papers) {
            if (!p.id.equals(id)) continue;
            if (p.from.equals(user.id)) {
                papers.remove(p);
            } else if (!p.to.remove(user.id)) {
                break;
            }
            return ok(new JSONObject().fluentPut("id", id));
        }
        return fail(404, "no paper " + id);
    }

    /** Binds the WeChat account of the code to the user (or finds the user it is bound to). */
    private Reply bindWechat(User user, JSONObject loginInfo) {
        String code = loginInfo == null ? null : loginInfo.getString("code");
        if (code == null || code.isEmpty()) return fail(400, "no code");
        User bound = users.get(wechatUsers.computeIfAbsent(code, c -> user.id));
        return ok(new JSONObject().fluentPut("userId", bound.id).fluentPut("nickName", bound.nickName)
                .fluentPut("avatar", "").fluentPut("token", UUID.randomUUID().toString()));
    }

    /** Makes an order for the SKU and answers its pay request; nothing ever pays it. */
    private Reply wechatOrder(User user, int skuId) throws Exception {
        for (Object o : skus.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) o;
            if (sku.getIntValue("skuId") != skuId) continue;
            String orderId = "wx" + System.currentTimeMillis() + nextId++;
            orders.put(orderId, new JSONObject().fluentPut("skuId", skuId).fluentPut("userId", user.id)
                    .fluentPut("price", sku.getIntValue("price")).fluentPut("paid", false));
            String partner = skus.getString("partnerId");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((partner + orderId + nonce + timestamp
                    + sku.getIntValue("price")).getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) sign.append(String.format("%02X", b));
            return ok(new JSONObject().fluentPut("partnerid", partner).fluentPut("prepayId", orderId)
                    .fluentPut("packages", "Sign=WXPay").fluentPut("nonceStr", nonce)
                    .fluentPut("timestamp", timestamp).fluentPut("sign", sign.toString()));
        }
        return fail(404, "no sku " + skuId);
    }

    /** Base64 of AES-CBC of the text, with the protocol key as key and IV. */
    public static String encrypt(String text) {
        byte[] key = ServerConfig.protocolKey().getBytes(StandardCharsets.UTF_8);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply ok(Object data) {
        String text = data instanceof String ? (String) data : JSON.toJSONString(data);
        return json(new JSONObject().fluentPut("code", 0).fluentPut("msg", "ok").fluentPut("data", encrypt(text)));
    }

    private static Reply fail(int code, String msg) {
        return json(new JSONObject().fluentPut("code", code).fluentPut("msg", msg));
    }

    private static Reply json(JSONObject o) {
        return bytes("application/json; charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply bytes(String type, byte[] data) {
        Reply r = new Reply();
        r.type = type;
        r.bytes = data;
        return r;
    }

    private static Reply status(int status) {
        Reply r = new Reply();
        r.status = status;
        return r;
    }
}
