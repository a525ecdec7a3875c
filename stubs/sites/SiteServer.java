package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the two sites the app reads, which these machines can't reach. It listens on
 * 127.0.0.1:80 (stubs/hosts points both names here) and tells them apart by the Host header:
 * <ul>
 * <li>vip.astro.sina.com.cn: a path such as /astro/view/leo/day/ answers the file
 * {@code <folder>/astro/view/leo/day/index.html}, 404 when there is none.</li>
 * <li>search.sina.com.cn: /?q=words&amp;... searches the news items in {@code <folder>/news/*.txt}
 * (first line the title, the rest the summary) for those that hold every word of q, and writes
 * each found item, in file-name order, as
 * {@code <div class="result"><h2>title</h2><p>summary</p></div>}: the shape that JokeView reads.</li>
 * </ul>
 */
public class SiteServer {
	private final HttpServer server;
	private final File folder;

	private SiteServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static SiteServer start(File folder) throws IOException {
		return new SiteServer(folder);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		byte[] body = null;
		if (host.equals("vip.astro.sina.com.cn")) {
			File page = new File(folder, exchange.getRequestURI().getPath() + "index.html");
			if (page.isFile()) {
				body = Files.readAllBytes(page.toPath());
			}
		} else if (host.equals("search.sina.com.cn")) {
			body = search(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private static String query(String rawQuery) {
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.startsWith("q=")) {
					return URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}

	private String search(String q) throws IOException {
		String[] words = q.trim().split("\\s+");
		StringBuilder page = new StringBuilder("<html><body>\n");
		File[] items = new File(folder, "news").listFiles((dir, name) -> name.endsWith(".txt"));
		if (items != null && !q.isBlank()) {
			Arrays.sort(items);
			for (File item : items) {
				String text = new String(Files.readAllBytes(item.toPath()), StandardCharsets.UTF_8).trim();
				boolean all = true;
				for (String word : words) {
					all &= text.contains(word);
				}
				if (all) {
					String[] parts = text.split("\n", 2);
					page.append("<div class=\"result\"><h2>").append(escape(parts[0].trim()))
							.append("</h2><p>").append(escape(parts.length > 1 ? parts[1].trim() : ""))
							.append("</p></div>\n");
				}
			}
		}
		return page.append("</body></html>\n").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
