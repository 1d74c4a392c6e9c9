package stubserver;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Backend replacement: one HTTP server with in-memory state standing in for every host the app
 * talks to. The JVM is pointed at it as its HTTP proxy, so requests arrive with their original
 * host and URL. Requests dispatch on the action parameter, or on host and path where there is none.
 */
public class StubServer {
    private static final Gson GSON = new Gson();

    /** One request as the server saw it. */
    public static class Request {
        public String method;
        public String host;
        public String path;
        public String action;
        public String remoteAddress;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** Multipart parts by name (text of each part). */
        public final Map<String, String> parts = new HashMap<>();

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defValue : Integer.parseInt(value);
        }
    }

    /** Answers a request: a String goes out as text, a byte[] as a PNG image, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** The VIP and billing actions' state; tests mark orders paid through it. */
    public VipActions vip;
    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** Log files uploaded by the app's network monitor. */
    public final List<String> uploadedLogs = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        on("logs.backend.example/file_upload", request -> {
            uploadedLogs.add(request.parts.get("file"));
            return result(true, "ok");
        });
        on("1212.ip138.com/ic.asp", request ->
                "<html><body>您的IP是：[" + request.remoteAddress + "] 来自：本机</body></html>");
        on("img.backend.example/qrcode", request -> qrCode(request.param("text")));
        VipActions.register(this);
        MemberActions.register(this);
        CommunityActions.register(this);
        AccountActions.register(this);
        InviteActions.register(this);
        DynamicActions.register(this);
        server.start();
    }

    /** Starts the server on a free port and points the JVM's HTTP proxy at it. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer(0);
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Registers a handler for an action ("c/login_app_comm2") or a host and path ("host/path"). */
    public void on(String key, Handler handler) {
        handlers.put(key, handler);
    }

    /** The last request that carried the given action, or null. */
    public Request last(String action) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (action.equals(requests.get(i).action)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public static Map<String, Object> result(boolean ret, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("ret", ret);
        map.put("msg", msg);
        return map;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        try {
            request.method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            request.host = uri.getHost() != null ? uri.getHost() : hostHeader == null ? "" : hostHeader.replaceAll(":\\d+$", "");
            request.path = uri.getRawPath();
            request.remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            parseQuery(uri.getRawQuery(), request.params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = request.headers.getOrDefault("content-type", "");
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            } else if (contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType, request.parts);
                request.params.putAll(request.parts);
            }
            request.action = request.params.get("action");
            requests.add(request);
            Handler handler = request.action != null ? handlers.get(request.action) : null;
            if (handler == null) {
                handler = handlers.get(request.host + request.path);
            }
            if (handler == null) {
                send(exchange, 404, "no stub for " + request.host + request.path + " action " + request.action, "text/plain");
                return;
            }
            Object answer = handler.handle(request);
            if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer, "image/png");
            } else if (answer instanceof String) {
                send(exchange, 200, (String) answer, "text/html; charset=utf-8");
            } else {
                send(exchange, 200, GSON.toJson(answer), "application/json; charset=utf-8");
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    /** The image host's QR code of the text, as a PNG. */
    private static byte[] qrCode(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, String text, String type) throws IOException {
        send(exchange, code, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            into.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }
}
