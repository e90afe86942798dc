// Stand-in for the app's REST backend (https://www.backend.example/api/v1/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.Http.Reply;
import backend.Http.Request;
import backend.Store.Account;

import static backend.Http.object;

public final class BackendServer {
	static final String API = "/www.backend.example/api/v1/";
	static final String UPLOADS = "/www.backend.example/uploads/";
	static final int PAGE_SIZE = 10;
	// The app reads an ended session from a successful answer whose message starts with its "Unauthorized" text.
	private static final String UNAUTHORIZED = "Unauthorized access";
	private static final Map<String, String> PROVIDERS = Map.of(
			"facebook_sessions", "facebook", "instagram_sessions", "instagram", "linkedin_sessions.json", "linkedin");

	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Store store;
	private final SignInServices signIn = new SignInServices();
	private final BranchLinks branchLinks = new BranchLinks();
	private final SecureRandom random = new SecureRandom();

	private BackendServer(HttpServer http, Store store) {
		this.http = http;
		this.store = store;
	}

	public static void main(String[] args) throws IOException {
		BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Backend stand-in listening on " + server.url());
	}

	public static BackendServer start(int port) throws IOException {
		Store store = new Store(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		BackendServer server = new BackendServer(http, store);
		http.createContext("/", server::handle);
		http.setExecutor(server.pool);
		http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			Request r = new Request(exchange);
			synchronized (this) {
				reply = route(r);
			}
		} catch (Failure e) {
			reply = fail(e.getMessage());
		} catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
			reply = Reply.json(400, result(false, "Malformed request: " + e.getMessage()));
		} catch (RuntimeException e) {
			reply = Reply.json(500, result(false, "Internal error: " + e));
		}
		reply.send(exchange);
		exchange.close();
	}

	private Reply route(Request r) {
		if (r.path.startsWith(API)) {
			return api(r, r.path.substring(API.length()));
		}
		if (r.path.startsWith(UPLOADS) && r.method.equals("GET")) {
			Store.Upload upload = store.uploads.get(r.path.substring(UPLOADS.length()));
			return upload == null ? notFound() : new Reply(200, upload.contentType, upload.bytes);
		}
		Reply reply = signIn.route(r);
		if (reply == null) {
			reply = branchLinks.route(r);
		}
		return reply != null ? reply : notFound();
	}

	private Reply api(Request r, String path) {
		String call = r.method + " " + path;
		switch (call) {
			case "POST sessions.json":
				return login(body(r));
			case "POST candidates":
				return signUp(body(r));
			case "POST password/reset":
				return resetPassword(body(r));
			case "PUT password/change_password":
				return changePassword(body(r));
			case "POST settings/check_upgrade":
				return checkUpgrade(r.fields);
			case "POST facebook_sessions":
			case "POST instagram_sessions":
			case "POST linkedin_sessions.json":
				return socialLogin(body(r), PROVIDERS.get(path));
			case "POST facebook_sessions/check_fb_user":
			case "POST instagram_sessions/check_insta_user":
				return socialCheck(body(r), PROVIDERS.get(path.substring(0, path.indexOf('/'))));
			default:
		}
		if (!call.matches("POST candidates/set_notification|DELETE sessions/logout|PUT candidates/update_new|POST applications/submit"
				+ "|GET jobs|GET jobs/recommended_jobs|POST jobs/search_job_cron|GET jobs/[^/]+|GET company_pages/[^/]+")) {
			return notFound();
		}
		String token = Http.match(r.headers.getOrDefault("authorization", ""), "token=\"?([A-Za-z0-9]+)");
		Account a = token == null ? null : store.sessions.get(token);
		if (a == null) {
			return Reply.json(200, result(false, UNAUTHORIZED));
		}
		switch (call) {
			case "POST candidates/set_notification":
				return setNotification(body(r), a);
			case "DELETE sessions/logout":
				store.sessions.remove(token);
				return ok("Logged out successfully");
			case "PUT candidates/update_new":
				return updateProfile(r, a, token);
			case "POST applications/submit":
				return r.json != null ? favourite(r.json, a) : apply(r, a);
			case "GET jobs":
				return jobList(a, unwrap(r.query), false);
			case "GET jobs/recommended_jobs": {
				Map<String, String> p = unwrap(r.query);
				p.put("recommended", "true");
				return jobList(a, p, false);
			}
			case "POST jobs/search_job_cron": {
				check(Store.number(r.fields.get("latitude")) != null && Store.number(r.fields.get("longitude")) != null, "latitude and longitude are required");
				Map<String, String> p = unwrap(r.fields);
				p.put("is_nearby", "true");
				return jobList(a, p, true);
			}
			default:
		}
		if (path.startsWith("jobs/")) {
			return jobDetails(a, path.substring("jobs/".length()), r.query);
		}
		return companyPage(a, path.substring("company_pages/".length()));
	}

	private Reply login(JsonObject b) {
		String email = Store.string(b, "email");
		String password = Store.string(b, "password");
		check(!blank(email) && !blank(password), "Email and password are required");
		Account a = store.byEmail(email);
		check(a != null && password.equals(a.password), "Invalid email or password");
		return signedIn(a, "Logged in successfully");
	}

	private Reply signUp(JsonObject b) {
		String email = Store.string(b, "email");
		String password = Store.string(b, "password");
		check(!blank(email), "Email can't be blank");
		check(validEmail(email), "Email is invalid");
		check(password != null && password.length() >= 6, "Password is too short (minimum is 6 characters)");
		check(store.byEmail(email) == null, "Email has already been taken");
		Account a = store.create(email);
		a.password = password;
		return signedIn(a, "Signed up successfully");
	}

	private Reply resetPassword(JsonObject b) {
		Account a = store.byEmail(Store.string(b, "email"));
		check(a != null, "No account found with this email");
		a.resetCode = String.format("%06d", random.nextInt(1_000_000));
		// No mail is sent: the code only goes to standard output, even though the reply says it
		// was sent.
		System.out.println("Mail to " + a.email + ": your verification code is " + a.resetCode);
		return ok("A verification code has been sent to " + a.email);
	}

	private Reply changePassword(JsonObject b) {
		Account a = store.byEmail(Store.string(b, "email"));
		String code = Store.string(b, "code");
		String password = Store.string(b, "password");
		check(a != null, "No account found with this email");
		check(!blank(code) && code.trim().equals(a.resetCode), "Invalid verification code");
		check(password != null && password.length() >= 6, "Password is too short (minimum is 6 characters)");
		check(password.equals(Store.string(b, "password_confirmation")), "Password confirmation doesn't match Password");
		a.password = password;
		a.resetCode = null;
		return ok("Password changed successfully");
	}

	private Reply socialCheck(JsonObject b, String provider) {
		Account a = linked(provider, socialId(b));
		if (a == null && !blank(Store.string(b, "email"))) {
			a = store.byEmail(Store.string(b, "email"));
		}
		check(a != null, "No account is linked to this " + provider + " profile");
		if (!blank(socialId(b))) {
			a.socialIds.putIfAbsent(provider, socialId(b));
		}
		return signedIn(a, "Logged in successfully");
	}

	private Reply socialLogin(JsonObject b, String provider) {
		String id = socialId(b);
		String email = Store.string(b, "email");
		check(!blank(id), "The " + provider + " id is required");
		Account a = linked(provider, id);
		if (a == null && !blank(email)) {
			a = store.byEmail(email);
			check(a == null || !a.socialIds.containsKey(provider), "This email is linked to another " + provider + " account");
		}
		if (a == null) {
			check(!blank(email) && validEmail(email), blank(email) ? "Email is required" : "Email is invalid");
			a = store.create(email);
			String first = blank(Store.string(b, "first_name")) ? Store.string(b, "full_name") : Store.string(b, "first_name");
			if (!blank(first)) {
				a.profile.addProperty("first_name", first);
			}
			if (!blank(Store.string(b, "last_name"))) {
				a.profile.addProperty("last_name", Store.string(b, "last_name"));
			}
			String picture = Store.string(b, "picture_url");
			if (picture != null && picture.startsWith("http")) {
				a.profile.addProperty("avatar", picture);
			}
		}
		a.socialIds.put(provider, id);
		return signedIn(a, "Logged in successfully");
	}

	private Account linked(String provider, String id) {
		for (Account a : store.accounts) {
			if (id != null && id.equals(a.socialIds.get(provider))) {
				return a;
			}
		}
		return null;
	}

	private static String socialId(JsonObject b) {
		String userId = Store.string(b, "user_id");
		return blank(userId) ? Store.string(b, "id") : userId;
	}

	private Reply signedIn(Account a, String message) {
		return Reply.json(200, object("result", true, "message", message, "data", store.userData(a, store.signIn(a))));
	}

	private Reply setNotification(JsonObject b, Account a) {
		check(b.get("is_notify") != null && b.get("is_notify").isJsonPrimitive(), "is_notify is required");
		boolean notify = b.get("is_notify").getAsBoolean();
		a.profile.addProperty("is_notify", notify);
		return ok(notify ? "Notifications turned on" : "Notifications turned off");
	}

	private Reply updateProfile(Request r, Account a, String token) {
		Map<String, String> f = r.fields;
		JsonObject p = a.profile.deepCopy();
		String email = f.get("email");
		if (!blank(email) && !email.trim().equalsIgnoreCase(a.email)) {
			check(validEmail(email), "Email is invalid");
			check(store.byEmail(email) == null, "Email has already been taken");
		}
		for (String key : new String[]{"first_name", "last_name", "nationality_id", "country_id", "phone_number",
				"current_location", "state", "address", "key_skills", "intro_text", "job_duration"}) {
			if (f.containsKey(key)) {
				p.addProperty(key, f.get(key));
			}
		}
		for (String key : new String[]{"gender", "job_type", "experience_year", "experience_month", "radius", "function_id", "latitude", "longitude"}) {
			if (f.containsKey(key)) {
				Double n = Store.number(f.get(key));
				check(n != null, "Invalid value for " + key);
				if (key.startsWith("l")) {
					p.addProperty(key, n);
				} else {
					p.addProperty(key.equals("function_id") ? "function" : key, n.intValue());
				}
			}
		}
		for (String key : new String[]{"ifFullyRegister", "notice", "subscribe", "is_consent_push"}) {
			if (f.containsKey(key)) {
				p.addProperty(key, Boolean.parseBoolean(f.get(key).trim()));
			}
		}
		if (f.containsKey("min_salary")) {
			p.addProperty("minimum_salary", f.get("min_salary"));
		}
		if (f.containsKey("salary_type")) {
			p.addProperty("salary_type", Store.salaryType(f.get("salary_type")));
		}
		if (f.containsKey("industry_ids")) {
			JsonArray ids = new JsonArray();
			Store.ids(f.get("industry_ids")).forEach(ids::add);
			p.add("current_industry", ids);
		}
		if (f.containsKey("job_titles")) {
			JsonArray titles = new JsonArray();
			for (String title : f.get("job_titles").split(",")) {
				if (!title.trim().isEmpty()) {
					titles.add(object("job_title", title.trim()));
				}
			}
			p.add("candidate_job_titles", titles);
		}
		if (f.containsKey("date_of_birth")) {
			try {
				LocalDate date = LocalDate.parse(f.get("date_of_birth").trim());
				p.addProperty("date_of_birth", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
			} catch (DateTimeParseException e) {
				return fail("Invalid date of birth");
			}
		}
		if (!blank(f.get("avatar_content"))) {
			byte[] image;
			try {
				image = Base64.getMimeDecoder().decode(f.get("avatar_content"));
			} catch (IllegalArgumentException e) {
				return fail("Invalid avatar");
			}
			p.addProperty("avatar", store.keep(a, f.getOrDefault("avatar_name", "avatar.jpg"), "image/jpeg", image));
		}
		Http.Part cv = r.files.get("cv");
		if (cv != null) {
			p.addProperty("cv", store.keep(a, cv.fileName, cv.contentType, cv.bytes));
		}
		p.entrySet().forEach(e -> a.profile.add(e.getKey(), e.getValue()));
		if (!blank(email)) {
			a.email = email.trim().toLowerCase(Locale.ROOT);
		}
		return Reply.json(200, object("result", true, "message", "Profile updated successfully", "data", store.userData(a, token)));
	}

	private Reply jobList(Account a, Map<String, String> p, boolean unapplied) {
		List<JsonObject> found = store.search(a, p);
		if (unapplied) {
			found.removeIf(j -> a.applications.containsKey(j.get("id").getAsLong()));
		}
		Double offsetValue = Store.number(p.get("offset"));
		int offset = offsetValue == null ? 0 : Math.max(0, offsetValue.intValue());
		boolean nearby = "true".equals(p.get("is_nearby"));
		JsonArray list = new JsonArray();
		for (int i = offset; i < Math.min(found.size(), offset + PAGE_SIZE); i++) {
			list.add(store.view(a, found.get(i), false, nearby));
		}
		JsonArray experience = new JsonArray();
		found.stream().map(j -> Store.string(j, "experience_year")).filter(Objects::nonNull).distinct()
				.sorted(Comparator.comparingDouble(y -> Store.number(y) == null ? 0 : Store.number(y))).forEach(experience::add);
		String message = found.isEmpty() ? "No jobs found" : found.size() + (found.size() == 1 ? " job found" : " jobs found");
		return Reply.json(200, object("result", true, "message", message,
				"data", object("list_jobs", list, "search_count", found.size()), "experience_in_years", experience));
	}

	private Reply jobDetails(Account a, String rawId, Map<String, String> q) {
		JsonObject job = job(rawId);
		return Reply.json(200, object("result", true, "message", "Job details", "data", store.view(a, job, "true".equals(q.get("is_third_party_job")), false)));
	}

	private Reply companyPage(Account a, String rawId) {
		Long id = id(rawId);
		JsonObject company = id == null ? null : store.companies.get(id);
		check(company != null, "Company not found");
		JsonArray list = new JsonArray();
		for (JsonObject job : store.jobs) {
			if (job.get("company_id").getAsLong() == id) {
				list.add(store.view(a, job, false, false));
			}
		}
		return Reply.json(200, object("result", true, "message", "Company details", "data", object("company", company.deepCopy(), "list_jobs", list)));
	}

	private Reply favourite(JsonObject b, Account a) {
		JsonObject job = job(Store.string(b, "job_id"));
		long key = job.get("id").getAsLong();
		a.favourites.remove(key);
		if (b.has("is_favorite") && b.get("is_favorite").getAsBoolean()) {
			a.favourites.put(key, Store.now());
			return ok("Job saved to your favourites");
		}
		return ok("Job removed from your favourites");
	}

	private Reply apply(Request r, Account a) {
		Map<String, String> f = r.fields;
		JsonObject job = job(f.get("job_id"));
		long key = job.get("id").getAsLong();
		check("true".equals(f.get("is_applied")), "Nothing to submit");
		check(!a.applications.containsKey(key), "You have already applied for this job");
		JsonArray answers = new JsonArray();
		if (!blank(f.get("job_answers"))) {
			try {
				answers = JsonParser.parseString(f.get("job_answers")).getAsJsonArray();
			} catch (JsonParseException | IllegalStateException e) {
				return fail("Invalid job answers");
			}
		}
		boolean thirdParty = "true".equals(f.get("is_third_party_job")) || Store.isLibrary(job) || job.has("apply_url");
		boolean quick = "true".equals(f.get("quick_apply"));
		Http.Part cv = r.files.get("cv");
		Http.Part video = r.files.get("introduction_video");
		if (quick) {
			check(job.get("is_quick_apply").getAsBoolean(), "Quick apply is not available for this job");
			check(!blank(f.get("quick_apply_text")), "Please describe why you suit this job");
		} else if (!thirdParty) {
			check(cv != null || video != null, "Please attach a CV or an introduction video");
			check(answered(job, answers), "Please answer all the required questions");
		}
		JsonObject record = object("job_id", key, "applied_date", Store.now(), "answers", answers, "quick_apply", quick,
				"quick_apply_text", quick ? f.get("quick_apply_text") : null, "is_third_party_job", thirdParty,
				"third_party_platform", f.get("third_party_platform"));
		keepFile(record, a, "cv", cv);
		keepFile(record, a, "introduction_video", video);
		a.applications.put(key, record);
		return Reply.json(200, object("result", true, "message", "You have successfully applied for this job", "data", store.view(a, job, true, false)));
	}

	private void keepFile(JsonObject record, Account a, String key, Http.Part part) {
		if (part != null) {
			record.add(key, object("file_name", part.fileName, "size", part.bytes.length, "url", store.keep(a, part.fileName, part.contentType, part.bytes)));
		}
	}

	private static boolean answered(JsonObject job, JsonArray answers) {
		if (!job.has("questions")) {
			return true;
		}
		Map<String, String> given = new HashMap<>();
		for (JsonElement e : answers) {
			if (e.isJsonObject()) {
				given.put(Store.string(e.getAsJsonObject(), "id"), Store.string(e.getAsJsonObject(), "answer"));
			}
		}
		for (JsonElement e : job.getAsJsonArray("questions")) {
			JsonObject q = e.getAsJsonObject();
			if (q.get("is_required").getAsBoolean() && blank(given.get(Store.string(q, "id")))) {
				return false;
			}
		}
		return true;
	}

	private Reply checkUpgrade(Map<String, String> f) {
		Double current = Store.number(f.get("latest_version"));
		if (current == null || blank(f.get("platform"))) {
			return Reply.json(422, result(false, "latest_version and platform are required"));
		}
		Double latest = Store.number(System.getProperty("backend.latestVersion"));
		String type = System.getProperty("backend.upgradeType", "optional");
		if (latest != null && latest > current) {
			return Reply.json(200, object("result", false, "message", "A new version of the app is available. Please update to continue.",
					"data", object("upgrade_type", type)));
		}
		return Reply.json(200, object("result", true, "message", "The app is up to date", "data", object()));
	}

	private static Map<String, String> unwrap(Map<String, String> params) {
		Map<String, String> p = new HashMap<>();
		params.forEach((k, v) -> p.put(k.replaceAll("^(search|filter)\\[(.+)]$", "$2"), v));
		return p;
	}

	private static JsonObject body(Request r) {
		if (r.json == null) {
			throw new JsonParseException("a JSON object body is required");
		}
		return r.json;
	}

	private JsonObject job(String rawId) {
		Long id = id(rawId);
		JsonObject job = id == null ? null : store.findJob(id);
		check(job != null, "Job not found");
		return job;
	}

	private static Long id(String s) {
		try {
			return s == null ? null : Long.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static boolean validEmail(String email) {
		return email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	}

	private static JsonObject result(boolean result, String message) {
		return object("result", result, "message", message);
	}

	private static final class Failure extends RuntimeException {
		Failure(String message) {
			super(message);
		}
	}

	private static void check(boolean condition, String message) {
		if (!condition) {
			throw new Failure(message);
		}
	}

	private static Reply ok(String message) {
		return Reply.json(200, result(true, message));
	}

	private static Reply fail(String message) {
		return Reply.json(200, result(false, message));
	}

	private static Reply notFound() {
		return Reply.json(404, result(false, "Not found"));
	}
}
