/*
 * Replacement back-end server for the app (stubs/server, a separate program, not compiled into the
 * app). The real back-end can't be had here; this one speaks the app's wire contract
 * (shared/server.md) over plain HTTP on loopback: binary bodies in CommunicationUtil's layout, JSON for
 * Volley, multipart uploads, planogram images and the PDF report. It keeps its own data, seeded from
 * stubs/server/data.json (see Store), and stores every upload in memory for later answers.
 *
 * Standalone: java -cp <classes>:<gson.jar> stubserver.StubServer [port]
 *   port: first argument, else system property stubserver.port, else 8080; bound to 127.0.0.1.
 *   data: system property stubserver.data, else stubs/server/data.json under the working directory.
 * In-process (tests): StubServer server = StubServer.start(0); server.url() ... server.stop();
 * The app is pointed at it with the system property app.server.url=http://127.0.0.1:<port>.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

	/** One handled request: what the app sent. */
	static final class Call {
		final String path;
		final Map<String, String> query;
		final Headers headers;
		final byte[] body;

		Call(String path, Map<String, String> query, Headers headers, byte[] body) {
			this.path = path;
			this.query = query;
			this.headers = headers;
			this.body = body;
		}

		String header(String name) {
			return headers.getFirst(name);
		}

		/** The base URL the app used, for links the app opens later. */
		String base() {
			String host = header("Host");
			return "http://" + (host == null ? "127.0.0.1" : host);
		}

		Wire.In binary() {
			return new Wire.In(body);
		}

		Multipart multipart() {
			return new Multipart(header("Content-Type"), body);
		}

		/** The JSON object body (or form fields), with the URL query parameters added. */
		JsonObject json() {
			JsonObject o = new JsonObject();
			String text = new String(body, StandardCharsets.UTF_8).trim();
			if (text.startsWith("{")) {
				try {
					o = JsonParser.parseString(text).getAsJsonObject();
				} catch (RuntimeException e) {
					o = new JsonObject();
				}
			} else if (!text.isEmpty()) {
				for (Map.Entry<String, String> e : parseQuery(text).entrySet()) {
					o.addProperty(e.getKey(), e.getValue());
				}
			}
			for (Map.Entry<String, String> e : query.entrySet()) {
				if (!o.has(e.getKey())) {
					o.addProperty(e.getKey(), e.getValue());
				}
			}
			return o;
		}
	}

	/** What goes back to the app. */
	static final class Reply {
		final int status;
		final String type;
		final byte[] body;
		/** Extra response headers (app update notice, forced re-login, download link). */
		final Map<String, String> headers = new LinkedHashMap<>();

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Reply binary(Wire w) {
			return new Reply(200, "application/octet-stream", w.bytes());
		}

		static Reply json(JsonElement e) {
			return json(200, e);
		}

		static Reply json(int status, JsonElement e) {
			return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
		}

		/** The app's Message shape {id, title, description}, with the given HTTP status. */
		static Reply message(int status, int id, String title, String description) {
			JsonObject m = new JsonObject();
			m.addProperty("id", id);
			m.addProperty("title", title);
			m.addProperty("description", description);
			return json(status, m);
		}
	}

	interface Handler {
		Reply handle(Call call) throws Exception;
	}

	static final Gson GSON = new Gson();

	private final HttpServer http;
	private final ExecutorService pool;
	private final Store store;
	private final Map<String, Handler> routes = new HashMap<>();
	private final Map<String, Handler> downloads = new LinkedHashMap<>();

	private StubServer(HttpServer http, Store store) {
		this.http = http;
		this.store = store;
		this.pool = Executors.newCachedThreadPool();
		Store s = store;
		routes.put("/app/supervisor-login", s::binaryLogin);
		routes.put("/app/json-login", s::jsonLogin);
		routes.put("/app/authenticate", c -> s.authenticate(c, false));
		routes.put("/app/offRoute-authenticate", c -> s.authenticate(c, true));
		routes.put("/app/refreshtoken", s::refreshToken);
		routes.put("/app/refresh-routes", s::refreshRoutes);
		routes.put("/app/refresh-products", s::refreshProducts);
		routes.put("/app/refresh-planograms", s::refreshPlanograms);
		routes.put("/app/loadRoutes", c -> s.loadRoutes(c, false));
		routes.put("/app/loadShopsUnvisited", c -> s.loadRoutes(c, true));
		routes.put("/app/loadShops", s::loadShops);
		routes.put("/app/uncaptured", s::uncaptured);
		routes.put("/audit-redflag-categories", c -> s.shopNotes(c, "merchId", "redFlagCategories", "categoryIds"));
		routes.put("/app/abnormalShopsData", c -> s.shopNotes(c, "surveyorId", "abnormalReason", "reason"));
		routes.put("/shop-image", s::shopImage);
		routes.put("/app/server-time", s::serverTime);
		routes.put("/app/sync-attendance", s::syncAttendance);
		routes.put("/app/json-sync", c -> s.syncSurvey(c, "audit_survey", "survey"));
		routes.put("/app/data-sync", c -> s.syncSurvey(c, "audit_survey", "survey"));
		routes.put("/sync-tertiary-data", c -> s.syncSurvey(c, "syncData", "tertiary"));
		routes.put("/app/image-sync", s::syncImages);
		routes.put("/app/sync-supervisor", s::syncSupervisor);
		routes.put("/sync-modules-data", s::syncModules);
		routes.put("/app/single-survey-json", s::singleSurvey);
		routes.put("/db-export-authentication", s::dbExportAuthentication);
		routes.put("/download-db-file", s::dbFile);
		routes.put("/supervisor-data", s::supervisorData);
		routes.put("/upload-supervisor-data", s::supervisorVisit);
		routes.put("/app/merch-list", s::merchandiserList);
		routes.put("/app/auditor-pdf", s::auditorPdf);
		routes.put("/app/get-evaluation-score", c -> s.evaluationScore(c, "supervisorId"));
		routes.put("/app/merchandiserScore", c -> s.evaluationScore(c, "userId"));
		routes.put("/app/iseScore", c -> s.scoreList(c, "ise"));
		routes.put("/app/productivityVisitBasedScore", c -> s.scoreList(c, "visitBased"));
		routes.put("/app/productivityUniqueBasedScore", c -> s.scoreList(c, "uniqueBased"));
		routes.put("/app/penaltyScore", c -> s.scoreList(c, "penalty"));
		routes.put("/app/ranking", s::ranking);
		routes.put("/app/syncStatus", s::syncStatus);
		routes.put("/new-update-profile", s::binaryProfile);
		routes.put("/updateProfile", s::updateProfile);
		routes.put("/registerUser", s::registerShop);
		routes.put("/update-password", s::updatePassword);
		downloads.put("/planogram/", s::planogramImage);
		downloads.put("/shop-image/", s::shopImageFile);
		downloads.put("/profile-image/", s::profileImageFile);
		http.createContext("/", this::serve);
		http.setExecutor(pool);
		http.start();
	}

	/** Starts on 127.0.0.1:port (0 = any free port) with the data file named by stubserver.data. */
	public static StubServer start(int port) throws IOException {
		Path data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json"));
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		return new StubServer(http, new Store(data));
	}

	/** The bound port. */
	public int port() {
		return http.getAddress().getPort();
	}

	/** The base URL for the app's app.server.url property, e.g. http://127.0.0.1:8080. */
	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080"));
		StubServer server = start(port);
		System.out.println("Replacement server listening on " + server.url());
	}

	private void serve(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			String rawPath = exchange.getRequestURI().getRawPath();
			String path = URLDecoder.decode(rawPath, "UTF-8");
			Call call = new Call(path, parseQuery(exchange.getRequestURI().getRawQuery()),
					exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
			Handler handler = routes.get(path);
			for (Map.Entry<String, Handler> e : downloads.entrySet()) {
				if (handler == null && path.startsWith(e.getKey())) {
					handler = e.getValue();
				}
			}
			reply = handler == null
					? Reply.message(404, 3, "Error", "Unknown request " + path)
					: handler.handle(call);
			store.notices(call, reply);
		} catch (Exception e) {
			reply = Reply.message(500, 3, "Error", "Server error: " + e);
		}
		Headers out = exchange.getResponseHeaders();
		out.set("Content-Type", reply.type);
		out.set("Cache-Control", "no-store");
		reply.headers.forEach(out::set);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(reply.body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	static Map<String, String> parseQuery(String raw) {
		Map<String, String> map = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) {
			return map;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			} catch (IllegalArgumentException | IOException e) {
				map.put(key, value);
			}
		}
		return map;
	}

	/** For tests: the uploads of one kind the server has stored, oldest first. */
	public List<JsonObject> received(String kind) {
		return store.received(kind);
	}
}
