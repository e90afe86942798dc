// Stand-in for the app's REST backend.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

final class Store {
	static final String UPLOAD_URL = "https://www.backend.example/uploads/";
	static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
	static final String[] SALARY_TYPES = {"per_annum", "per_hour", "per_day"};
	static final int DEFAULT_RADIUS = 25;
	private static final List<String> INTERNAL = Arrays.asList("latitude", "longitude", "list_types", "function_id", "posted_days_ago");

	static final class Account {
		final long id;
		String email;
		String password;
		final Map<String, String> socialIds = new HashMap<>();
		String resetCode;
		final JsonObject profile = new JsonObject();
		final Map<Long, String> favourites = new LinkedHashMap<>();
		final Map<Long, JsonObject> applications = new LinkedHashMap<>();

		Account(long id, String email) {
			this.id = id;
			this.email = email;
			profile.addProperty("ifFullyRegister", false);
			profile.addProperty("is_notify", true);
		}
	}

	static final class Upload {
		final String contentType;
		final byte[] bytes;

		Upload(String contentType, byte[] bytes) {
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	/**
	 * Accounts, sessions, uploads and favourites live only in memory. Whatever the app writes is
	 * lost when the stub stops and starts again from the seed file, unlike a backend that keeps
	 * its data.
	 */
	final List<Account> accounts = new ArrayList<>();
	final Map<String, Account> sessions = new HashMap<>();
	final Map<Long, JsonObject> companies = new HashMap<>();
	final List<JsonObject> jobs = new ArrayList<>();
	final Map<String, Upload> uploads = new HashMap<>();
	final JsonObject masters = new JsonObject();

	Store(Path seed) throws IOException {
		JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
		for (String list : new String[]{"all_industry", "all_job_titles", "all_nationality", "all_location", "all_function"}) {
			masters.add(list, root.getAsJsonArray(list));
		}
		for (JsonElement e : root.getAsJsonArray("companies")) {
			JsonObject c = e.getAsJsonObject();
			companies.put(c.remove("id").getAsLong(), c);
		}
		LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
		for (JsonElement e : root.getAsJsonArray("jobs")) {
			JsonObject job = e.getAsJsonObject();
			JsonObject company = companies.get(job.get("company_id").getAsLong());
			if (company != null) {
				for (String key : new String[]{"company_name", "company_logo", "company_address"}) {
					if (company.has(key)) {
						job.add(key, company.get(key));
					}
				}
				job.addProperty("is_company_page", true);
			}
			if (!job.has("job_id")) {
				job.add("job_id", job.get("id"));
			}
			int days = job.get("posted_days_ago").getAsInt();
			String posted = now.minusDays(days).withHour(9).withMinute(0).withSecond(0).format(TIMESTAMP);
			job.addProperty("posted_date", posted);
			job.addProperty("updated_at", posted);
			job.addProperty("new", days <= 3);
			job.addProperty("is_question", job.has("questions") && job.getAsJsonArray("questions").size() > 0);
			if (job.has("questions")) {
				for (JsonElement q : job.getAsJsonArray("questions")) {
					q.getAsJsonObject().add("job_id", job.get("id"));
					q.getAsJsonObject().addProperty("created_at", posted);
					q.getAsJsonObject().addProperty("updated_at", posted);
				}
			}
			jobs.add(job);
		}
		Path files = seed.resolveSibling("uploads");
		try (Stream<Path> found = Files.walk(files)) {
			for (Path file : (Iterable<Path>) found.filter(Files::isRegularFile)::iterator) {
				String type = URLConnection.guessContentTypeFromName(file.toString());
				uploads.put(files.relativize(file).toString(), new Upload(type == null ? "application/octet-stream" : type, Files.readAllBytes(file)));
			}
		}
		jobs.sort(Comparator.comparingInt((JsonObject j) -> j.get("posted_days_ago").getAsInt()).thenComparingLong(j -> j.get("id").getAsLong()));
		for (JsonElement e : root.getAsJsonArray("accounts")) {
			JsonObject a = e.getAsJsonObject();
			Account account = new Account(accounts.size() + 1, a.get("email").getAsString());
			account.password = string(a, "password");
			for (String provider : new String[]{"facebook", "instagram", "linkedin"}) {
				if (string(a, provider + "_id") != null) {
					account.socialIds.put(provider, string(a, provider + "_id"));
				}
			}
			if (a.has("profile")) {
				a.getAsJsonObject("profile").entrySet().forEach(f -> account.profile.add(f.getKey(), f.getValue()));
			}
			if (a.has("favourites")) {
				for (JsonElement id : a.getAsJsonArray("favourites")) {
					account.favourites.put(id.getAsLong(), now.minusDays(1).format(TIMESTAMP));
				}
			}
			if (a.has("applications")) {
				for (JsonElement id : a.getAsJsonArray("applications")) {
					JsonObject record = new JsonObject();
					record.addProperty("job_id", id.getAsLong());
					record.addProperty("applied_date", now.minusDays(1).format(TIMESTAMP));
					account.applications.put(id.getAsLong(), record);
				}
			}
			accounts.add(account);
		}
	}

	static String string(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static String now() {
		return LocalDateTime.now(ZoneOffset.UTC).format(TIMESTAMP);
	}

	Account byEmail(String email) {
		for (Account a : accounts) {
			if (email != null && a.email.equalsIgnoreCase(email.trim())) {
				return a;
			}
		}
		return null;
	}

	Account create(String email) {
		Account a = new Account(accounts.size() + 1, email.trim().toLowerCase(Locale.ROOT));
		accounts.add(a);
		return a;
	}

	String signIn(Account a) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, a);
		return token;
	}

	String keep(Account a, String fileName, String contentType, byte[] bytes) {
		String name = "u" + a.id + "/" + (uploads.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		uploads.put(name, new Upload(contentType == null || contentType.contains(" ") ? "application/octet-stream" : contentType, bytes));
		return UPLOAD_URL + name;
	}

	JsonObject userData(Account a, String token) {
		JsonObject data = a.profile.deepCopy();
		data.addProperty("email", a.email);
		data.addProperty("token", token);
		masters.entrySet().forEach(m -> data.add(m.getKey(), m.getValue().deepCopy()));
		return data;
	}

	JsonObject findJob(long id) {
		for (JsonObject job : jobs) {
			if (job.get("id").getAsLong() == id || job.get("job_id").getAsLong() == id) {
				return job;
			}
		}
		return null;
	}

	static boolean isLibrary(JsonObject job) {
		return job.has("resume_library_content") && job.get("resume_library_content").getAsBoolean();
	}

	JsonObject view(Account a, JsonObject job, boolean details, boolean nearby) {
		JsonObject o = job.deepCopy();
		INTERNAL.forEach(o::remove);
		if (isLibrary(job) && !details) {
			o.remove("apply_url");
		}
		long id = job.get("id").getAsLong();
		o.addProperty("is_favorite", a.favourites.containsKey(id));
		if (a.favourites.containsKey(id)) {
			o.addProperty("favorited_date", a.favourites.get(id));
		}
		JsonObject application = a.applications.get(id);
		o.addProperty("is_applied", application != null);
		if (application != null) {
			o.addProperty("applied_date", application.get("applied_date").getAsString());
			o.add("application", application.deepCopy());
		}
		o.addProperty("nearby_job", nearby);
		return o;
	}

	List<JsonObject> search(Account a, Map<String, String> p) {
		List<Predicate<JsonObject>> tests = new ArrayList<>();
		String listType = p.getOrDefault("list_type", "any");
		if (!listType.isEmpty() && !listType.equals("any")) {
			tests.add(j -> contains(j.getAsJsonArray("list_types"), listType));
		}
		if ("true".equals(p.get("is_favorite"))) {
			tests.add(j -> a.favourites.containsKey(j.get("id").getAsLong()));
		}
		if ("true".equals(p.get("is_applied"))) {
			tests.add(j -> a.applications.containsKey(j.get("id").getAsLong()));
		}
		Double lat = number(p.getOrDefault("current_latitude", p.get("latitude")));
		Double lng = number(p.getOrDefault("current_longitude", p.get("longitude")));
		boolean nearby = "true".equals(p.get("is_nearby")) && lat != null && lng != null;
		if (nearby) {
			Double radius = number(p.get("radius"));
			double range = radius != null ? radius : a.profile.has("radius") ? a.profile.get("radius").getAsDouble() : DEFAULT_RADIUS;
			tests.add(j -> miles(j, lat, lng) <= range);
		}
		Double location = number(p.get("location_id"));
		if (location != null) {
			tests.add(j -> j.get("location_id").getAsInt() == location.intValue());
		}
		Set<Integer> industries = ids(p.get("industry_ids"));
		if (!industries.isEmpty()) {
			tests.add(j -> ids(j.get("industry_ids").toString()).stream().anyMatch(industries::contains));
		}
		Double function = number(p.get("function_id"));
		if (function != null) {
			tests.add(j -> j.get("function_id").getAsInt() == function.intValue());
		}
		String title = p.get("job_title");
		if (title != null && !title.trim().isEmpty()) {
			boolean voice = "true".equals(p.get("is_voice"));
			tests.add(j -> titleMatches(lower(j, "job_title"), title.trim().toLowerCase(Locale.ROOT), voice));
		}
		String company = p.get("company_name");
		if (company != null && !company.trim().isEmpty()) {
			tests.add(j -> lower(j, "company_name").contains(company.trim().toLowerCase(Locale.ROOT)));
		}
		Set<Integer> employers = ids(p.get("top_employers"));
		if (!employers.isEmpty()) {
			tests.add(j -> employers.contains(j.get("company_id").getAsInt()));
		}
		String places = p.getOrDefault("jobs_by_location", p.get("city_name"));
		if (places != null && !places.trim().isEmpty()) {
			List<String> names = new ArrayList<>();
			for (String name : places.split(",")) {
				if (!name.trim().isEmpty()) {
					names.add(name.trim().toLowerCase(Locale.ROOT));
				}
			}
			tests.add(j -> names.contains(lower(j, "address")));
		}
		Double experience = number(p.getOrDefault("search_experience_year", p.get("experience_year")));
		if (experience != null) {
			tests.add(j -> number(string(j, "experience_year")) == null || number(string(j, "experience_year")) <= experience);
		}
		Double minSalary = number(p.get("min_salary"));
		if (minSalary != null) {
			String type = salaryType(p.get("salary_type"));
			tests.add(j -> (type == null || type.equals(string(j, "salary_type")))
					&& Math.max(j.get("max_salary").getAsDouble(), j.get("min_salary").getAsDouble()) >= minSalary);
		}
		if ("true".equals(p.get("recommended"))) {
			tests.add(j -> recommended(a, j));
		}
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject job : jobs) {
			if (tests.stream().allMatch(t -> t.test(job))) {
				found.add(job);
			}
		}
		if (nearby) {
			found.sort(Comparator.comparingDouble(j -> miles(j, lat, lng)));
		} else if ("true".equals(p.get("is_favorite")) || "true".equals(p.get("is_applied"))) {
			List<Long> order = new ArrayList<>("true".equals(p.get("is_favorite")) ? a.favourites.keySet() : a.applications.keySet());
			found.sort(Comparator.comparingInt((JsonObject j) -> order.indexOf(j.get("id").getAsLong())).reversed());
		}
		Double limit = number(p.get("limit"));
		if (limit != null && limit >= 0 && found.size() > limit) {
			found = new ArrayList<>(found.subList(0, limit.intValue()));
		}
		return found;
	}

	private static boolean recommended(Account a, JsonObject job) {
		Set<Integer> industries = a.profile.has("current_industry") ? ids(a.profile.get("current_industry").toString()) : new LinkedHashSet<>();
		List<String> titles = new ArrayList<>();
		if (a.profile.has("candidate_job_titles")) {
			a.profile.getAsJsonArray("candidate_job_titles").forEach(t -> titles.add(t.getAsJsonObject().get("job_title").getAsString().toLowerCase(Locale.ROOT)));
		}
		Integer function = a.profile.has("function") ? a.profile.get("function").getAsInt() : null;
		if (industries.isEmpty() && titles.isEmpty() && function == null) {
			return true;
		}
		String title = lower(job, "job_title");
		return ids(job.get("industry_ids").toString()).stream().anyMatch(industries::contains)
				|| titles.stream().anyMatch(t -> title.contains(t) || t.contains(title))
				|| function != null && function == job.get("function_id").getAsInt();
	}

	private static boolean titleMatches(String title, String wanted, boolean voice) {
		if (!voice) {
			return title.contains(wanted);
		}
		for (String word : wanted.split("\\s+")) {
			if (word.length() > 2 && title.contains(word)) {
				return true;
			}
		}
		return false;
	}

	static String salaryType(String value) {
		Double index = number(value);
		if (index != null && index >= 0 && index < SALARY_TYPES.length) {
			return SALARY_TYPES[index.intValue()];
		}
		return value == null || value.isEmpty() ? null : value;
	}

	static double miles(JsonObject job, double lat, double lng) {
		double la1 = Math.toRadians(lat), la2 = Math.toRadians(job.get("latitude").getAsDouble());
		double dLa = la2 - la1, dLo = Math.toRadians(job.get("longitude").getAsDouble() - lng);
		double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		return 3958.8 * 2 * Math.asin(Math.sqrt(h));
	}

	static Set<Integer> ids(String list) {
		Set<Integer> ids = new LinkedHashSet<>();
		if (list != null) {
			for (String s : list.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
				Double d = number(s);
				if (d != null) {
					ids.add(d.intValue());
				}
			}
		}
		return ids;
	}

	static Double number(String s) {
		try {
			return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String lower(JsonObject o, String key) {
		String s = string(o, key);
		return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
	}

	private static boolean contains(JsonArray array, String value) {
		for (JsonElement e : array) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
