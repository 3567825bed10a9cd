// Server stand-in for the file-sharing API the app talks to; run with `java stubs/FileServer.java [port] [dir]`
// (port 0 = any free port, dir defaults to a new temp directory). JDK only. It binds to 127.0.0.1, prints
// "listening on port N" and serves: POST /upload (multipart, part "file"), GET /v2/file/{id}/info,
// GET /{id}[/{name}] (HTML page with the direct link) and GET /dl/{id}/{name} (the stored bytes).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps uploaded file records in one shared map keyed by a random ten-character id, and handle
 * splits the request path into segments and picks a branch by method and segment count. JSON
 * errors carry status false. Records live only in memory, so a restart forgets earlier uploads
 * even though their bytes stay under storage/{id}/{name}. main sets storage before the server
 * starts, and upload needs it to write there. Upload reads the whole request body into memory
 * before looking for the part named file.
 */
public class FileServer {
    record StoredFile(String id, String name, Path path, long size) {}

    static final Map<String, StoredFile> FILES = new ConcurrentHashMap<>();
    static final SecureRandom RANDOM = new SecureRandom();
    static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    static final Pattern ID = Pattern.compile("[A-Za-z0-9]{10}");
    static Path storage;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        storage = args.length > 1 ? Path.of(args[1]) : Files.createTempDirectory("fileserver");
        Files.createDirectories(storage);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", FileServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("listening on port " + server.getAddress().getPort());
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            String[] seg = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/", -1);
            if (method.equals("POST") && seg.length == 1 && seg[0].equals("upload")) {
                upload(ex);
            } else if (!method.equals("GET")) {
                notFound(ex);
            } else if (seg.length == 4 && seg[0].equals("v2") && seg[1].equals("file") && seg[3].equals("info")) {
                StoredFile f = FILES.get(seg[2]);
                if (f == null) {
                    json(ex, 404, error("The file you are looking for does not exist!", "ERROR_FILE_NOT_FOUND", 404));
                } else {
                    json(ex, 200, "{\"status\":true,\"data\":" + data(ex, f) + "}");
                }
            } else if (seg.length == 3 && seg[0].equals("dl")) {
                StoredFile f = lookup(seg[1], seg[2]);
                if (f == null) { notFound(ex); return; }
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\""
                        + f.name().replaceAll("[^\\x20-\\x7e]|[\"\\\\]", "_") + "\"; filename*=UTF-8''" + encode(f.name()));
                ex.sendResponseHeaders(200, f.size() == 0 ? -1 : f.size());
                Files.copy(f.path(), ex.getResponseBody());
            } else if ((seg.length == 1 || seg.length == 2) && ID.matcher(seg[0]).matches()) {
                StoredFile f = lookup(seg[0], seg.length == 2 ? seg[1] : null);
                if (f == null) { notFound(ex); return; }
                String link = base(ex) + "/dl/" + f.id() + "/" + encode(f.name());
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(f.name())
                        + "</title></head><body><h1>" + html(f.name()) + "</h1><p>" + readable(f.size())
                        + "</p><a id=\"download-url\" href=\"" + html(link) + "\">Download</a></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    static void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(type);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        Part part = bm.find() && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")
                ? findFilePart(body, bm.group(1) != null ? bm.group(1) : bm.group(2)) : null;
        if (part == null) {
            json(ex, 400, error("No file chosen.", "ERROR_FILE_NOT_PROVIDED", 10));
            return;
        }
        if (part.end() == part.start()) {
            json(ex, 400, error("The file you uploaded is empty.", "ERROR_FILE_EMPTY", 11));
            return;
        }
        String id;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 10; i++) sb.append(ALPHANUM.charAt(RANDOM.nextInt(ALPHANUM.length())));
            id = sb.toString();
        } while (FILES.containsKey(id) || Files.exists(storage.resolve(id)));
        Path path = Files.createDirectories(storage.resolve(id)).resolve(part.name());
        try (var out = Files.newOutputStream(path)) { out.write(body, part.start(), part.end() - part.start()); }
        StoredFile f = new StoredFile(id, part.name(), path, part.end() - part.start());
        FILES.put(id, f);
        json(ex, 200, "{\"status\":true,\"data\":" + data(ex, f) + "}");
    }

    record Part(String name, int start, int end) {}

    /** Finds the part named "file" that has a filename; content is body[start, end). */
    static Part findFilePart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int p = pos + delim.length;
            if (p + 1 < body.length && body[p] == '-' && body[p + 1] == '-') return null;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p);
            if (headerEnd < 0) return null;
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) return null;
            String headers = new String(body, p, headerEnd - p, StandardCharsets.UTF_8);
            Matcher disp = Pattern.compile("(?im)^content-disposition:(.*)$").matcher(headers);
            if (disp.find()) {
                String d = disp.group(1);
                Matcher n = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(d);
                Matcher fn = Pattern.compile("(?i);\\s*filename=\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(d);
                if (n.find() && n.group(1).equals("file") && fn.find()) {
                    String name = fn.group(1).replaceAll("\\\\(.)", "$1").replaceAll(".*/", "")
                            .replaceAll("[\\x00-\\x1f]", "").trim();
                    if (name.isEmpty() || name.equals(".") || name.equals("..")) name = "file";
                    return new Part(name, headerEnd + 4, end);
                }
            }
            pos = end + 2;
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static StoredFile lookup(String id, String name) {
        StoredFile f = FILES.get(id);
        return f != null && (name == null || name.equals(f.name())) ? f : null;
    }

    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    static String data(HttpExchange ex, StoredFile f) {
        String url = base(ex) + "/" + f.id();
        return "{\"id\":\"" + esc(f.id()) + "\",\"name\":\"" + esc(f.name()) + "\",\"size\":\"" + readable(f.size())
                + "\",\"bytes\":" + f.size() + ",\"url\":\"" + esc(url + "/" + encode(f.name()))
                + "\",\"short_url\":\"" + esc(url) + "\"}";
    }

    static String error(String message, String type, int code) {
        return "{\"status\":false,\"error\":{\"message\":\"" + esc(message) + "\",\"type\":\"" + type + "\",\"code\":" + code + "}}";
    }

    /** Bytes in 1024 steps up to GB, at most two decimals, trailing zeros dropped: "512 B", "1.5 KB", "2.31 MB". */
    static String readable(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        BigDecimal value = BigDecimal.valueOf(bytes);
        int unit = 0;
        while (unit < units.length - 1 && value.compareTo(BigDecimal.valueOf(1024)) >= 0) {
            value = value.divide(BigDecimal.valueOf(1024));
            unit++;
        }
        String num = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return String.format(Locale.ROOT, "%s %s", num, units[unit]);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void json(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>404 Not Found</h1></body></html>"
                .getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
