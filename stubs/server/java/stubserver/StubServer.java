/* Backend stand-in server (the app's own backend can't be had): a small working replacement on the JDK HTTP server
 * and Gson, bound to 127.0.0.1 only. One handler per relative path that the app's Retrofit interfaces name
 * (account LoginService, advertise AdvertiseService, bussiness BussService, base StatisticsService, mall MallService,
 * push PushDataService, web WebService, savemoney MainPageService and HomePageService); answers are computed from
 * the request, from the data files products.json, catalog.json and main.json (class path root) and from per-user
 * state kept in memory per access token.
 *
 * Request: the JSON object CustomBody.getData builds: the caller's fields plus "phead" (common header, NetDataUtil;
 * the user is phead.accessToken) plus "sign" (and signature/timestamp when task_type is present). The sign is not
 * checked (AscSortJsonUtils, which it depends on, is not in the sources).
 *
 * Answer: always the one envelope com.ralrotix.base.net.CustomResponse<T>:
 *     {"success":true,"errCode":0,"errMsg":"","data":<T>}
 *     {"success":false,"errCode":1002,"errMsg":"验证码错误"}
 * The names follow what the callers imply: LoginViewModel.getVerify reads the boolean "success" of the serialized
 * CustomResponse, and account.bean.VerifyCodeBean {success, errMsg, errCode} has the same shape. Application errors
 * come with HTTP 200 and success=false (ResponseTransformer turns them into ApiException); an unknown path answers
 * HTTP 404 with the envelope (errCode 404); a body that is not a JSON object, HTTP 400. Error codes: 400 bad request,
 * 401 not logged in, 404 not found, 1001 bad phone, 1002 wrong SMS code, 1003 login type unavailable, 1004 phone
 * bound to another account, 1005 unknown one-tap login token, 2001 already checked in today, 3001 no red packet to
 * open.
 *
 * Besides the API it serves GET /img/NAME.png (data/img), /img/u/ID.png (uploaded avatars) and the raw product
 * pages /raw/detail/ID and /raw/pictures/ID that DetailProductBean.baseDetailUrl/picDetailUrl point at, and the web
 * pages /web/NAME (data/web/NAME.html) that the data files' "html" links name.
 *
 * Tests: StubServer s = StubServer.start(0); s.baseUrl(); s.lastSmsCode(phone); s.setMember(phone, true);
 * s.setLoginToken(token, phone); s.stop().
 * Users are not members by default and no endpoint makes them one.
 * Standalone: java -cp <gson.jar>:<compiled classes>:stubs/server/data stubserver.StubServer [port] (default 8080).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * serve strips the leading slashes and sends img/, raw/ and web/ paths to serveFile. Any other
 * path is matched against an exact route first, then against the first prefix route in
 * registration order that leaves a non-empty tail, and that tail becomes pathParam. The body is
 * parsed outside the store lock, while the handler runs inside it on a fresh Req. The handler's
 * result, or the ApiError it throws, is wrapped in the envelope. An ApiError that reaches the
 * outer catch can only come from parseBody, so it answers HTTP 400. Any other runtime exception
 * answers 500 with the exception's text. serveFile only reads files whose names fit fixed
 * lowercase patterns and answers 404 for all others. Requests run on a fixed pool of four threads,
 * and stop shuts that pool down at once.
 */
public final class StubServer {

    /** One endpoint: computes the envelope's data from the request, or throws ApiError. */
    interface Handler {
        Object handle(Req r);
    }

    /** An application error: answered as success=false with this code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: the JSON body, its phead, the caller's user (by phead.accessToken) and this server's base URL. */
    static final class Req {
        final String path;
        final String pathParam;   // the tail after a prefix route, e.g. the template task id
        final JsonObject body;
        final JsonObject phead;
        final String base;
        final Store.User user;

        Req(String path, String pathParam, JsonObject body, String base, Store store) {
            this.path = path;
            this.pathParam = pathParam;
            this.body = body;
            JsonObject ph = Json.child(body, "phead");
            this.phead = ph == null ? new JsonObject() : ph;
            this.base = base;
            String token = Json.str(phead, "accessToken", null);
            this.user = token == null ? null : store.tokens.get(token);
        }

        String str(String k, String def) {
            return Json.str(body, k, def);
        }

        int num(String k, int def) {
            return Json.num(body, k, def);
        }

        long lng(String k, long def) {
            return Json.lng(body, k, def);
        }

        Store.User needUser() {
            if (user == null) throw new ApiError(401, "请先登录");
            return user;
        }

        String device() {
            return Json.str(phead, "android_id", Json.str(phead, "phoneid", "unknown-device"));
        }

        /** An image of this server: a data/img name ("red") or an absolute URL left as is. */
        String img(String name) {
            if (name == null || name.isEmpty()) return "";
            return name.startsWith("http") ? name : base + "img/" + name + ".png";
        }
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final MallHandlers mall;
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        mall = new MallHandlers(store);
        mall.register(routes);
        new AccountHandlers(store).register(routes);
        new OtherHandlers(store, mall).register(routes, prefixRoutes);
        new MainHandlers(store, mall).register(routes, prefixRoutes);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind port " + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: makes the user of this phone a member or not (the account is created if it doesn't exist yet). */
    public void setMember(String phone, boolean member) {
        synchronized (store) {
            store.user(phone).member = member;
        }
    }

    /** Test-only: the carrier's one-tap login token (as the JVerification stand-in hands it out) that stands for this phone. */
    public void setLoginToken(String token, String phone) {
        synchronized (store) {
            store.loginTokens.put(token, phone);
        }
    }

    /** Test-only: the last SMS code issued for this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/") || path.startsWith("raw/") || path.startsWith("web/")) {
                serveFile(ex, path);
                return;
            }
            Handler h = routes.get(path);
            String param = null;
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if (h == null && path.startsWith(e.getKey()) && path.length() > e.getKey().length()) {
                    h = e.getValue();
                    param = path.substring(e.getKey().length());
                }
            }
            if (h == null) {
                send(ex, 404, "application/json;charset=UTF-8", envelope(false, 404, "unknown path: /" + path, null));
                return;
            }
            JsonObject body = parseBody(ex.getRequestBody().readAllBytes());
            Object data;
            try {
                synchronized (store) {
                    data = h.handle(new Req(path, param, body, baseUrl(), store));
                }
            } catch (ApiError e) {
                send(ex, 200, "application/json;charset=UTF-8", envelope(false, e.code, e.getMessage(), null));
                return;
            }
            send(ex, 200, "application/json;charset=UTF-8", envelope(true, 0, "", data));
        } catch (ApiError e) {
            send(ex, 400, "application/json;charset=UTF-8", envelope(false, e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=UTF-8", envelope(false, 500, String.valueOf(e), null));
        }
    }

    private static JsonObject parseBody(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(400, "request body must be a JSON object");
    }

    private static byte[] envelope(boolean ok, int code, String msg, Object data) {
        JsonObject env = Json.obj("success", ok, "errCode", code, "errMsg", msg);
        if (data != null) env.add("data", Json.tree(data));
        return Json.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            if (path.startsWith("raw/")) {
                String text = mall.rawPage(path.substring(4), baseUrl());
                bytes = text == null ? null : text.getBytes(StandardCharsets.UTF_8);
                type = path.startsWith("raw/pictures/") ? "application/json;charset=UTF-8" : "text/html;charset=UTF-8";
            } else if (path.startsWith("web/")) {
                bytes = path.matches("web/[a-z_]+") ? Json.resourceBytes("/" + path + ".html") : null;
                type = "text/html;charset=UTF-8";
            } else {
                bytes = path.startsWith("img/u/") ? store.avatars.get(path.substring(6))
                        : path.matches("img/[a-z0-9_]+\\.png") ? Json.resourceBytes("/" + path) : null;
                type = "image/png";
            }
        }
        if (bytes == null) {
            send(ex, 404, "application/json;charset=UTF-8", envelope(false, 404, "not found: /" + path, null));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
