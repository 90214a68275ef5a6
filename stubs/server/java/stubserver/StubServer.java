// Backend stand-in for this app's tests and start: every MasterApi endpoint, on 127.0.0.1, over an in-memory state seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers as the app expects (ResponseFunction / BaseOptionalFunction): the entity as bare JSON with
 * 200, errors as {"error": "..."} with their status. Requests are handled one at a time.
 *
 * Order status: "10" open (no master, anyone may grab), "20" taken by masterId and to repair, "30" done.
 * The order list's status parameter ("1" new, "2" to repair, "3" done) maps through LIST_STATUS;
 * "1" lists every open order, "2" and "3" only the caller's own. New orders go only to a verified master
 * (authStatus 2) who is at work (workStatus "0"); anyone else gets an empty "1" list.
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final Map<String, String> LIST_STATUS = new HashMap<>();

    static {
        LIST_STATUS.put("1", "10");
        LIST_STATUS.put("2", "20");
        LIST_STATUS.put("3", "30");
    }

    /** The seed file's shape; every entry is kept as it came, with masterId tying it to its master. */
    static final class Seed {
        List<JsonObject> masters = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> banks = new ArrayList<>();
        List<JsonObject> stores = new ArrayList<>();
        List<JsonObject> messages = new ArrayList<>();
        List<JsonObject> expenseRecords = new ArrayList<>();
        List<JsonObject> withdrawRecords = new ArrayList<>();
        List<JsonObject> idCards = new ArrayList<>();
        List<JsonObject> releases = new ArrayList<>();
    }

    private final HttpServer http;
    private final Seed seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();          // phone -> last code sent
    private final Map<String, JsonObject> tokens = new HashMap<>();     // access token -> master
    private final Map<String, String> uploadTokens = new HashMap<>();   // upload token -> "public"/"private"
    private final Map<String, byte[]> uploads = new HashMap<>();        // "bucket/key" -> the uploaded file
    private final Map<String, JsonObject> bizTokens = new HashMap<>();  // ID-card SDK biz token -> master
    private int nextId;

    private StubServer(Seed seed) throws IOException {
        this.seed = seed;
        for (JsonObject card : seed.banks) {
            nextId = Math.max(nextId, card.get("id").getAsInt());
        }
        // Each master's avatar: the picture beside the seed under its icon key, in the public bucket.
        File seedDir = new File(System.getProperty("stub.seed", "stubs/server/seed.json")).getAbsoluteFile().getParentFile();
        for (JsonObject master : seed.masters) {
            File avatar = new File(seedDir, String.valueOf(str(master, "icon")));
            if (avatar.isFile()) {
                uploads.put("public/" + str(master, "icon"), Files.readAllBytes(avatar.toPath()));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.createContext("/api/app/download/", this::download);
        http.start();
    }

    /** Loads the seed (system property stub.seed, default stubs/server/seed.json) and listens on a free port. */
    public static StubServer start() {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return new StubServer(GSON.fromJson(in, Seed.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code send-captcha last issued for this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A copy of the master with this phone as the server holds it (balance, workStatus, authStatus...), or null. */
    public synchronized JsonObject master(String phone) {
        JsonObject m = find(seed.masters, "phone", phone);
        return m == null ? null : m.deepCopy();
    }

    /** A copy of the order with this recordNo (status, masterId...), or null. */
    public synchronized JsonObject order(String recordNo) {
        JsonObject o = find(seed.orders, "recordNo", recordNo);
        return o == null ? null : o.deepCopy();
    }

    /**
     * A biz token of the ID-card SDK for the master with this phone, as its authorisation would give
     * one had the app a licence (it has none: tests behind the licence check start here), or null.
     */
    public synchronized String issueBizToken(String phone) {
        JsonObject m = find(seed.masters, "phone", phone);
        if (m == null) {
            return null;
        }
        String token = "biz-" + randomHex(12);
        bizTokens.put(token, m);
        return token;
    }

    /** The bytes uploaded under this key to the "public" or "private" bucket, or null. */
    public synchronized byte[] upload(String bucket, String key) {
        byte[] file = uploads.get(bucket + "/" + key);
        return file == null ? null : file.clone();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        // GET <key> at the root: a file of the public bucket, as Qiniu's public domain serves it.
        byte[] file = "GET".equals(ex.getRequestMethod()) ? uploads.get("public" + ex.getRequestURI().getPath()) : null;
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            body = route(ex, ex.getRequestMethod() + " " + path);
        } catch (ApiError e) {
            status = e.status;
            body = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(HttpExchange ex, String call) throws IOException {
        switch (call) {
            case "GET api/notification/send-captcha":
                return sendCaptcha(query(ex));
            case "POST connect/token":
                return token(params(readBody(ex)));
            case "GET api/masters/account/master":
                return withIconUrl(me(ex)).toString();
            case "POST api/masters/account/authentication":
                return authenticate(me(ex), jsonBody(ex));
            case "POST idcard/sdk/auth":
                return idCardSdkAuth(params(readBody(ex)));
            case "POST idcard/sdk/ocr":
                return IdCardOcr.read(multipart(ex), bizTokens, seed.idCards);
            case "POST api/masters/product-serve/set-work-state":
                return setWorkState(me(ex), jsonBody(ex));
            case "GET api/masters/product-serve/master-service-applicatio-records":
                return listOrders(me(ex), query(ex));
            case "GET api/masters/product-serve/service-applicatio-record-detail":
                return orderDetail(me(ex), query(ex).get("recordNo"));
            case "POST api/masters/product-serve/grab-service-applicatio-record":
                return grab(me(ex), jsonBody(ex));
            case "GET api/masters/product-serve/my-stores":
                return myStores(me(ex), required(query(ex), "adCode"));
            case "GET api/masters/bank/member-banks":
                return toArray(mine(seed.banks, me(ex))).toString();
            case "POST api/masters/bank/add-bank-card":
                return addBankCard(me(ex), jsonBody(ex));
            case "POST api/masters/bank/del-bank-card":
                return deleteBankCard(me(ex), jsonBody(ex));
            case "POST api/masters/bank/withdraw-money":
                return withdraw(me(ex), jsonBody(ex));
            case "GET api/masters/bank/present-records":
                return page(mine(seed.withdrawRecords, me(ex)), query(ex));
            case "GET api/record/expense-records":
                return page(mine(seed.expenseRecords, me(ex)), query(ex));
            case "GET api/notification/system-messages":
                return messages(me(ex), query(ex));
            case "POST api/notification/clear-system-messages":
                seed.messages.removeAll(mine(seed.messages, me(ex)));
                return "{}";
            case "GET api/storage/public-upload-token":
                return uploadToken(me(ex), "public");
            case "GET api/storage/private-upload-token":
                return uploadToken(me(ex), "private");
            case "GET api/app/check-version":
                return checkVersion(query(ex));
            // The upload endpoint (Qiniu) goes here; it accepts only a token found in uploadTokens.
            case "POST ":  // Qiniu's form upload posts to the root of its up host (setting qiniu.upload.url)
                return upload(ex);
            default:
                throw new ApiError(404, "没有这个接口: " + call);
        }
    }

    // ---- app update ----

    /** Takes the published release with this versionNo off the server (tests); returns it, or null. */
    public synchronized JsonObject withdrawRelease(int versionNo) {
        for (JsonObject release : seed.releases) {
            if (release.get("versionNo").getAsInt() == versionNo) {
                seed.releases.remove(release);
                return release;
            }
        }
        return null;
    }

    /** Publishes a release ({platform, appType, versionNo, content, force, file}). */
    public synchronized void publishRelease(JsonObject release) {
        seed.releases.add(release);
    }

    /** The newest release for the platform and app asked for, with its APK's URL on this server. */
    private String checkVersion(Map<String, String> q) {
        int platform = number(q, "platform", -1);
        int appType = number(q, "appType", -1);
        JsonObject newest = null;
        for (JsonObject release : seed.releases) {
            if (release.get("platform").getAsInt() == platform && release.get("appType").getAsInt() == appType
                    && (newest == null || release.get("versionNo").getAsInt() > newest.get("versionNo").getAsInt())) {
                newest = release;
            }
        }
        if (newest == null) {
            throw new ApiError(404, "没有已发布的版本");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("versionNo", newest.get("versionNo").getAsInt());
        answer.addProperty("content", str(newest, "content"));
        answer.addProperty("force", newest.has("force") && newest.get("force").getAsBoolean());
        answer.addProperty("url", url() + "api/app/download/" + str(newest, "file"));
        return answer.toString();
    }

    /** GET api/app/download/<file>: the APK of a published release, from the apk folder beside the seed. */
    private void download(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/app/download/".length());
        byte[] bytes = null;
        synchronized (this) {
            for (JsonObject release : seed.releases) {
                if (name.equals(str(release, "file")) && "GET".equals(ex.getRequestMethod())) {
                    File seedFile = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
                    bytes = Files.readAllBytes(new File(seedFile.getAbsoluteFile().getParentFile(), "apk/" + name).toPath());
                }
            }
        }
        if (bytes == null) {
            bytes = error("没有这个文件: " + name).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(404, bytes.length);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- login ----

    private String sendCaptcha(Map<String, String> q) {
        String phone = required(q, "phone");
        if (find(seed.masters, "phone", phone) == null) {
            throw new ApiError(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        JsonObject out = new JsonObject();
        out.addProperty("phone", phone);
        return out.toString();
    }

    private String token(Map<String, String> form) {
        if (!"BopAuth".equals(form.get("grant_type"))) {
            throw new ApiError(400, "unsupported_grant_type");
        }
        String phone = required(form, "loginName");
        String code = codes.get(phone);
        if (code == null || !code.equals(form.get("smsCode"))) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(phone);
        String token = randomHex(16);
        tokens.put(token, find(seed.masters, "phone", phone));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("token_type", "Bearer");
        // Tokens here stay valid until the server stops, although expires_in, as OAuth 2.0 reads
        // it, gives their lifetime as 7200 seconds.
        out.addProperty("expires_in", 7200);
        return out.toString();
    }

    /** The master whose Bearer token came with the request; 401 without a valid one. */
    private JsonObject me(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject master = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (master == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return master;
    }

    // ---- account ----

    /** The master as stored, but an icon that is a key of the public bucket is answered as this server's URL of it. */
    private JsonObject withIconUrl(JsonObject me) {
        JsonObject out = me.deepCopy();
        if (uploads.containsKey("public/" + str(me, "icon"))) {
            out.addProperty("icon", url() + str(me, "icon"));
        }
        return out;
    }

    private String authenticate(JsonObject me, JsonObject body) {
        String id = str(body, "id");
        if (id != null && !id.equals(str(me, "id"))) {
            throw new ApiError(403, "只能认证自己的账号");
        }
        for (String key : new String[]{"realName", "cardNumber", "frontside", "backside"}) {
            if (isEmpty(str(body, key))) {
                throw new ApiError(400, "缺少参数 " + key);
            }
        }
        for (String key : new String[]{"realName", "gender", "cardNumber", "frontside", "backside", "address", "province", "city"}) {
            if (body.has(key)) {
                me.add(key, body.get(key));
            }
        }
        me.addProperty("authStatus", 2);
        return me.toString();
    }

    private String setWorkState(JsonObject me, JsonObject body) {
        String status = str(body, "workStatus");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new ApiError(400, "workStatus 只能是 0 或 1");
        }
        me.addProperty("workStatus", status);
        return "{}";
    }

    // ---- orders ----

    private String listOrders(JsonObject me, Map<String, String> q) {
        String listStatus = q.containsKey("status") ? q.get("status") : "1";
        String wanted = LIST_STATUS.get(listStatus);
        if (wanted == null) {
            throw new ApiError(400, "未知的订单状态 " + listStatus);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : seed.orders) {
            if (wanted.equals(str(o, "status")) && ("10".equals(wanted) ? takesNewOrders(me) : owns(me, o))) {
                list.add(o);
            }
        }
        return page(list, q);
    }

    private static boolean takesNewOrders(JsonObject me) {
        return me.get("authStatus").getAsInt() == 2 && "0".equals(str(me, "workStatus"));
    }

    private String orderDetail(JsonObject me, String recordNo) {
        JsonObject o = find(seed.orders, "recordNo", recordNo);
        if (o == null || !("10".equals(str(o, "status")) || owns(me, o))) {
            throw new ApiError(404, "订单不存在");
        }
        JsonObject out = new JsonObject();
        out.add("serviceApplicatioRecordDetail", o);
        return out.toString();
    }

    private String grab(JsonObject me, JsonObject body) {
        JsonObject o = find(seed.orders, "recordNo", str(body, "recordNo"));
        if (o == null) {
            throw new ApiError(404, "订单不存在");
        }
        if (me.get("authStatus").getAsInt() != 2) {
            throw new ApiError(403, "请先完成实名认证");
        }
        if (!"0".equals(str(me, "workStatus"))) {
            throw new ApiError(400, "请先开工再抢单");
        }
        if (!"10".equals(str(o, "status"))) {
            throw new ApiError(400, "订单已被抢");
        }
        o.addProperty("status", "20");
        o.add("masterId", me.get("id"));
        return "{}";
    }

    private String myStores(JsonObject me, String adCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : mine(seed.stores, me)) {
            if (adCode.equals(str(s, "adCode"))) {
                list.add(s);
            }
        }
        return toArray(list).toString();
    }

    private String messages(JsonObject me, Map<String, String> q) {
        String type = q.containsKey("messageType") ? q.get("messageType") : "1";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : mine(seed.messages, me)) {
            if (type.equals(str(m, "messageType"))) {
                list.add(m);
            }
        }
        return page(list, q);
    }

    private String uploadToken(JsonObject me, String kind) {
        // Qiniu's shape, which its SDK parses before uploading: accessKey:sign:urlsafe-base64(put policy).
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", kind);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        // The middle part is random hex, whereas Qiniu's is the URL-safe Base64 of an HMAC-SHA1 of
        // the encoded policy under the secret key.
        String token = "master" + str(me, "id") + ":" + randomHex(12) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, kind);
        return GSON.toJson(token);
    }

    // ---- uploads (Qiniu form upload) ----

    /**
     * Qiniu's form upload: multipart fields token and key (optional: the file's hash then), and the
     * file part "file". Answers {"key", "hash", "fsize", "bucket"}
     * with an X-Reqid header, as Qiniu does; errors as Qiniu's {"error": ...}.
     */
    private String upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = multipart(ex);
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        // Any token issued here is accepted with no check of its deadline or signature, whereas
        // Qiniu refuses a token past its deadline or with a bad signature.
        String bucket = token == null ? null : uploadTokens.get(token);
        if (bucket == null) {
            throw new ApiError(401, "bad token");
        }
        byte[] file = form.get("file");
        if (file == null) {
            throw new ApiError(400, "file is empty");
        }
        // The hash here is the file's SHA-1 in hex, whereas Qiniu answers its own etag, a URL-safe
        // Base64 of a prefixed SHA-1 digest.
        String hash = sha1Hex(file);
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
        // A key already in the bucket is overwritten silently here, whereas Qiniu, under a
        // bucket-only scope, refuses a different file under an existing key.
        uploads.put(bucket + "/" + key, file);
        ex.getResponseHeaders().set("X-Reqid", randomHex(8));
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        out.addProperty("hash", hash);
        out.addProperty("fsize", file.length);
        out.addProperty("bucket", bucket);
        return out.toString();
    }

    /** The parts of a multipart/form-data body by field name (a file part by its field name too). */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(400, "not multipart/form-data");
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = readBytes(ex);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;  // past the delimiter and its CRLF ("--" ends the body)
            int next = indexOf(body, delimiter, headersFrom);
            if (next < 0 || headersFrom > body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            if (headersEnd < 0 || headersEnd > next) {
                throw new ApiError(400, "bad multipart part");
            }
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                int contentFrom = headersEnd + 4;
                parts.put(name.group(1), java.util.Arrays.copyOfRange(body, contentFrom, Math.max(contentFrom, next - 2)));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha1Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- bank cards and money ----

    private String addBankCard(JsonObject me, JsonObject body) {
        String no = str(body, "bankCardNo");
        if (no == null || !no.matches("\\d{12,19}")) {
            throw new ApiError(400, "银行卡号格式不正确");
        }
        if (isEmpty(str(body, "realName")) || isEmpty(str(body, "numberId"))) {
            throw new ApiError(400, "请填写持卡人姓名和身份证号");
        }
        if (find(mine(seed.banks, me), "bankCardNo", no) != null) {
            throw new ApiError(400, "该银行卡已绑定");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", ++nextId);
        card.add("masterId", me.get("id"));
        card.addProperty("bankCardNo", no);
        card.addProperty("realName", str(body, "realName"));
        card.addProperty("numberId", str(body, "numberId"));
        seed.banks.add(card);
        return "{}";
    }

    private String deleteBankCard(JsonObject me, JsonObject body) {
        JsonObject card = find(mine(seed.banks, me), "bankCardNo", str(body, "bankCardNo"));
        if (card == null) {
            throw new ApiError(404, "银行卡不存在");
        }
        seed.banks.remove(card);
        return "{}";
    }

    private String withdraw(JsonObject me, JsonObject body) {
        if (find(mine(seed.banks, me), "id", str(body, "bankCardId")) == null) {
            throw new ApiError(400, "银行卡不存在");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(body, "amount")).setScale(2, RoundingMode.UNNECESSARY);
        } catch (RuntimeException e) {  // missing, not a number, or finer than a fen
            throw new ApiError(400, "提现金额不正确");
        }
        BigDecimal balance = me.get("balance").getAsBigDecimal();
        if (amount.signum() <= 0) {
            throw new ApiError(400, "提现金额不正确");
        }
        if (amount.compareTo(balance) > 0) {
            throw new ApiError(400, "余额不足");
        }
        me.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
        Date now = new Date();
        JsonObject record = new JsonObject();
        record.add("masterId", me.get("id"));
        record.addProperty("orderNo", "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + (++nextId));
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("state", 0);  // in review
        record.addProperty("reason", "");
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        seed.withdrawRecords.add(0, record);
        return "{}";
    }

    // ---- ID-card SDK ----

    /**
     * The ID-card SDK's authorisation (form: sign, sign_version, auth_msg, bundle_id, version). This
     * stand-in holds a licence for no app, so a well-formed request is refused (403) like an
     * unlicensed one; a malformed one gets 400.
     */
    private String idCardSdkAuth(Map<String, String> form) {
        for (String key : new String[]{"sign", "sign_version", "auth_msg", "bundle_id", "version"}) {
            required(form, key);
        }
        if (!"hmac_sha1".equals(form.get("sign_version"))) {
            throw new ApiError(400, "ILLEGAL_PARAMETER: sign_version");
        }
        throw new ApiError(403, "AUTHENTICATION_FAIL: no licence for " + form.get("bundle_id"));
    }

    // ---- helpers ----

    /** One page as BaseListInfo: {"items": [...], "pageCount": n}; page counts from 1, size defaults to 20. */
    private static String page(List<JsonObject> all, Map<String, String> q) {
        int page = Math.max(1, number(q, "page", 1));
        int size = Math.max(1, number(q, "size", 20));
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        JsonObject out = new JsonObject();
        out.add("items", toArray(all.subList(from, Math.min(from + size, all.size()))));
        out.addProperty("pageCount", (all.size() + size - 1) / size);
        return out.toString();
    }

    private static int number(Map<String, String> q, String key, int fallback) {
        try {
            return q.containsKey(key) ? Integer.parseInt(q.get(key)) : fallback;
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " 不是数字");
        }
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    private static boolean owns(JsonObject me, JsonObject entry) {
        return me.get("id").equals(entry.get("masterId"));
    }

    private static List<JsonObject> mine(List<JsonObject> list, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (owns(me, o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String required(Map<String, String> q, String key) {
        String value = q.get(key);
        if (isEmpty(value)) {
            throw new ApiError(400, "缺少参数 " + key);
        }
        return value;
    }

    private static String error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out.toString();
    }

    private String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private static Map<String, String> query(HttpExchange ex) {
        return params(ex.getRequestURI().getRawQuery());
    }

    /** Decodes "a=1&b=x%20y" (a query or a form body). */
    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, "参数编码错误");
        }
        return out;
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        try {
            JsonObject body = GSON.fromJson(readBody(ex), JsonObject.class);
            return body == null ? new JsonObject() : body;
        } catch (JsonSyntaxException e) {
            throw new ApiError(400, "请求体不是 JSON 对象");
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(readBytes(ex), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    /** An answer with a status other than 200 and {"error": message}. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
