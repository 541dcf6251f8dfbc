// Stands in for the speed-test server that the speed test (VelocityUtil) measures against; the
// first commit names none. Three endpoints on loopback:
// GET /ping answers "pong"; GET /download?bytes=N sends N bytes; POST /upload reads the whole body
// and answers the number of bytes it read.
// The app finds it through the system property "velocity.url" (its url()).
package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class SpeedTestServer {

    private static final int CHUNK = 64 * 1024;

    private final HttpServer server;

    private SpeedTestServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static SpeedTestServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ping", SpeedTestServer::ping);
        server.createContext("/download", SpeedTestServer::download);
        server.createContext("/upload", SpeedTestServer::upload);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "speedtest-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return new SpeedTestServer(server);
    }

    /** Base URL to put in the "velocity.url" setting, e.g. http://127.0.0.1:8686 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void ping(HttpExchange exchange) throws IOException {
        drain(exchange.getRequestBody());
        byte[] body = "pong".getBytes(StandardCharsets.US_ASCII);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void download(HttpExchange exchange) throws IOException {
        drain(exchange.getRequestBody());
        long size = 0;
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("bytes=")) {
                    try {
                        size = Long.parseLong(pair.substring(6));
                    } catch (NumberFormatException ignored) {
                        size = -1;
                    }
                }
            }
        }
        if (size < 0) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        // A zero length would mean "chunked" to HttpServer; -1 means no body.
        exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
        byte[] chunk = new byte[CHUNK];
        for (int i = 0; i < chunk.length; i++) {
            chunk[i] = (byte) i;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            long left = size;
            while (left > 0) {
                int n = (int) Math.min(chunk.length, left);
                out.write(chunk, 0, n);
                left -= n;
            }
        }
    }

    private static void upload(HttpExchange exchange) throws IOException {
        long read = drain(exchange.getRequestBody());
        byte[] body = Long.toString(read).getBytes(StandardCharsets.US_ASCII);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static long drain(InputStream in) throws IOException {
        byte[] buffer = new byte[CHUNK];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            total += n;
        }
        in.close();
        return total;
    }

    /** Runs the server until the process ends. Argument: port (default 8686). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        SpeedTestServer server = start(port);
        System.out.println("speed test server: " + server.url() + "  (set -Dvelocity.url=" + server.url() + ")");
    }
}
