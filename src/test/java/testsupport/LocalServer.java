/*
 * Runs a JDK HttpServer on a loopback port that the system picks, answers each request with the
 * current status, body and header pairs, and stores each request body as UTF-8 text. Tests call
 * answer to set the reply, url to point a client at it, and close to stop it.
 */
package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An HTTP server on 127.0.0.1 that answers every request with one status, body and headers, and keeps the bodies. */
public final class LocalServer implements AutoCloseable {
    /**
     * Synchronized because server threads add to it while the test reads it.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the test thread writes these fields and the handler thread reads them.
     */
    public volatile int status = 200;
    public volatile String body = "";
    public volatile String[] headers = {};
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Headers are name and value pairs, and an odd trailing name is ignored: {"A","1","B"}
            // adds only A.
            for (int i = 0; i + 1 < headers.length; i += 2) {
                exchange.getResponseHeaders().add(headers[i], headers[i + 1]);
            }
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, -1 means no body, while 0 would mean a chunked body of unknown
            // length.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public LocalServer answer(int status, String body, String... headers) {
        this.status = status;
        this.body = body;
        this.headers = headers;
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        // Stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
