package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's API server, which can't be had: the JDK's HTTP server on this machine,
 * serving the files of a folder by path (JSON and images), 404 where there is no file. It holds no
 * answers of its own. Run alone: ApiServer [folder] [port].
 */
public class ApiServer {

    private final HttpServer server;

    public ApiServer(Path folder, int port) throws IOException {
        final Path root = folder.toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                boolean json = file.toString().endsWith(".json");
                exchange.getResponseHeaders().set("Content-Type", json ? "application/json; charset=utf-8" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(Paths.get(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 8321);
    }
}
