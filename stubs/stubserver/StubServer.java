// Stand-in for the app's backend and its Aliyun OSS bucket: a local HTTP server (127.0.0.1) holding everything in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    static final String BUCKET = "media-bucket";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend = new Backend();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            synchronized (s.backend) {
                s.backend.seed(s.url());
            }
            s.seedImages();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value for the app's api_host. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("StubServer listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- read accessors for tests

    /** The last verification code sent to this e-mail address or phone number, or null. */
    public String lastCode(String account) {
        synchronized (backend) {
            return backend.lastCodes.get(account.toLowerCase());
        }
    }

    /** A snapshot of the account (looked up by e-mail, phone, im_name or userid), or null. */
    public Map<String, Object> user(String account) {
        synchronized (backend) {
            User u = backend.account(account);
            if (u == null) return null;
            Map<String, Object> r = backend.session(u, null);
            r.remove("token");
            r.put("deleted", u.deleted);
            r.put("delete_reason", u.deleteReason);
            r.put("password", u.password);
            r.put("birthday", u.birthday);
            r.put("mate", new LinkedHashMap<>(u.mate));
            List<Map<String, Object>> photos = new ArrayList<>();
            for (User.Photo p : u.photos) photos.add(p.map());
            r.put("photos", photos);
            r.put("video_url", u.videoUrl);
            r.put("auth_name", u.authName);
            r.put("auth_num", u.authNum);
            r.put("auth_face", u.authFace);
            r.put("school", u.school);
            r.put("academic_education", u.academicEducation);
            r.put("academic_face", u.academicFace);
            r.put("face_check", u.faceCheck);
            r.put("face_recheck", u.faceRecheck);
            r.put("likes_received", backend.likesOf(u));
            return r;
        }
    }

    /** Every order: order_num, userid, product_id, order_type, pay_type, amount, status ("unpaid"/"paid"), ... */
    public List<Map<String, Object>> orders() {
        synchronized (backend) {
            List<Map<String, Object>> r = new ArrayList<>();
            for (Backend.Order o : backend.orders)
                r.add(Backend.m("order_num", o.order_num, "userid", o.userid, "product_id", o.product_id, "order_type", o.order_type,
                        "pay_type", o.pay_type, "amount", o.amount, "status", o.status, "google_token", o.google_token,
                        "google_order_id", o.google_order_id, "addtime", o.addtime, "paytime", o.paytime));
            return r;
        }
    }

    /** Server-side records: "likes", "visits", "blocks", "reports", "feedback", "greetings", "messages". */
    public List<Map<String, Object>> records(String kind) {
        synchronized (backend) {
            List<Map<String, Object>> r = new ArrayList<>();
            switch (kind) {
                case "likes": backend.likes.forEach(x -> r.add(Backend.m("from", x.from, "to", x.to, "time", x.time))); break;
                case "visits": backend.visits.forEach(x -> r.add(Backend.m("from", x.from, "to", x.to, "time", x.time))); break;
                case "blocks": backend.blocks.forEach(x -> r.add(Backend.m("blackid", x.id, "from", x.from, "to", x.to, "time", x.time))); break;
                case "reports": backend.reports.forEach(x -> r.add(new LinkedHashMap<>(x))); break;
                case "feedback": backend.feedback.forEach(x -> r.add(new LinkedHashMap<>(x))); break;
                case "greetings": backend.greetings.forEach(x -> r.add(new LinkedHashMap<>(x))); break;
                case "messages": backend.messages.forEach(x -> r.add(new LinkedHashMap<>(x))); break;
                default: throw new IllegalArgumentException(kind);
            }
            return r;
        }
    }

    /**
     * What Google Play holds: a completed purchase with this purchase token for this sku. Nothing is granted here;
     * order/check-google-sylatix (or pay/googlev3-check) then verifies it against the user's recorded order.
     */
    public void googlePurchase(String purchaseToken, String sku) {
        synchronized (backend) {
            backend.googlePurchases.put(purchaseToken, sku);
        }
    }

    /**
     * Paymentwall's pingback for this order: Paymentwall took the payment, so the order is paid and its product applied.
     * order/check-paymentwall then confirms it to the app.
     */
    public void paymentwallPingback(String orderNum) {
        synchronized (backend) {
            for (Backend.Order o : backend.orders)
                if (o.order_num.equals(orderNum) && o.pay_type.equals("paymentwall") && o.status.equals("unpaid")) backend.paid(o);
        }
    }

    /**
     * What the back office asks of this account before it may start a chat: "fee", "vip", "identity", "manual", "video", "face"
     * (replacing earlier demands); each is met by the account's own state (index/is-chat answers 20202, 10220, 30216, 30215,
     * 30212, 30217 until then; a like answers 20200 while the fee is due).
     */
    public void demand(String account, String... checks) {
        synchronized (backend) {
            User u = backend.account(account);
            u.demands.clear();
            u.demands.addAll(java.util.Arrays.asList(checks));
        }
    }

    /** The back office's decision on everything of this account that waits for review (avatar, photos, identity, video, education). */
    public void review(String account, boolean pass) {
        synchronized (backend) {
            backend.review(backend.account(account), pass);
        }
    }

    /** How many requests to the api path (lower case, e.g. "photo/get-photo-all") the backend has handled. */
    public int hits(String api) {
        return hits.getOrDefault(api, 0);
    }

    /** The back office flags the account: its next login must pass a live face photo (code 30217). */
    public void requireFaceCheck(String account) {
        synchronized (backend) {
            backend.account(account).faceRecheck = true;
        }
    }

    /** Bytes stored in the OSS bucket under "bucket/key", or null. */
    public byte[] object(String bucketAndKey) {
        return objects.get(bucketAndKey.startsWith("/") ? bucketAndKey.substring(1) : bucketAndKey);
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // the raw request target: "//api/..." must not be read as an authority
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            int q = target.indexOf('?');
            String rawQuery = q < 0 ? null : target.substring(q + 1);
            String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8)
                    .replaceAll("/{2,}", "/");
            if (path.startsWith("/")) path = path.substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String hostName = host == null ? "" : host.replaceAll(":\\d+$", "");
            // virtual-host style: bucket.host/key
            if (hostName.startsWith(BUCKET + ".")) path = BUCKET + "/" + path;
            byte[] body = ex.getRequestBody().readAllBytes();
            if (method.equals("PUT")) {
                putObject(ex, path, body);
                return;
            }
            // A GET on the bucket itself, such as "media-bucket/" with no key, ends in a 404
            // NoSuchKey here, unlike OSS, which answers a GET on a bucket with a listing of its
            // objects.
            if ((method.equals("GET") || method.equals("HEAD")) && (objects.containsKey(path) || path.startsWith(BUCKET + "/"))) {
                getObject(ex, path, method.equals("HEAD"));
                return;
            }
            String api = path.toLowerCase(Locale.ROOT);
            while (api.startsWith("api/index/")) api = api.substring("api/index/".length());
            if (api.equals("oss/token")) {
                send(ex, 200, "application/json", GSON.toJson(stsToken()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(rawQuery, params);
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.contains("json")) parseJson(new String(body, StandardCharsets.UTF_8), params);
            else parseForm(new String(body, StandardCharsets.UTF_8), params);
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            if (api.equals("paymentwall/widget")) {
                send(ex, 200, "text/html; charset=utf-8", paymentPage(params.get("order_num")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = params.get("token");
            if (token == null || token.isEmpty()) token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null) token = auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            }
            Map<String, Object> reply;
            synchronized (backend) {
                reply = backend.handle(api, params, token, base);
            }
            hits.merge(api, 1, Integer::sum);
            if (reply == null) {
                send(ex, 404, "application/json", GSON.toJson(Backend.err(404, "Unknown api: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(Backend.err(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void parseJson(String raw, Map<String, String> into) {
        Map<String, Object> m = GSON.fromJson(raw, new TypeToken<Map<String, Object>>() { }.getType());
        if (m == null) return;
        m.forEach((k, v) -> {
            if (v == null) return;
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) v = ((Double) v).longValue();
            into.put(k, v.toString());
        });
    }

    private String paymentPage(String orderNum) {
        Object[] o = null;
        synchronized (backend) {
            for (Backend.Order x : backend.orders)
                if (x.order_num.equals(orderNum)) o = new Object[]{x.order_num, String.format("%.2f", x.amount), x.status};
        }
        if (o == null) return "<html><body><p>Unknown order</p></body></html>";
        return "<html><body><h3>Order " + o[0] + "</h3><p>Amount: $" + o[1] + "</p><p>Status: " + o[2] + "</p></body></html>";
    }

    // ---------------------------------------------------------------- OSS

    private Map<String, Object> stsToken() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The credentials are fresh random strings on every call, and nothing in this server
        // checks them on upload, unlike OSS, which verifies the signature that a client makes with
        // STS credentials.
        return Backend.m("StatusCode", 200, "AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20),
                "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "SecurityToken", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""),
                "Expiration", f.format(new Date(System.currentTimeMillis() + 3600_000L)));
    }

    /**
     * Objects are stored without checking the Authorization header, the bucket name or a
     * Content-MD5 header, unlike OSS, which rejects unsigned or badly signed requests, answers
     * NoSuchBucket for a bucket that does not exist and InvalidDigest when the body does not match
     * Content-MD5. Here any first path segment is taken as the bucket.
     */
    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        if (!path.contains("/") || path.endsWith("/")) {
            ossError(ex, 400, "InvalidObjectName", path);
            return;
        }
        objects.put(path, body);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        types.put(path, type == null ? "application/octet-stream" : type);
        ossHeaders(ex, body);
        send(ex, 200, "application/octet-stream", new byte[0]);
    }

    /**
     * A Range header is ignored, so a GET always answers 200 with the whole object, unlike OSS,
     * which answers a valid range with 206 and only the requested bytes.
     */
    private void getObject(HttpExchange ex, String path, boolean head) throws IOException {
        byte[] b = objects.get(path);
        if (b == null) {
            ossError(ex, 404, "NoSuchKey", path);
            return;
        }
        ossHeaders(ex, b);
        ex.getResponseHeaders().set("Content-Type", types.get(path));
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void ossHeaders(HttpExchange ex, byte[] body) {
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT).substring(0, 24));
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        ex.getResponseHeaders().set("Date", f.format(new Date()));
    }

    private static void ossError(HttpExchange ex, int status, String code, String path) throws IOException {
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        // The error body leaves RequestId empty and repeats the code as the message, unlike OSS,
        // whose error XML carries a readable message and the same request id as the
        // x-oss-request-id header.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId></RequestId><HostId>127.0.0.1</HostId><Key>" + path + "</Key></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // CRC-64/XZ (ECMA-182 polynomial, reflected), as OSS reports it
    static long crc64(byte[] b) {
        long crc = -1L;
        for (byte x : b) {
            crc ^= x & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    // the seeded users' avatars and album photos: plain coloured 64x64 PNGs
    private void seedImages() {
        synchronized (backend) {
            for (User u : backend.users.values()) {
                List<String> urls = new ArrayList<>(u.approvedThumbs());
                urls.add(u.face);
                for (String url : urls) {
                    String key = url.substring(url.indexOf("/" + BUCKET + "/") + 1);
                    objects.put(key, png(64, 0x404040 | (key.hashCode() & 0xBFBFBF)));
                    types.put(key, "image/png");
                }
            }
        }
    }

    static byte[] png(int size, int rgb) {
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0, o = 0; y < size; y++) {
            raw[o++] = 0;
            for (int x = 0; x < size; x++) {
                raw[o++] = (byte) (rgb >> 16);
                raw[o++] = (byte) (rgb >> 8);
                raw[o++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
