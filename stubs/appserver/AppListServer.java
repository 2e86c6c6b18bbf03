/*
 * Stand-in for the app-list server behind Dream_ApiClient: serves the list of other apps from the
 * data file stubs/appserver/apps.xml (at /apps.xml) and their icon (at /icon.png) on a loopback
 * port, with the JDK's com.sun.net.httpserver. Files are read relative to the project folder.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppListServer {

    private static final Path DIR = Paths.get("stubs", "appserver");
    private static HttpServer server;
    private static int port;

    /** Starts on a free 127.0.0.1 port (the same port again after stop()); returns the base URL. */
    public static String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = server.getAddress().getPort();
        String base = "http://127.0.0.1:" + port + "/";
        server.createContext("/apps.xml", exchange -> send(exchange, "text/xml",
                new String(Files.readAllBytes(DIR.resolve("apps.xml")), StandardCharsets.UTF_8)
                        .replace("{server}", base).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/icon.png", exchange -> send(exchange, "image/png",
                Files.readAllBytes(DIR.resolve("icon.png"))));
        server.start();
        return base;
    }

    public static void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
