package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's backend: a small HTTP server on loopback that answers the login and the
 * category check.
 *
 * POST /backend/index.php/app/login with Name and Android_id records the sign-in and answers
 * "Welcome NAME". POST /antilucidroid/index.php/alucidroid/check with thecalchash = a package name
 * answers that package's category from the table file read at start ("Trusted" or "Not Trusted"),
 * and "Unknown" for a package the table does not hold.
 *
 * The table file is a properties file of package=category lines.
 * Run by itself: java stubs/backend/BackendServer.java PORT TABLE_FILE
 */
public class BackendServer {

	/** The Name of each sign-in, in the order they came. */
	public final List<String> logins = Collections.synchronizedList(new ArrayList<String>());
	private final Properties categories = new Properties();
	private final HttpServer server;

	/** Port 0 takes a free one. */
	public BackendServer(int port, String tableFile) throws IOException {
		try (InputStream in = new FileInputStream(tableFile)) {
			categories.load(in);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/backend/index.php/app/login", exchange -> {
			Map<String, String> form = readForm(exchange);
			logins.add(form.get("Name"));
			System.out.println("login: " + form);
			answer(exchange, "Welcome " + form.get("Name"));
		});
		server.createContext("/antilucidroid/index.php/alucidroid/check", exchange -> {
			String packageName = readForm(exchange).get("thecalchash");
			answer(exchange, categories.getProperty(String.valueOf(packageName), "Unknown"));
		});
		server.start();
	}

	/** The address HttpPoster is pointed at, with the system property unhack.server. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		BackendServer backend = new BackendServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("backend stand-in on " + backend.address());
	}
}
