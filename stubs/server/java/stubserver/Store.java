/*
 * Part of the replacement back-end server (stubs/server, not compiled into the app): its data and the
 * work of each endpoint. The seed (users, merchandisers, routes, shops, channels, remarks, planograms,
 * questions, complaints, TPOSM, scores...) is read from one JSON file; uploads are kept in memory and
 * change later answers (shop visited flags, sync status, scores, profile, password, shop details).
 * Binary answers follow the app's readers (shared/server.md sections 2 and 3): no `version` header is
 * sent (but to a user offered a newer appVersion, see notices), so the app parses them, and no off-take
 * groups are sent in them. JSON keys are the app's Gson field names. Dates are yyyy-MM-dd; the server
 * date is today.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Answers each back-end endpoint from one seed JSON. The constructor indexes users and
 * merchandisers by id into persons, and shops by id into shops. The request methods are
 * synchronized on the store, so one lock guards the shared maps and nextId. Uploads go through
 * record under a string key such as kind:surveyor:clientSurveyId. A new key takes the next id from
 * 9001 upward, while a repeated key keeps its id, replaces the data and adds files. record also
 * resets the upload date to today, so callers that store a visit date set it afterwards. surveysOf
 * filters the "survey" uploads, and that filter drives visited flags, sync status, uncaptured
 * visits, shop photos, reports and the synced part of the scores. Seed objects are changed in
 * place, for example password, phone, deviceDateBlocked and shop details, so later answers show
 * those changes. The str, num and flag helpers turn missing fields into "", 0 and "N".
 */
final class Store {

	private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Module titles of the JSON login's modulesList, by the shop flag that turns them on. */
	private static final String[][] MODULES = {{"pop", "Pop"}, {"retailerRemarks", "RETAILER_REMARKS"},
			{"displayDrive", "Display_Drive"}, {"additionalPicture", "additional_picture"}, {"survey", "Survey"},
			{"kbd", "KBD"}, {"expiryIssue", "expiry_issue"}, {"tertiary", "Tertiary_ Sales"},
			{"reRegistration", "RE-Addition"}, {"assetTracking", "Asset_Tracking"}};

	/** A stored upload: its JSON, the files sent with it, and the ids the server gave it. */
	private static final class Upload {
		final String kind;
		final int id;
		JsonObject data;
		final Map<String, byte[]> files = new LinkedHashMap<>();
		String date;

		Upload(String kind, int id) {
			this.kind = kind;
			this.id = id;
		}
	}

	private final JsonObject seed;
	private final Map<Integer, JsonObject> persons = new LinkedHashMap<>();
	private final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
	private final Map<String, Upload> uploads = new LinkedHashMap<>();
	private final Map<Integer, byte[]> placeholders = new LinkedHashMap<>();
	private final Map<Integer, byte[]> profileImages = new LinkedHashMap<>();
	private int nextId = 9001;

	Store(Path dataFile) throws IOException {
		seed = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : seed.getAsJsonArray("users")) {
			persons.put(num(e, "id"), e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("merchandisers")) {
			persons.put(num(e, "id"), e.getAsJsonObject());
		}
		for (JsonElement e : seed.getAsJsonArray("shops")) {
			shops.put(num(e, "id"), e.getAsJsonObject());
		}
	}

	// ---------------------------------------------------------------- login and profile

	synchronized Reply binaryLogin(Call c) {
		JsonObject user = user(c.binary().s());
		Wire w = new Wire();
		if (user == null) {
			return Reply.binary(w.i(0).s("Invalid user code"));
		}
		w.i(1);
		profile(w, user);
		channels(w);
		chillers(w);
		remarks(w);
		complaints(w);
		w.i(0); // off-take groups: none in binary answers
		idTitles(w, seed.getAsJsonArray("rtmCategories"));
		w.i(merchandisers(user).size());
		for (JsonObject m : merchandisers(user)) {
			w.i(num(m, "id")).s(str(m, "code")).s(str(m, "fullName"));
		}
		JsonArray pictures = seed.getAsJsonArray("additionalPictures");
		w.i(pictures.size());
		for (JsonElement p : pictures) {
			w.i(num(p, "id")).s(str(p, "title")).s(str(p, "required"));
		}
		planograms(w);
		return Reply.binary(w);
	}

	synchronized Reply jsonLogin(Call c) {
		JsonObject body = c.json();
		JsonObject user = user(str(body, "surveyorCode"));
		if (user == null || !str(user, "password").equals(str(body, "password"))) {
			return Reply.message(400, 2, "Error", "Invalid user code or password");
		}
		if (flag(user, "updateRequired").equals("Y") && !str(user, "appVersion").equals(c.header("version"))) {
			Reply r = Reply.message(400, 4, "Update Required", "Please install version " + str(user, "appVersion") + " to log in");
			r.headers.put("url", c.base() + "/app/download/" + str(user, "appVersion"));
			return r;
		}
		if (flag(user, "deviceDateBlocked").equals("Y")) {
			return Reply.message(400, 22, "Device time changed", "Please set the device date to " + today());
		}
		JsonObject p = new JsonObject();
		for (String key : new String[]{"id", "code", "name", "phone", "region", "type", "projectType", "isOfflineAllowed",
				"defaultPassword", "tposmLoadingEnabled", "tposmDeploymentEnabled", "primaryShelfEnabled"}) {
			p.add(key, user.get(key));
		}
		p.addProperty("date", today());
		JsonArray routes = new JsonArray();
		for (JsonObject route : routesOf(num(user, "id"), null)) {
			JsonObject r = routeJson(route);
			JsonArray shopList = new JsonArray();
			for (JsonObject shop : shopsOf(route)) {
				shopList.add(shopJson(shop));
			}
			r.add("shopList", shopList);
			routes.add(r);
		}
		p.add("routeList", routes);
		String[][] lists = {{"channelList", "channels"}, {"chillerProductList", "chillers"}, {"hangerProductList", "hangers"},
				{"remarks", "remarks"}, {"additionalPictureList", "additionalPictures"}, {"planogramList", "planograms"},
				{"offTakeGroupList", "offTakeGroups"}, {"rtmList", "rtmCategories"}, {"questionsList", "questions"},
				{"optionsList", "options"}, {"questionOptionsList", "questionOptions"},
				{"questionCategoryList", "questionCategories"}, {"questionCategoryChannelList", "questionCategoryChannels"},
				{"channelCategoryQuestionsList", "channelCategoryQuestions"}, {"groupsList", "complaintGroups"},
				{"categoriesList", "complaintCategories"}, {"actionsList", "complaintActions"},
				{"tposmCategories", "tposmCategories"}, {"tposmTypes", "tposmTypes"},
				{"tposmCategoryTypes", "tposmCategoryTypes"}, {"shopDesiredSosList", "shopDesiredSos"}};
		for (String[] list : lists) {
			p.add(list[0], seed.get(list[1]).deepCopy());
		}
		JsonArray surveyors = new JsonArray();
		for (JsonObject m : merchandisers(user)) {
			JsonObject s = new JsonObject();
			s.add("id", m.get("id"));
			s.add("fullName", m.get("fullName"));
			s.add("m_code", m.get("code"));
			surveyors.add(s);
		}
		p.add("surveyorsList", surveyors);
		return Reply.json(p);
	}

	/** /app/authenticate and /app/offRoute-authenticate: the user's code, password and device date. */
	synchronized Reply authenticate(Call c, boolean offRoute) {
		JsonObject body = c.json();
		JsonObject user = user(str(body, "surveyorCode"));
		boolean valid = user != null && str(user, "password").equals(str(body, "password"));
		if (offRoute) {
			return valid ? Reply.message(200, 23, "Info", "Out of route visit allowed")
					: Reply.message(200, 24, "Error", "Out of route visit not allowed for this user");
		}
		if (!valid) {
			return Reply.message(400, 2, "Error", "Invalid user code or password");
		}
		LocalDate device = date(str(body, "deviceDateTime"));
		boolean wrongDate = device != null && Math.abs(ChronoUnit.DAYS.between(device, LocalDate.now())) > 1;
		user.addProperty("deviceDateBlocked", wrongDate ? "Y" : "N");
		if (wrongDate) {
			return Reply.message(400, 22, "Device time changed", "Please set the device date to " + today());
		}
		return Reply.message(200, 1, "Success", "Authenticated");
	}

	synchronized Reply refreshToken(Call c) {
		JsonObject body = c.json();
		JsonObject person = persons.get(num(body, "userId"));
		if (person == null) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		person.addProperty("token", str(body, "usertoken"));
		record("token", "token:" + num(body, "userId"), body, null);
		return Reply.message(200, 1, "Success", "Token saved");
	}

	/**
	 * Headers for the user a request names: a newer appVersion than the app's version header on the
	 * user's binary replies (the app's update notice), and forceReLogin on the user's uploads.
	 */
	synchronized void notices(Call c, Reply r) {
		JsonObject user = persons.get(intOf(c.header("surveyorId"), -1));
		if (isUser(user) && flag(user, "forceReLogin").equals("Y")) {
			r.headers.put("forceReLogin", "Y");
		}
		user = r.type.equals("application/octet-stream") ? user(c.binary().s()) : null;
		if (user != null && user.has("appVersion") && !str(user, "appVersion").equals(c.header("version"))) {
			r.headers.put("version", str(user, "appVersion"));
			r.headers.put("message", "Version " + str(user, "appVersion") + " is available, please update the application");
			r.headers.put("url", c.base() + "/app/download/" + str(user, "appVersion"));
		}
	}

	/** /new-update-profile: the first parameter is a user id or a user code. */
	synchronized Reply binaryProfile(Call c) {
		String key = c.binary().s().trim();
		JsonObject user = user(key);
		if (user == null && isUser(persons.get(intOf(key, -1)))) {
			user = persons.get(intOf(key, -1));
		}
		Wire w = new Wire();
		return Reply.binary(user == null ? w.i(0) : w.i(1).i(num(user, "id")).s(str(user, "name")));
	}

	/** /updateProfile: contact, email, CNIC and photo of the user named by the surveyorId header. */
	synchronized Reply updateProfile(Call c) {
		Multipart m = c.multipart();
		JsonObject data = parse(m.texts.get("profileData"));
		JsonObject user = persons.get(intOf(c.header("surveyorId"), num(data, "userId")));
		if (!isUser(user)) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		for (String[] key : new String[][]{{"contact", "phone"}, {"email", "email"}, {"cnic", "cnic"}}) {
			if (!str(data, key[0]).isEmpty()) {
				user.addProperty(key[1], str(data, key[0]));
			}
		}
		byte[] photo = m.files.get("1");
		if (photo != null && photo.length > 0) {
			profileImages.put(num(user, "id"), photo);
			user.addProperty("imageUrl", c.base() + "/profile-image/" + num(user, "id") + "?v=" + Arrays.hashCode(photo));
		}
		record("profile", "profile:" + num(user, "id"), data, m.files);
		JsonObject reply = new JsonObject();
		reply.addProperty("imageUrl", str(user, "imageUrl"));
		reply.addProperty("contact", str(user, "phone"));
		reply.addProperty("email", str(user, "email"));
		reply.addProperty("cnic", str(user, "cnic"));
		return Reply.json(reply);
	}

	synchronized Reply profileImageFile(Call c) {
		byte[] image = profileImages.get(intOf(c.path.substring("/profile-image/".length()), -1));
		return image == null ? Reply.message(404, 3, "Error", "No profile picture") : new Reply(200, imageType(image), image);
	}

	/** /update-password?oldPassword&newPassword&userId: a repeated request after a change also succeeds. */
	synchronized Reply updatePassword(Call c) {
		JsonObject body = c.json();
		JsonObject user = persons.get(num(body, "userId"));
		if (!isUser(user)) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		String old = str(body, "oldPassword");
		String fresh = str(body, "newPassword");
		if (fresh.isEmpty()) {
			return Reply.message(200, 2, "Error", "The new password is empty");
		}
		if (!old.equals(str(user, "password")) && !fresh.equals(str(user, "password"))) {
			return Reply.message(200, 2, "Error", "The old password is not correct");
		}
		user.addProperty("password", fresh);
		user.addProperty("defaultPassword", "N");
		return Reply.message(200, 1, "Success", "Password changed");
	}

	// ---------------------------------------------------------------- routes, shops, products

	synchronized Reply refreshRoutes(Call c) {
		JsonObject person = person(c.binary().s());
		Wire w = new Wire();
		if (person == null) {
			return Reply.binary(w.i(0));
		}
		List<JsonObject> routes = routesOf(num(person, "id"), null);
		w.i(1).i(routes.size());
		for (JsonObject route : routes) {
			List<JsonObject> list = shopsOf(route);
			w.i(num(route, "id")).s(str(route, "title")).s(today()).i(list.size());
			for (JsonObject shop : list) {
				shopRecord(w, shop, null);
			}
		}
		return Reply.binary(w);
	}

	synchronized Reply refreshProducts(Call c) {
		Wire w = new Wire();
		if (person(c.binary().s()) == null) {
			return Reply.binary(w.i(0));
		}
		w.i(1);
		channels(w);
		chillers(w);
		return Reply.binary(w);
	}

	synchronized Reply refreshPlanograms(Call c) {
		Wire w = new Wire();
		if (seed.getAsJsonArray("planograms").size() == 0) {
			return Reply.binary(w.i(0));
		}
		planograms(w.i(1));
		return Reply.binary(w);
	}

	synchronized Reply planogramImage(Call c) {
		int id = intOf(c.path.substring("/planogram/".length()), -1);
		for (JsonElement p : seed.getAsJsonArray("planograms")) {
			if (num(p.getAsJsonObject().get("image"), "id") == id) {
				byte[] png = placeholders.computeIfAbsent(id, k -> Documents.png(str(p, "color"), 64, 48));
				return new Reply(200, "image/png", png);
			}
		}
		return Reply.message(404, 3, "Error", "No planogram image " + id);
	}

	/** /app/loadRoutes, or /app/loadShopsUnvisited (only routes with shops the merchandiser has not synced). */
	synchronized Reply loadRoutes(Call c, boolean unvisitedOnly) {
		JsonObject body = c.json();
		JsonObject merchandiser = persons.get(num(body, "surveyorId"));
		if (merchandiser == null) {
			return Reply.message(400, 2, "Error", "Invalid merchandiser code");
		}
		JsonArray routes = new JsonArray();
		for (JsonObject route : routesOf(num(merchandiser, "id"), str(body, "review_type"))) {
			boolean open = false;
			for (JsonObject shop : shopsOf(route)) {
				open |= surveysOf(num(merchandiser, "id"), num(shop, "id"), null).isEmpty();
			}
			if (!unvisitedOnly || open) {
				routes.add(routeJson(route));
			}
		}
		return Reply.json(routes);
	}

	/**
	 * /app/loadShops: "reviewType, merchandiser, route" gives that merchandiser's route's shops;
	 * "DEPOT, user" the shops of the user's and his merchandisers' routes; "UNVISITED, merchandiser"
	 * that merchandiser's shops with no synced survey. No status int leads the answer.
	 */
	synchronized Reply loadShops(Call c) {
		Wire.In in = c.binary();
		String kind = in.s();
		int id = in.i();
		Set<JsonObject> list = new LinkedHashSet<>();
		if (kind.equalsIgnoreCase("DEPOT")) {
			JsonObject user = persons.get(id);
			List<Integer> owners = new ArrayList<>();
			owners.add(id);
			if (user != null) {
				for (JsonObject m : merchandisers(user)) {
					owners.add(num(m, "id"));
				}
			}
			for (int owner : owners) {
				for (JsonObject route : routesOf(owner, null)) {
					list.addAll(shopsOf(route));
				}
			}
		} else if (kind.equalsIgnoreCase("UNVISITED")) {
			for (JsonObject route : routesOf(id, null)) {
				for (JsonObject shop : shopsOf(route)) {
					if (surveysOf(id, num(shop, "id"), null).isEmpty()) {
						list.add(shop);
					}
				}
			}
		} else {
			int routeId = in.i();
			for (JsonObject route : routesOf(id, kind)) {
				if (num(route, "id") == routeId) {
					list.addAll(shopsOf(route));
				}
			}
		}
		Wire w = new Wire().i(list.size());
		for (JsonObject shop : list) {
			shopRecord(w, shop, surveysOf(-1, num(shop, "id"), LocalDate.now()).isEmpty() ? "N" : "Y");
		}
		return Reply.binary(w);
	}

	/** /app/uncaptured: the shop's converted status and the merchandiser's synced visits in the period. */
	synchronized Reply uncaptured(Call c) {
		JsonObject body = c.json();
		JsonObject shop = shops.get(num(body, "shopId"));
		if (shop == null) {
			return Reply.message(400, 2, "Error", "Unknown shop");
		}
		int visits = num(body, "visits");
		LocalDate from = LocalDate.now().minusDays(visits > 0 ? 7L * visits : 30);
		JsonArray list = new JsonArray();
		for (Upload u : surveysOf(num(body, "surveyorId"), num(shop, "id"), null)) {
			if (!LocalDate.parse(u.date).isBefore(from)) {
				JsonObject v = new JsonObject();
				v.addProperty("plannedDate", u.date);
				v.addProperty("reason", remarkTitle(num(u.data, "remarkId")));
				list.add(v);
			}
		}
		JsonObject reply = new JsonObject();
		if (shop.has("converted")) {
			reply.add("convertedShop", shop.get("converted"));
		}
		reply.add("shopVisitsList", list);
		return Reply.json(reply);
	}

	/** Red-flag categories or abnormal-visit reasons of the shops on the user's and his merchandisers' routes. */
	synchronized Reply shopNotes(Call c, String userKey, String shopKey, String replyKey) {
		JsonObject user = persons.get(num(c.json(), userKey));
		if (user == null) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		Set<JsonObject> list = new LinkedHashSet<>();
		List<JsonObject> owners = new ArrayList<>(merchandisers(user));
		owners.add(user);
		for (JsonObject owner : owners) {
			for (JsonObject route : routesOf(num(owner, "id"), null)) {
				list.addAll(shopsOf(route));
			}
		}
		JsonArray reply = new JsonArray();
		for (JsonObject shop : list) {
			if (!str(shop, shopKey).isEmpty()) {
				JsonObject o = new JsonObject();
				o.add("shopId", shop.get("id"));
				o.addProperty(replyKey, str(shop, shopKey));
				reply.add(o);
			}
		}
		return Reply.json(reply);
	}

	/** /shop-image: the link to the shop's latest uploaded photo. */
	synchronized Reply shopImage(Call c) {
		int shopId = num(c.json(), "shopId");
		if (!shops.containsKey(shopId)) {
			return Reply.message(400, 2, "Error", "Unknown shop");
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("shopId", shopId);
		reply.addProperty("url", c.base() + "/shop-image/" + shopId);
		return Reply.json(reply);
	}

	/** GET /shop-image/{shopId}: the latest shop photo synced, or a grey placeholder before any. */
	synchronized Reply shopImageFile(Call c) {
		int shopId = intOf(c.path.substring("/shop-image/".length()), -1);
		byte[] image = null;
		for (Upload u : surveysOf(-1, shopId, null)) {
			image = u.files.getOrDefault("shop_" + shopId, image);
		}
		if (image == null) {
			image = placeholders.computeIfAbsent(-shopId, k -> Documents.png("#9E9E9E", 64, 48));
		}
		return new Reply(200, imageType(image), image);
	}

	synchronized Reply serverTime(Call c) {
		JsonObject body = c.json();
		LocalDateTime now = LocalDateTime.now().withNano(0);
		long difference = 0;
		try {
			String time = str(body, "time");
			LocalDateTime device = time.length() > 10 ? LocalDateTime.parse(time.replace('T', ' ').substring(0, 19), DATE_TIME)
					: LocalDate.now().atTime(java.time.LocalTime.parse(time));
			difference = ChronoUnit.MILLIS.between(device, now);
		} catch (RuntimeException e) {
			difference = 0;
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("time", now.format(DATE_TIME));
		reply.addProperty("difference", difference);
		reply.addProperty("shopId", num(body, "shopId"));
		reply.addProperty("routeId", num(body, "routeId"));
		return Reply.json(reply);
	}

	/** /registerUser: a shop (re-)registration; the shop's details change and it needs no re-registration. */
	synchronized Reply registerShop(Call c) {
		Multipart m = c.multipart();
		JsonObject data = parse(m.texts.get("user"));
		int shopId = intOf(str(data, "merchShopId"), num(data, "id"));
		record("registration", "registration:" + shopId, data, m.files);
		JsonObject shop = shops.get(shopId);
		if (shop != null) {
			String[][] fields = {{"shopName", "name"}, {"address", "address"}, {"latitude", "latitude"},
					{"longitutde", "longitude"}, {"ownerName", "ownerName"}, {"mobile", "mobile"}, {"cnic", "cnic"}};
			for (String[] f : fields) {
				if (!str(data, f[0]).isEmpty()) {
					shop.addProperty(f[1], str(data, f[0]));
				}
			}
			shop.addProperty("reRegistration", "N");
		}
		return Reply.json(data);
	}

	// ---------------------------------------------------------------- uploads

	synchronized Reply syncAttendance(Call c) {
		Multipart m = c.multipart();
		JsonObject data = parse(m.texts.get("attendanceData"));
		int stored = 0;
		if (data.has("merchandiserAttendances") && data.get("merchandiserAttendances").isJsonArray()) {
			for (JsonElement a : data.getAsJsonArray("merchandiserAttendances")) {
				record("attendance", "attendance:M:" + num(a, "merchandiserId") + ":" + str(a, "date"), a.getAsJsonObject(), null);
				stored++;
			}
		}
		if (data.has("supervisorAttendances") && data.get("supervisorAttendances").isJsonArray()) {
			int i = 0;
			for (JsonElement a : data.getAsJsonArray("supervisorAttendances")) {
				Map<String, byte[]> files = new LinkedHashMap<>();
				if (m.files.containsKey("supervisor_image_" + i)) {
					files.put("supervisor_image_" + i, m.files.get("supervisor_image_" + i));
				}
				record("attendance", "attendance:S:" + num(a, "supervisorId") + ":" + str(a, "date"), a.getAsJsonObject(), files);
				stored++;
				i++;
			}
		}
		return Reply.message(200, 1, "Success", stored + " attendance records synced");
	}

	/**
	 * /app/json-sync and /app/data-sync (text part audit_survey) and /sync-tertiary-data (syncData): one
	 * survey, keyed on surveyor and clientSurveyId, so a resent survey replaces itself and keeps its
	 * server id; another survey under a reused clientSurveyId keeps none of the earlier one's pictures.
	 * The answer echoes clientSurveyId. A json-sync survey that has a shop picture time but
	 * not its shop_<shopId> part is refused.
	 */
	synchronized Reply syncSurvey(Call c, String part, String kind) {
		Multipart m = c.multipart();
		JsonObject survey = parse(m.texts.get(part));
		int clientId = num(survey, "clientSurveyId");
		if (clientId <= 0) {
			return Reply.message(400, 3, "Error", "Something wrong with the request, Please ensure you are using right version");
		}
		JsonElement shopImage = survey.get("shopImage");
		if (c.path.equals("/app/json-sync") && shopImage != null && shopImage.isJsonObject() && shopImage.getAsJsonObject().has("time")
				&& !m.files.containsKey("shop_" + shopIdOf(survey))) {
			return Reply.message(400, 3, "Error", "Shop picture missing");
		}
		int surveyor = surveyorOf(c, survey);
		Upload old = uploads.get(kind + ":" + surveyor + ":" + clientId);
		if (old != null && !survey.equals(old.data)) {
			old.files.clear();
		}
		Upload u = record(kind, kind + ":" + surveyor + ":" + clientId, survey, m.files);
		u.date = dateOr(str(survey, "visitTime") + " " + str(survey, "visitDateTime"));
		return Reply.json(response(u, clientId));
	}

	/** /app/image-sync: files for a survey named by the serverSurveyId or clientSurveyId header. */
	synchronized Reply syncImages(Call c) {
		Multipart m = c.multipart();
		int clientId = intOf(c.header("clientSurveyId"), 0);
		int serverId = intOf(c.header("serverSurveyId"), 0);
		Upload target = uploads.get("survey:" + intOf(c.header("surveyorId"), -1) + ":" + clientId);
		for (Upload u : uploads.values()) {
			if (u.id == serverId && serverId > 0) {
				target = u;
			}
		}
		if (target == null) {
			target = record("images", "images:" + serverId + ":" + clientId, new JsonObject(), null);
		}
		target.files.putAll(m.files);
		return Reply.json(response(target, clientId));
	}

	/** /app/sync-supervisor: the app sends no body; a new survey id opens the modules upload. */
	synchronized Reply syncSupervisor(Call c) {
		Upload u = record("supervisorSync", "supervisorSync:" + nextId, new JsonObject(), null);
		return Reply.binary(new Wire().i(u.id));
	}

	/** /sync-modules-data: complaints and trade letter of a survey id from /app/sync-supervisor. */
	synchronized Reply syncModules(Call c) {
		Multipart m = c.multipart();
		JsonObject data = parse(m.texts.get("data"));
		int surveyId = Math.max(num(data.get("syncComplaintData"), "surveyId"), num(data.get("syncTradeLetter"), "surveyId"));
		String key = surveyId > 0 ? "modules:" + surveyId : "modules:" + data.toString().hashCode();
		record("modules", key, data, m.files);
		return Reply.message(200, 1, "Success", "Modules synced");
	}

	/** /app/single-survey-json: the day's check-ins, attendance, TPOSM loading and qualitative measures. */
	synchronized Reply singleSurvey(Call c) {
		Multipart m = c.multipart();
		JsonObject data = parse(m.texts.get("singleSurveyData"));
		int surveyor = surveyorOf(c, data);
		Upload u = record("singleSurvey", "singleSurvey:" + surveyor + ":" + dateOr(str(data, "date")), data, m.files);
		u.date = dateOr(str(data, "date"));
		return Reply.message(200, 1, "Success", "Day data synced");
	}

	synchronized Reply dbExportAuthentication(Call c) {
		return Reply.message(200, 1, "Success", "Database export allowed");
	}

	synchronized Reply dbFile(Call c) {
		Multipart m = c.multipart();
		if (m.files.isEmpty()) {
			return Reply.message(400, 3, "Error", "No database file received");
		}
		Upload u = record("database", "database:" + c.header("surveyorId"), new JsonObject(), m.files);
		u.data.addProperty("bytes", m.files.values().iterator().next().length);
		return Reply.message(200, 1, "Success", "Database received");
	}

	// ---------------------------------------------------------------- supervisor

	/** /supervisor-data: the user's merchandisers and their shops on the selected route. */
	synchronized Reply supervisorData(Call c) {
		Wire.In in = c.binary();
		JsonObject user = persons.get(in.i());
		int routeId = in.i();
		Wire w = new Wire();
		if (user == null || merchandisers(user).isEmpty()) {
			return Reply.binary(w.i(0));
		}
		JsonObject selected = null;
		for (JsonElement r : seed.getAsJsonArray("routes")) {
			selected = num(r, "id") == routeId ? r.getAsJsonObject() : selected;
		}
		w.i(1).i(merchandisers(user).size());
		for (JsonObject m : merchandisers(user)) {
			Set<JsonObject> list = new LinkedHashSet<>();
			for (JsonObject route : routesOf(num(m, "id"), null)) {
				for (JsonObject shop : shopsOf(route)) {
					if (selected == null || shopsOf(selected).contains(shop)) {
						list.add(shop);
					}
				}
			}
			w.i(num(m, "id")).s(str(m, "fullName")).i(list.size());
			for (JsonObject shop : list) {
				w.i(num(shop, "id")).s(str(shop, "name"));
			}
		}
		return Reply.binary(w);
	}

	/** /upload-supervisor-data: one supervisor visit; a resent visit gets the same survey id. */
	synchronized Reply supervisorVisit(Call c) {
		Wire.In in = c.binary();
		JsonObject visit = new JsonObject();
		for (String key : new String[]{"userId", "routeId", "merchandiserId", "shopId", "remarkId"}) {
			visit.addProperty(key, in.i());
		}
		visit.addProperty("time", in.s());
		Map<String, byte[]> files = new LinkedHashMap<>();
		if (in.i() == 1) {
			files.put("shopImage", in.raw());
		}
		if (persons.get(num(visit, "userId")) == null) {
			return Reply.binary(new Wire().i(0));
		}
		Upload u = record("supervisorVisit", "supervisorVisit:" + num(visit, "userId") + ":" + num(visit, "merchandiserId")
				+ ":" + num(visit, "shopId") + ":" + str(visit, "time"), visit, files);
		u.date = dateOr(str(visit, "time"));
		return Reply.binary(new Wire().i(u.id));
	}

	synchronized Reply merchandiserList(Call c) {
		JsonObject user = persons.get(num(c.json(), "supervisorId"));
		if (user == null) {
			return Reply.message(400, 2, "Error", "Unknown supervisor");
		}
		JsonArray list = new JsonArray();
		for (JsonObject m : merchandisers(user)) {
			JsonObject o = new JsonObject();
			o.add("id", m.get("id"));
			o.add("fullName", m.get("fullName"));
			o.add("userCode", m.get("code"));
			o.add("title", m.get("title"));
			list.add(o);
		}
		return Reply.json(list);
	}

	/** /app/auditor-pdf?startDate&surveyorId&surveyorName: the merchandiser's synced visits of that day. */
	synchronized Reply auditorPdf(Call c) {
		JsonObject person = persons.get(intOf(c.query.get("surveyorId"), -1));
		LocalDate day = date(c.query.get("startDate"));
		if (person == null || day == null) {
			return Reply.message(400, 2, "Error", "Unknown merchandiser or date");
		}
		List<String> lines = new ArrayList<>();
		for (Upload u : surveysOf(num(person, "id"), -1, day)) {
			JsonObject shop = shops.get(shopIdOf(u.data));
			lines.add((shop == null ? "Shop" : str(shop, "name")) + " - " + remarkTitle(num(u.data, "remarkId"))
					+ " - " + str(u.data, "visitTime") + " - " + u.files.size() + " pictures");
		}
		if (lines.isEmpty()) {
			lines.add("No visits synced on this day.");
		}
		return new Reply(200, "application/pdf", Documents.pdf("Visit report: " + str(person, "fullName") + ", " + day, lines));
	}

	// ---------------------------------------------------------------- scores and reports

	/** /app/get-evaluation-score and /app/merchandiserScore. */
	synchronized Reply evaluationScore(Call c, String idKey) {
		JsonObject person = persons.get(num(c.json(), idKey));
		if (person == null) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		JsonObject reply = evaluation(person);
		JsonArray list = new JsonArray();
		for (JsonObject m : merchandisers(person)) {
			list.add(evaluation(m));
		}
		reply.add("merchandiserEvaluationScore", list);
		return Reply.json(reply);
	}

	/** The score lists: ISE KPIs, visit- and unique-based productivity (with synced visits), penalties. */
	synchronized Reply scoreList(Call c, String kind) {
		JsonObject body = c.json();
		JsonObject person = persons.get(num(body, "userId"));
		if (person == null) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		String type = "PDS".equalsIgnoreCase(str(body, "scoreType")) ? "PDS" : "MTDS";
		JsonArray list = new JsonArray();
		for (JsonElement e : scoreRows(person, kind, type)) {
			JsonObject row = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			o.add("title", row.get("title"));
			if (kind.equals("ise")) {
				o.addProperty("score", str(row, "achieved"));
				o.add("kpiTitle", row.get("title"));
				o.add("achievedScore", row.get("achieved"));
				o.add("allocatedScore", row.get("allocated"));
			} else {
				o.addProperty("score", str(row, "score"));
			}
			if (kind.equals("penalty")) {
				o.add("penality", row.get("title"));
			}
			list.add(o);
		}
		if (kind.equals("visitBased") || kind.equals("uniqueBased")) {
			JsonObject o = new JsonObject();
			o.addProperty("title", kind.equals("visitBased") ? "Synced visits" : "Unique shops synced");
			o.addProperty("score", String.valueOf(synced(person, type, kind.equals("uniqueBased"))));
			list.add(o);
		}
		return Reply.json(list);
	}

	/** /app/ranking: SUP gives the user's rank among supervisors; VO his merchandisers by net score. */
	synchronized Reply ranking(Call c) {
		JsonObject body = c.json();
		JsonObject user = persons.get(num(body, "userId"));
		if (user == null) {
			return Reply.message(400, 2, "Error", "Unknown user");
		}
		JsonArray list = new JsonArray();
		if ("VO".equalsIgnoreCase(str(body, "userType"))) {
			List<JsonObject> ranked = new ArrayList<>(merchandisers(user));
			ranked.sort(Comparator.comparingInt((JsonObject p) -> -netScore(p)));
			for (JsonObject m : ranked) {
				JsonObject o = new JsonObject();
				o.add("title", m.get("fullName"));
				o.addProperty("score", String.valueOf(netScore(m)));
				list.add(o);
			}
		} else {
			int rank = 1;
			for (JsonElement other : seed.getAsJsonArray("users")) {
				rank += netScore(other.getAsJsonObject()) > netScore(user) ? 1 : 0;
			}
			JsonObject o = new JsonObject();
			o.add("title", user.get("name"));
			o.addProperty("score", String.valueOf(rank));
			list.add(o);
		}
		return Reply.json(list);
	}

	/** /app/syncStatus: per merchandiser, 1 all route shops synced that day, 2 none, 3 some. */
	synchronized Reply syncStatus(Call c) {
		JsonObject body = c.json();
		JsonObject user = persons.get(num(body, "supervisorId"));
		if (user == null) {
			return Reply.message(400, 2, "Error", "Unknown supervisor");
		}
		LocalDate day = date(str(body, "visitDate"));
		JsonArray list = new JsonArray();
		for (JsonObject m : merchandisers(user)) {
			Set<Integer> planned = new LinkedHashSet<>();
			for (JsonObject route : routesOf(num(m, "id"), null)) {
				for (JsonObject shop : shopsOf(route)) {
					planned.add(num(shop, "id"));
				}
			}
			Set<Integer> done = new LinkedHashSet<>();
			for (Upload u : surveysOf(num(m, "id"), -1, day == null ? LocalDate.now() : day)) {
				done.add(shopIdOf(u.data));
			}
			JsonObject o = new JsonObject();
			o.add("id", m.get("id"));
			o.add("fullName", m.get("fullName"));
			o.addProperty("syncStatus", done.isEmpty() ? 2 : done.containsAll(planned) ? 1 : 3);
			list.add(o);
		}
		return Reply.json(list);
	}

	/** For tests: stored uploads of one kind (survey, tertiary, attendance, modules, singleSurvey...). */
	synchronized List<JsonObject> received(String kind) {
		List<JsonObject> list = new ArrayList<>();
		for (Upload u : uploads.values()) {
			if (u.kind.equals(kind)) {
				JsonObject o = u.data.deepCopy();
				o.addProperty("serverId", u.id);
				JsonArray names = new JsonArray();
				u.files.keySet().forEach(names::add);
				o.add("files", names);
				list.add(o);
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- binary sections

	private void profile(Wire w, JsonObject user) {
		w.i(num(user, "projectType")).i(num(user, "id")).s(str(user, "code")).s(str(user, "name"))
				.s(str(user, "phone")).s(str(user, "region")).i(num(user, "type")).s(today());
	}

	private void channels(Wire w) {
		JsonArray channels = seed.getAsJsonArray("channels");
		w.i(channels.size());
		for (JsonElement ch : channels) {
			JsonArray categories = ch.getAsJsonObject().getAsJsonArray("dataList");
			w.i(num(ch, "id")).s(str(ch, "title")).i(categories.size());
			for (JsonElement cat : categories) {
				JsonObject pc = cat.getAsJsonObject().getAsJsonObject("productCategory");
				JsonObject at = pc.getAsJsonObject("assetType");
				w.i(num(cat, "id")).s(str(pc, "title")).s(str(pc, "takePicture")).s(str(pc, "postTakePicture"))
						.i(num(at, "id")).s(str(at, "title")).s(str(at, "hasSubcategories")).s(str(at, "takePicture"))
						.s(str(at, "postTakePicture")).s(str(cat, "rtmRemark"));
				JsonArray products = cat.getAsJsonObject().getAsJsonArray("productList");
				w.i(products.size());
				for (JsonElement p : products) {
					w.i(num(p, "productMapId")).s(str(p, "title")).s(str(p, "mustHave")).i(num(p, "desiredFacing"));
				}
			}
		}
	}

	private void chillers(Wire w) {
		JsonArray chillers = seed.getAsJsonArray("chillers");
		w.i(chillers.size());
		for (JsonElement ch : chillers) {
			JsonArray categories = ch.getAsJsonObject().getAsJsonArray("assetCatList");
			w.i(num(ch, "id")).s(str(ch, "title")).i(categories.size());
			for (JsonElement cat : categories) {
				JsonObject pc = cat.getAsJsonObject().getAsJsonObject("productCategory");
				JsonObject at = pc.getAsJsonObject("assetType");
				w.i(num(cat, "id")).s(str(pc, "title")).s(str(pc, "takePicture")).i(num(at, "id")).s(str(at, "title"))
						.s(str(at, "hasSubcategories")).s(str(at, "takePicture"));
				JsonArray products = cat.getAsJsonObject().getAsJsonArray("productList");
				w.i(products.size());
				for (JsonElement p : products) {
					w.i(num(p, "productMapId")).s(str(p, "title")).s(str(p, "mustHave")).i(num(p, "desiredFacing"))
							.i(num(p, "depth"));
				}
			}
		}
	}

	private void remarks(Wire w) {
		JsonArray remarks = seed.getAsJsonArray("remarks");
		w.i(remarks.size());
		for (JsonElement r : remarks) {
			w.i(num(r, "id")).s(str(r, "remark")).i(num(r, "remarkTypeId")).s(str(r, "remarkType"))
					.s(str(r, "isSkdnaRemark")).i(num(r, "assetTypeId")).s(str(r, "actionType"));
		}
	}

	private void complaints(Wire w) {
		idTitles(w, seed.getAsJsonArray("complaintGroups"));
		JsonArray categories = seed.getAsJsonArray("complaintCategories");
		w.i(categories.size());
		for (JsonElement e : categories) {
			w.i(num(e, "id")).s(str(e, "title")).i(num(e, "groupId")).s(str(e, "instruction"));
		}
		JsonArray actions = seed.getAsJsonArray("complaintActions");
		w.i(actions.size());
		for (JsonElement e : actions) {
			w.i(num(e, "id")).s(str(e, "title")).i(num(e, "complaintCategoryId"));
		}
	}

	private void planograms(Wire w) {
		JsonArray planograms = seed.getAsJsonArray("planograms");
		w.i(planograms.size());
		for (JsonElement p : planograms) {
			JsonObject o = p.getAsJsonObject();
			w.i(num(o.get("channel"), "id")).i(num(o, "assetTypeId")).i(num(o, "complaintGroupId"))
					.i(num(o.get("image"), "id")).s(str(o, "type"));
		}
	}

	private static void idTitles(Wire w, JsonArray list) {
		w.i(list.size());
		for (JsonElement e : list) {
			w.i(num(e, "id")).s(str(e, "title"));
		}
	}

	/**
	 * A shop record: the route layout (isVisited null: gondola and survey flags at the end) or the
	 * supervisor layout of /app/loadShops (isVisited after the group; expiry flag at the end).
	 */
	private void shopRecord(Wire w, JsonObject shop, String isVisited) {
		w.i(num(shop, "id")).s(str(shop, "name")).s(str(shop, "address")).s(str(shop, "longitude"))
				.s(str(shop, "latitude")).i(num(shop, "groupId"));
		if (isVisited != null) {
			w.s(isVisited);
		}
		w.i(num(shop, "tradeLetter")).i(num(shop, "channelId")).s(channelName(num(shop, "channelId")))
				.i(num(shop, "chillerAvailable")).i(num(shop, "chillerVerificationTab")).i(num(shop, "hangerAllocated"))
				.s(flag(shop, "offTake")).s(flag(shop, "competition")).s(flag(shop, "rtm"));
		if (flag(shop, "rtm").equals("Y")) {
			JsonArray ids = shop.getAsJsonArray("rtmCategories");
			w.i(ids.size());
			for (JsonElement id : ids) {
				w.i(id.getAsInt());
			}
		}
		w.s(flag(shop, "retailerRemarks")).s(flag(shop, "displayDrive")).s(flag(shop, "pop")).s(flag(shop, "additionalPicture"));
		if (isVisited == null) {
			w.s(flag(shop, "gondola")).s(flag(shop, "survey"));
		} else {
			w.s(flag(shop, "expiryIssue"));
		}
		JsonArray offTake = shop.has("offTakeGroups") ? shop.getAsJsonArray("offTakeGroups") : new JsonArray();
		w.i(offTake.size());
		if (offTake.size() > 0) {
			w.s(flag(shop, "offTakePicture"));
			if (flag(shop, "offTakePicture").equals("Y")) {
				w.s(str(shop, "offTakePictureTitle"));
			}
			for (JsonElement id : offTake) {
				w.i(id.getAsInt());
			}
		}
		JsonArray groups = shop.getAsJsonArray("competitionGroups");
		w.i(groups.size());
		for (JsonElement g : groups) {
			JsonArray products = g.getAsJsonObject().getAsJsonArray("productList");
			w.i(num(g, "id")).s(str(g, "groupName")).i(products.size());
			for (JsonElement p : products) {
				w.i(num(p, "id")).s(str(p, "title") + " " + str(p, "range") + str(p, "rangeType"));
			}
		}
		JsonArray assets = shop.getAsJsonArray("assets");
		w.i(assets.size());
		for (JsonElement a : assets) {
			w.i(num(a, "id")).s(str(a, "title")).s(str(a, "parentTitle"));
		}
		JsonArray chillers = shop.getAsJsonArray("chillers");
		w.i(chillers.size());
		for (JsonElement ch : chillers) {
			w.i(num(ch, "typeId")).s(str(ch, "title")).s(str(ch, "codeVerification"));
		}
	}

	// ---------------------------------------------------------------- JSON shapes

	private static JsonObject routeJson(JsonObject route) {
		JsonObject r = new JsonObject();
		r.add("id", route.get("id"));
		r.add("route_title", route.get("title"));
		r.addProperty("routeDate", today());
		return r;
	}

	/** A shop of the JSON login's routeList (the app's route-shop Gson class). */
	private JsonObject shopJson(JsonObject shop) {
		JsonObject s = new JsonObject();
		s.add("id", shop.get("id"));
		s.addProperty("shop_name", str(shop, "name"));
		s.addProperty("shop_address", str(shop, "address"));
		s.add("channelId", shop.get("channelId"));
		s.addProperty("channelName", channelName(num(shop, "channelId")));
		s.addProperty("isDisplayDrive", flag(shop, "displayDrive"));
		s.addProperty("isChillerAllocated", num(shop, "chillerAvailable"));
		s.addProperty("isOffTakeActive", flag(shop, "offTake"));
		s.addProperty("isCompetitionActive", flag(shop, "competition"));
		s.addProperty("longitude", str(shop, "longitude"));
		s.addProperty("latitude", str(shop, "latitude"));
		s.addProperty("isChillerVerification", num(shop, "chillerVerificationTab"));
		s.addProperty("hangerAvailable", String.valueOf(num(shop, "hangerAllocated")));
		s.addProperty("offTakeGroupId", String.valueOf(num(shop, "groupId")));
		s.addProperty("tradeLetter", String.valueOf(num(shop, "tradeLetter")));
		s.addProperty("rtmRemarks", flag(shop, "rtm"));
		JsonArray modules = new JsonArray();
		JsonArray optional = shop.has("optionalModules") ? shop.getAsJsonArray("optionalModules") : new JsonArray();
		for (String[] module : MODULES) {
			if (flag(shop, module[0]).equals("Y")) {
				JsonObject o = new JsonObject();
				o.addProperty("title", module[1]);
				o.addProperty("optional", optional.contains(new com.google.gson.JsonPrimitive(module[1])) ? "Y" : "N");
				modules.add(o);
			}
		}
		s.add("modulesList", modules);
		JsonArray rtm = new JsonArray();
		for (JsonElement id : shop.getAsJsonArray("rtmCategories")) {
			for (JsonElement cat : seed.getAsJsonArray("rtmCategories")) {
				if (num(cat, "id") == id.getAsInt()) {
					rtm.add(cat.deepCopy());
				}
			}
		}
		s.add("rtmCategoryList", rtm);
		JsonArray groups = shop.getAsJsonArray("competitionGroups").deepCopy();
		for (JsonElement g : groups) {
			for (JsonElement p : g.getAsJsonObject().getAsJsonArray("productList")) {
				p.getAsJsonObject().addProperty("rangType", str(p, "rangeType"));
			}
		}
		s.add("competitionGroupList", groups);
		s.add("chillerList", shop.get("chillers").deepCopy());
		s.add("hangerList", shop.get("hangers").deepCopy());
		return s;
	}

	private JsonObject evaluation(JsonObject person) {
		JsonObject surveyor = new JsonObject();
		surveyor.add("id", person.get("id"));
		surveyor.addProperty("fullName", person.has("fullName") ? str(person, "fullName") : str(person, "name"));
		JsonObject o = new JsonObject();
		o.add("surveyor", surveyor);
		for (String[] period : new String[][]{{"mtdScore", "MTDS"}, {"previousDayScore", "PDS"}}) {
			JsonObject score = new JsonObject();
			score.addProperty("iseScore", iseScore(person, period[1]));
			score.addProperty("productivityScore", productivityScore(person, period[1], false));
			score.addProperty("productivityUniqueScore", productivityScore(person, period[1], true));
			o.add(period[0], score);
		}
		return o;
	}

	private static JsonObject response(Upload u, int clientId) {
		JsonObject r = new JsonObject();
		r.addProperty("clientSurveyId", clientId);
		r.addProperty("serverSurveyId", u.id);
		r.addProperty("shopId", shopIdOf(u.data));
		r.addProperty("routeId", num(u.data, "routeId"));
		r.addProperty("date", today());
		r.addProperty("debugFlag", "N");
		return r;
	}

	// ---------------------------------------------------------------- data access

	private JsonObject user(String code) {
		for (JsonElement u : seed.getAsJsonArray("users")) {
			if (str(u, "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
				return u.getAsJsonObject();
			}
		}
		return null;
	}

	/** A user or merchandiser by code. */
	private JsonObject person(String code) {
		for (JsonObject p : persons.values()) {
			if (str(p, "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
				return p;
			}
		}
		return null;
	}

	private boolean isUser(JsonObject person) {
		return person != null && seed.getAsJsonArray("users").contains(person);
	}

	private List<JsonObject> merchandisers(JsonObject user) {
		List<JsonObject> list = new ArrayList<>();
		if (user.has("merchandisers")) {
			for (JsonElement id : user.getAsJsonArray("merchandisers")) {
				if (persons.containsKey(id.getAsInt())) {
					list.add(persons.get(id.getAsInt()));
				}
			}
		}
		return list;
	}

	/** The person's routes (also those he supervises), those allowing the review type when one is given. */
	private List<JsonObject> routesOf(int surveyorId, String reviewType) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement r : seed.getAsJsonArray("routes")) {
			JsonObject route = r.getAsJsonObject();
			boolean reviewOk = reviewType == null || reviewType.isEmpty() || reviewType.equals("0")
					|| !route.has("reviewTypes");
			if (!reviewOk) {
				for (JsonElement t : route.getAsJsonArray("reviewTypes")) {
					reviewOk |= t.getAsString().equalsIgnoreCase(reviewType);
				}
			}
			if ((num(route, "surveyorId") == surveyorId || num(route, "supervisorId") == surveyorId) && reviewOk) {
				list.add(route);
			}
		}
		return list;
	}

	private List<JsonObject> shopsOf(JsonObject route) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement id : route.getAsJsonArray("shops")) {
			if (shops.containsKey(id.getAsInt())) {
				list.add(shops.get(id.getAsInt()));
			}
		}
		return list;
	}

	private String channelName(int channelId) {
		for (JsonElement ch : seed.getAsJsonArray("channels")) {
			if (num(ch, "id") == channelId) {
				return str(ch, "title");
			}
		}
		return "";
	}

	private String remarkTitle(int remarkId) {
		for (JsonElement r : seed.getAsJsonArray("remarks")) {
			if (num(r, "id") == remarkId) {
				return str(r, "remark");
			}
		}
		return "Remark " + remarkId;
	}

	/**
	 * Synced surveys by merchandiser (or the surveyor who sent them; -1 any), shop (-1 any) and day
	 * (null any).
	 */
	private List<Upload> surveysOf(int personId, int shopId, LocalDate day) {
		List<Upload> list = new ArrayList<>();
		for (Upload u : uploads.values()) {
			if (!u.kind.equals("survey")) {
				continue;
			}
			JsonElement surveyor = u.data.get("surveyor");
			boolean person = personId == -1 || num(surveyor, "merchandiserId") == personId || num(surveyor, "id") == personId;
			if (person && (shopId == -1 || shopIdOf(u.data) == shopId) && (day == null || day.toString().equals(u.date))) {
				list.add(u);
			}
		}
		return list;
	}

	/** Surveys (or distinct shops) synced by the person this month (MTDS) or yesterday (PDS). */
	private int synced(JsonObject person, String type, boolean unique) {
		LocalDate today = LocalDate.now();
		Set<Integer> shopIds = new LinkedHashSet<>();
		int count = 0;
		for (Upload u : surveysOf(num(person, "id"), -1, null)) {
			LocalDate d = LocalDate.parse(u.date);
			boolean in = type.equals("PDS") ? d.equals(today.minusDays(1))
					: d.getYear() == today.getYear() && d.getMonth() == today.getMonth();
			if (in) {
				count++;
				shopIds.add(shopIdOf(u.data));
			}
		}
		return unique ? shopIds.size() : count;
	}

	private JsonArray scoreRows(JsonObject person, String kind, String type) {
		JsonObject scores = person.has("scores") ? person.getAsJsonObject("scores") : new JsonObject();
		JsonObject rows = scores.has(kind) ? scores.getAsJsonObject(kind) : new JsonObject();
		return rows.has(type) ? rows.getAsJsonArray(type) : new JsonArray();
	}

	private int iseScore(JsonObject person, String type) {
		int sum = 0;
		for (JsonElement row : scoreRows(person, "ise", type)) {
			sum += num(row, "achieved");
		}
		return sum;
	}

	/** The visit-based (or unique-based) productivity: the listed rows plus the visits (or shops) synced. */
	private int productivityScore(JsonObject person, String type, boolean unique) {
		int sum = synced(person, type, unique);
		for (JsonElement row : scoreRows(person, unique ? "uniqueBased" : "visitBased", type)) {
			sum += num(row, "score");
		}
		return sum;
	}

	private int netScore(JsonObject person) {
		return iseScore(person, "MTDS") + productivityScore(person, "MTDS", false);
	}

	/** Stores an upload under its key; a resent one replaces the data, adds its files and keeps its id. */
	private Upload record(String kind, String key, JsonObject data, Map<String, byte[]> files) {
		Upload u = uploads.get(key);
		if (u == null) {
			u = new Upload(kind, nextId++);
			uploads.put(key, u);
		}
		u.data = data;
		u.date = today();
		if (files != null) {
			u.files.putAll(files);
		}
		return u;
	}

	private int surveyorOf(Call c, JsonObject data) {
		int id = num(data.get("surveyor"), "id") > 0 ? num(data.get("surveyor"), "id") : num(data, "surveyorId");
		return id > 0 ? id : intOf(c.header("surveyorId"), 0);
	}

	private static int shopIdOf(JsonObject survey) {
		JsonElement shop = survey.get("shop");
		return shop != null && shop.isJsonObject() ? num(shop, "id") : num(survey, "shopId");
	}

	// ---------------------------------------------------------------- small helpers

	static String today() {
		return LocalDate.now().toString();
	}

	/** The first yyyy-M-d date in the text, or null. */
	private static LocalDate date(String text) {
		Matcher m = DATE.matcher(text == null ? "" : text);
		if (!m.find()) {
			return null;
		}
		try {
			return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String dateOr(String text) {
		LocalDate d = date(text);
		return (d == null ? LocalDate.now() : d).toString();
	}

	private static JsonObject parse(String text) {
		try {
			JsonElement e = JsonParser.parseString(text == null ? "" : text);
			return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			return new JsonObject();
		}
	}

	/** A string field; "" when missing or null. Numbers come back as text. */
	static String str(JsonElement o, String key) {
		if (o == null || !o.isJsonObject()) {
			return "";
		}
		JsonElement e = o.getAsJsonObject().get(key);
		return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
	}

	/** An int field, from a number or numeric text; 0 when missing. */
	static int num(JsonElement o, String key) {
		return intOf(str(o, key), 0);
	}

	private static String flag(JsonObject shop, String key) {
		return str(shop, key).equalsIgnoreCase("Y") ? "Y" : "N";
	}

	static int intOf(String text, int fallback) {
		try {
			return text == null ? fallback : (int) Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static String imageType(byte[] b) {
		return b.length > 3 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg";
	}
}
