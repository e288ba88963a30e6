// Stand-in for the app's backend (ServerApi), used by the tests and the start command: HTTP plumbing.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every ServerApi call on 127.0.0.1. Each answer is {"code","msg","data"}, with HTTP 200,
 * or 401 for a token the server doesn't know (an expired login); the state lives in {@link Backend}.
 */
public final class StubServer {
    /** Chat replies a user without VIP gets in all before the server answers 100207. */
    public static final int FREE_REPLIES = 5;

    private static final Gson GSON = new Gson();
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend = new Backend();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts on a free port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent by SMS to this phone (what the user reads on the phone). */
    public String smsCode(String phone) {
        return backend.smsCode(phone);
    }

    /** Every feedback text received, oldest first. */
    public List<String> feedbacks() {
        return backend.feedbacks();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject in = json(exchange.getRequestMethod(), type, body);
        Map<String, Object> answer = in == null ? Backend.obj("code", 100400, "msg", "请求体不是JSON", "data", null)
                : backend.handle(exchange.getRequestURI().getPath(), token, in, filePart(type, body));
        boolean expired = token != null && !token.isEmpty() && answer.get("code").equals(100201);
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(expired ? 401 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A JSON object body, or an empty object for form and multipart bodies; null for a POST body
     * labelled JSON that is not a JSON object.
     */
    private static JsonObject json(String method, String type, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.startsWith("{")) {
            boolean labelledJson = type != null && type.startsWith("application/json");
            return "POST".equals(method) && labelledJson ? null : new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The multipart part named "file", or null. */
    private static Backend.FilePart filePart(String type, byte[] body) {
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) {
            return null;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, first, 0);
        while (at >= 0) {
            int headStart = at + first.length + 2;
            int headEnd = indexOf(body, blank, headStart);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                Matcher m = FILENAME.matcher(head);
                return new Backend.FilePart(m.find() ? m.group(1) : "file", Arrays.copyOfRange(body, headEnd + 4, end));
            }
            at = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
