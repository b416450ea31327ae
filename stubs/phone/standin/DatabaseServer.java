// Stand-in for the remote database's server (a Firebase-style realtime database): serves a JSON
// file the REST way on 127.0.0.1:PORT. GET /a/b.json answers the JSON value at a/b in the file,
// `null` where there is none; any other path is 404. The file is read again for each request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class DatabaseServer implements AutoCloseable {
    private final HttpServer server;

    private DatabaseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving FILE on 127.0.0.1:PORT; close() stops it. */
    public static DatabaseServer start(int port, File file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, file));
        server.start();
        return new DatabaseServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, File file) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            if (!path.endsWith(".json") || !exchange.getRequestMethod().equals("GET")) {
                status = 404;
                body = "{\"error\": \"Not Found\"}";
            } else {
                Object value = new JSONTokener(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).nextValue();
                for (String key : path.substring(0, path.length() - ".json".length()).split("/")) {
                    if (key.isEmpty() || value == null) continue;
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key)
                            : value instanceof JSONArray && key.matches("\\d+") ? ((JSONArray) value).opt(Integer.parseInt(key)) : null;
                }
                body = value == null || value == JSONObject.NULL ? "null"
                        : value instanceof String ? JSONObject.quote((String) value) : value.toString();
            }
        } catch (Exception e) {
            status = 500;
            body = JSONObject.quote(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** java standin.DatabaseServer PORT FILE: serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        DatabaseServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.err.println("database stand-in: http://127.0.0.1:" + server.port() + "/ serving " + args[1]);
    }
}
