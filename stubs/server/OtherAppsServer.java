package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the developer's web server, which serves the application list the other-apps
 * dialog downloads (R.string.other_apps_url). It serves the files of a folder (by default
 * stubs/server: myapplications.json and images/*.png) on 127.0.0.1; "{server}" in the JSON becomes
 * this server's own address, so the image addresses point back at it.
 *
 * Start: java stubs/server/OtherAppsServer.java [port] (from the project folder; port 8080 if
 * none), then run the app with -Dother_apps_url=http://127.0.0.1:8080/myapplications.json.
 */
public final class OtherAppsServer {

	public final HttpServer http;
	public final String base;

	public OtherAppsServer(int port, Path folder) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		http.createContext("/", exchange -> {
			Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			byte[] body = file.startsWith(folder) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			if (body != null && file.toString().endsWith(".json")) {
				body = new String(body, StandardCharsets.UTF_8).replace("{server}", base).getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) out.write(body);
			}
		});
		http.start();
	}

	/** Port 0 picks a free port. */
	public static OtherAppsServer start(int port) throws IOException {
		return new OtherAppsServer(port, Path.of("stubs", "server").toAbsolutePath());
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		OtherAppsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Serving " + server.base + "/myapplications.json");
	}
}
