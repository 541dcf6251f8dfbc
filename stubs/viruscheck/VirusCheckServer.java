// Stands in for the check-virus service that VirusChecker posts to (the service itself cannot be had).
// It takes the JSON body {"packages":[{"packageName","versionName","signature"}...]} and answers
// {"packages":[...]} with the posted entries whose package name or signature stands in its list.
// The list: one package name or signature a line; blank lines and lines starting with '#' are skipped.
//
// Start: java viruscheck.VirusCheckServer LIST_FILE [PORT]   (no PORT or 0: any free port)
// It listens on loopback and prints its URL; the app posts there when the system property
// "virus.check.url" holds that URL (VirusChecker reads it, defaulting to the code's own URL).
package viruscheck;

import com.google.gson.JsonArray;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VirusCheckServer {

    public static final String PATH = "/cm/check-virus";

    private final Set<String> flagged;
    private HttpServer server;

    public VirusCheckServer(Collection<String> flagged) {
        this.flagged = new HashSet<>();
        for (String line : flagged) {
            String entry = line.trim();
            if (!entry.isEmpty() && !entry.startsWith("#")) {
                this.flagged.add(entry);
            }
        }
    }

    public static VirusCheckServer fromFile(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        return new VirusCheckServer(lines);
    }

    /** Binds the loopback address; returns the port (a free one when port is 0). */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The URL to put in "virus.check.url". */
    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{}");
                return;
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonArray found = new JsonArray();
            try {
                JsonElement packages = JsonParser.parseString(body).getAsJsonObject().get("packages");
                if (packages != null && packages.isJsonArray()) {
                    for (JsonElement element : packages.getAsJsonArray()) {
                        JsonObject entry = element.getAsJsonObject();
                        if (isFlagged(entry, "packageName") || isFlagged(entry, "signature")) {
                            found.add(entry);
                        }
                    }
                }
            } catch (RuntimeException e) {
                answer(exchange, 400, "{}");
                return;
            }
            JsonObject reply = new JsonObject();
            reply.add("packages", found);
            answer(exchange, 200, reply.toString());
        } finally {
            exchange.close();
        }
    }

    private boolean isFlagged(JsonObject entry, String field) {
        JsonElement value = entry.get(field);
        return value != null && value.isJsonPrimitive() && flagged.contains(value.getAsString());
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: VirusCheckServer LIST_FILE [PORT]");
            System.exit(2);
        }
        VirusCheckServer server = fromFile(Paths.get(args[0]));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("virus-check server: " + server.url()
                + "  (app: -Dvirus.check.url=" + server.url() + ")");
    }
}
