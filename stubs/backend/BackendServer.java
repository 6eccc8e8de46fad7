// Stand-in for the app's backend server, written for this project: HTTP on 127.0.0.1, form parsing, app id/token/jwt checks, routing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PREFIX = "/visionHealthCtl/app/v1/";

    /** Each area's register method; add a new area's here. */
    private static final List<Consumer<Map<String, Handler>>> AREAS = Arrays.asList(
            AccountHandlers::register,
            MessageHandlers::register,
            HealthHandlers::register,
            ReportHandlers::register,
            MedicalHandlers::register,
            LeaveHandlers::register,
            SchoolHandlers::register);

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer server;
    private final Path uploadDir;
    private int uploadCount;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        for (Consumer<Map<String, Handler>> area : AREAS) {
            area.accept(routes);
        }
        uploadDir = Files.createTempDirectory("backend-uploads");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with a fresh Store from the seed. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Store.load());
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public static void logSms(String phone, String code) {
        System.out.println("SMS code for " + phone + ": " + code);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
        try {
            if (handler == null) {
                System.out.println(path + " -> HTTP 404");
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> fields = new HashMap<>();
            List<Path> files = new ArrayList<>();
            readForm(exchange, fields, files);
            JsonObject answer = answer(handler, fields, files);
            System.out.println(path + " -> " + answer.get("code"));
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            System.out.println(path + " -> HTTP 500");
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** Checks the form's token or jwt, then runs the handler. */
    private JsonObject answer(Handler handler, Map<String, String> fields, List<Path> files) throws Exception {
        String appid = fields.get("appid");
        Store.Account account = null;
        if (fields.containsKey("token") || fields.containsKey("jwt")) {
            if (appid == null || store.app(appid) == null) {
                return Handler.fail(40004, "appid无效");
            }
            if (fields.containsKey("token") && !store.tokenValid(appid, fields.get("token"))) {
                return Handler.fail(40002, "token无效或已过期");
            }
            if (fields.containsKey("jwt")) {
                account = store.accountOfJwt(fields.get("jwt"));
                if (account == null) {
                    return Handler.fail(50002, "登录已过期，请重新登录");
                }
            }
        }
        return handler.handle(new Call(fields, files, account, store));
    }

    private void readForm(HttpExchange exchange, Map<String, String> fields, List<Path> files) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                readMultipart(body, boundary.group(1), fields, files);
            }
            return;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body: text parts become fields, file parts are saved to the upload dir. */
    private void readMultipart(byte[] body, String boundary, Map<String, String> fields, List<Path> files) throws IOException {
        byte[] data = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 >= data.length || (data[pos] == '-' && data[pos + 1] == '-')) {
                break;
            }
            int headersStart = pos + 2;
            int headersEnd = indexOf(data, headerEnd, headersStart);
            int next = indexOf(data, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + headerEnd.length, next);
            String name = param(headers, "name");
            String fileName = param(headers, "filename");
            if (fileName != null) {
                String baseName = fileName.replaceAll(".*[/\\\\]", "");
                Path saved = uploadDir.resolve(++uploadCount + "-" + (baseName.isEmpty() ? "file" : baseName));
                Files.write(saved, content);
                files.add(saved);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
