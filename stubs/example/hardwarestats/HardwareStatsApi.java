/*
 * Stand-in for the hardware-stats web API (https://api.hardware-stats.example/), which the app's
 * FetchCPUDataAsync and FetchGPUDataAsync download from and which no machine here reaches.
 * It listens on 127.0.0.1 and answers GET /get_cpu_data.php and /get_gpu_data.php with the JSON
 * arrays kept under those names in a data file (hardware-stats.json beside this file), read again
 * for every request; every other path is 404. Point the app at it with the "API_URL" setting.
 * Start: mvn -q compile exec:java -Dexec.mainClass=example.hardwarestats.HardwareStatsApi -Dexec.args=8080
 */
package example.hardwarestats;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class HardwareStatsApi {
    public static final Path DATA_FILE = Paths.get("stubs/example/hardwarestats/hardware-stats.json");

    /**
     * Starts the server on the given port (0 takes a free one) over the given data file.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            String data = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            JsonElement list = JsonParser.parseString(data).getAsJsonObject().get(name);
            byte[] body = (list == null ? "Not Found" : list.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", list == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, DATA_FILE);
        System.out.println("hardware-stats API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
