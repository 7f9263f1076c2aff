// Stand-in for the app's content server, for tests: serves the JSON lists, HTML pages and images
// of the data files in stubs/data (another folder with -Dstub.data=...), re-read on every request.
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class ContentServer {
	private static final String JSON = "application/json; charset=utf-8";
	private static final String HTML = "text/html; charset=utf-8";
	private static final String TEXT = "text/plain; charset=utf-8";

	private final Path data = Paths.get(System.getProperty("stub.data", "stubs/data")).toAbsolutePath().normalize();
	private HttpServer server;

	public static ContentServer start(int port) throws IOException {
		ContentServer cs = new ContentServer();
		cs.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		cs.server.createContext("/", cs::handle);
		cs.server.start();
		return cs;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			String path = ex.getRequestURI().getPath().substring(1);
			String id = q.getOrDefault("id", "");
			JsonArray out = new JsonArray();
			JsonObject found;
			switch (path) {
			case "News_List":
				for (String name : new String[] { "channels.json", "items.json" })
					for (JsonElement e : read(name))
						if (id.equals(str(e, "chid"))) out.add(e);
				send(ex, 200, JSON, out);
				break;
			case "Adv_List":
				send(ex, 200, JSON, read("ads.json"));
				break;
			case "Adv_Page":
			case "Content_Page":
				found = find(path.equals("Adv_Page") ? "ads.json" : "items.json", "id", id);
				if (found == null) send(ex, 404, TEXT, "not found");
				else send(ex, 200, HTML, page(str(found, "title"), str(found, "des"), str(found, "content")));
				break;
			case "Login":
				found = find("users.json", "name", q.getOrDefault("name", ""));
				JsonObject user = new JsonObject();
				if (found != null && str(found, "pwd").equals(q.get("pwd")))
					for (String field : new String[] { "id", "name", "logo" }) user.addProperty(field, str(found, field));
				send(ex, 200, JSON, user.size() == 0 ? "" : user);
				break;
			case "User_Logo":
				found = find("users.json", "id", id);
				Path logo = found == null ? null : file(str(found, "logo"));
				send(ex, 200, TEXT, logo == null ? "" : Base64.getEncoder().encodeToString(Files.readAllBytes(logo)));
				break;
			case "Search":
				String key = q.getOrDefault("key", ""), type = q.getOrDefault("type", "");
				for (JsonElement e : read("items.json"))
					if (!key.isEmpty() && str(e, "title").contains(key)
							&& (type.isEmpty() || type.equals(str(find("channels.json", "id", str(e, "chid")), "type")))) out.add(e);
				send(ex, 200, JSON, out);
				break;
			default:
				Path file = file(path);
				if (file == null) send(ex, 404, TEXT, "not found");
				else send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".json") ? JSON : "application/octet-stream",
						Files.readAllBytes(file));
			}
		} catch (RuntimeException | IOException e) {
			send(ex, 500, TEXT, String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	/** The regular file at path inside the data folder, or null (missing, or outside the folder). */
	private Path file(String path) {
		Path p = data.resolve(path).normalize();
		return p.startsWith(data) && Files.isRegularFile(p) ? p : null;
	}

	private JsonArray read(String name) throws IOException {
		return JsonParser.parseString(Files.readString(data.resolve(name))).getAsJsonArray();
	}

	private JsonObject find(String name, String field, String value) throws IOException {
		for (JsonElement e : read(name))
			if (str(e, field).equals(value)) return e.getAsJsonObject();
		return null;
	}

	/** The field of object e as a string, "" when e or the field is missing. */
	private static String str(JsonElement e, String field) {
		JsonElement v = e == null ? null : e.getAsJsonObject().get(field);
		return v == null || v.isJsonNull() ? "" : v.getAsString();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private static String page(String title, String des, String content) {
		String t = esc(title);
		return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body>\n<h1>" + t + "</h1>\n"
				+ (des.isEmpty() ? "" : "<p>" + esc(des) + "</p>\n") + "<p>" + esc(content).replace("\n", "<br>") + "</p>\n</body></html>\n";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Sends body (bytes, or any object as its UTF-8 text; Gson's JsonElement.toString() is its JSON). */
	private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
		byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0) ex.getResponseBody().write(b);
	}
}
