// Stand-in for the app's content server: serves the lists in stubs/data/<name>.json (with
// ${base} replaced by this server's address), their covers from stubs/data/covers/, and records
// the fields POSTed to /formResponse by appending key=value lines to a log file.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class ContentServer {
    public static HttpServer start(int port, File dataDir, File formLog) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            try {
                handle(exchange, base, dataDir, formLog);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, String base, File dataDir, File formLog) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && path.equals("/formResponse")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder lines = new StringBuilder();
            for (String field : body.split("&")) {
                if (!field.isEmpty()) {
                    String[] pair = field.split("=", 2);
                    lines.append(decode(pair[0])).append('=').append(pair.length > 1 ? decode(pair[1]) : "").append('\n');
                }
            }
            synchronized (ContentServer.class) {
                Files.write(formLog.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><p>Your response has been recorded.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/covers/[\\w-]+\\.png") && new File(dataDir, path).isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(dataDir, path).toPath()));
        } else if (path.matches("/\\w+_caches") && new File(dataDir, path + ".json").isFile()) {
            String list = new String(Files.readAllBytes(new File(dataDir, path + ".json").toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", list.replace("${base}", base).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String decode(String text) throws IOException {
        return URLDecoder.decode(text, "UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File("stubs/data"), new File(args[1]));
        System.out.println("Content server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
