// Stand-in for the LinkedIn, Instagram and Facebook sign-in services.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import backend.Http.Reply;
import backend.Http.Request;

import static backend.Http.array;
import static backend.Http.object;

final class SignInServices {
	private static final class Member {
		final String id;
		final String email;
		final String firstName;
		final String lastName;
		final String username;
		final String code;

		Member(String code, String domain) {
			this.code = code;
			String local = code.contains("@") ? code.substring(0, code.indexOf('@')) : code;
			String handle = String.join(".", local.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")).replaceAll("^\\.+|\\.+$", "");
			String[] words = handle.isEmpty() ? new String[0] : handle.split("\\.");
			for (int i = 0; i < words.length; i++) {
				words[i] = Character.toUpperCase(words[i].charAt(0)) + words[i].substring(1);
			}
			email = code.contains("@") ? code.toLowerCase(Locale.ROOT) : handle + "@" + domain;
			firstName = words.length > 0 ? words[0] : "";
			lastName = words.length > 1 ? String.join(" ", Arrays.copyOfRange(words, 1, words.length)) : "";
			username = handle.replace('.', '_');
			id = digest(email);
		}

		long number() {
			return Long.parseLong(id.substring(0, 12), 16);
		}

		String instagramId() {
			return "1784" + number() % 10_000_000_000_000L;
		}
	}

	private final Map<String, Member> linkedInTokens = new HashMap<>();
	private final Map<String, Member> instagramTokens = new HashMap<>();
	private final Map<String, Member> facebookTokens = new HashMap<>();

	Reply route(Request r) {
		String call = r.method + " " + r.path;
		if (call.equals("POST /www.linkedin.com/uas/oauth2/accessToken")) {
			String missing = missing(r.fields, "grant_type", "code", "client_id", "redirect_uri", "client_secret");
			// Any code whose text yields at least one name word is accepted, and a member is made
			// up from that text, so the same code always gives the same member. LinkedIn accepts
			// only a code it issued, and checks the client id and secret against the app; here
			// they are only checked for presence.
			Member m = new Member(r.fields.getOrDefault("code", ""), "linkedin.example");
			if (missing != null || !r.fields.get("grant_type").equals("authorization_code") || m.firstName.isEmpty()) {
				return Reply.json(400, object("error", "invalid_request", "error_description",
						missing != null ? "A required parameter \"" + missing + "\" is missing" : "Unable to retrieve access token: invalid grant or code"));
			}
			String token = "AQ" + UUID.randomUUID().toString().replace("-", "");
			linkedInTokens.put(token, m);
			return Reply.json(200, object("access_token", token, "expires_in", 5183999));
		}
		if (call.startsWith("GET /api.linkedin.com/v2/")) {
			String auth = r.headers.getOrDefault("authorization", "");
			// Tokens here never expire, although expires_in is sent, so a token stays valid for as
			// long as the stub runs.
			Member m = auth.startsWith("Bearer ") ? linkedInTokens.get(auth.substring(7).trim()) : null;
			if (m == null) {
				return Reply.json(401, object("serviceErrorCode", 65600, "message", "Invalid access token", "status", 401));
			}
			if (call.equals("GET /api.linkedin.com/v2/emailAddress") && "members".equals(r.query.get("q"))) {
				return Reply.json(200, object("elements", array(object(
						"handle", "urn:li:emailAddress:" + m.number(), "handle~", object("emailAddress", m.email)))));
			}
			if (call.equals("GET /api.linkedin.com/v2/me")) {
				return Reply.json(200, object("id", m.id.substring(0, 10), "firstName", localized(m.firstName), "lastName", localized(m.lastName)));
			}
			return Reply.json(400, object("serviceErrorCode", 100, "message", "Unsupported request", "status", 400));
		}
		if (call.equals("POST /api.instagram.com/oauth/access_token")) {
			String missing = missing(r.fields, "app_id", "app_secret", "grant_type", "redirect_uri", "code");
			// As with LinkedIn, any code that yields a name is accepted, and the app id and secret
			// are only checked for presence, not against a registered app.
			Member m = new Member(r.fields.getOrDefault("code", ""), "instagram.example");
			if (missing != null || !r.fields.get("grant_type").equals("authorization_code") || m.firstName.isEmpty()) {
				return Reply.json(400, object("error_type", "OAuthException", "code", 400,
						"error_message", missing != null ? "Missing required field " + missing : "Invalid authorization code"));
			}
			String token = "IG" + UUID.randomUUID().toString().replace("-", "");
			instagramTokens.put(token, m);
			return Reply.json(200, object("access_token", token, "user_id", Long.parseLong(m.instagramId())));
		}
		if (call.startsWith("GET /graph.instagram.com/")) {
			Member m = instagramTokens.get(r.query.get("access_token"));
			String userId = r.path.substring("/graph.instagram.com/".length());
			if (m == null || !userId.equals("me") && !userId.equals(m.instagramId())) {
				return Reply.json(400, object("error", object("message", m == null ? "Invalid OAuth access token - Cannot parse access token"
						: "Unsupported get request. Object with ID '" + userId + "' does not exist", "type", "OAuthException",
						"code", m == null ? 190 : 100, "fbtrace_id", UUID.randomUUID().toString().substring(0, 11))));
			}
			JsonObject reply = new JsonObject();
			// Only id and username are answered; any other field asked for is silently left out of
			// the reply.
			for (String field : r.query.getOrDefault("fields", "id").split(",")) {
				if (field.trim().equals("id")) {
					reply.addProperty("id", m.instagramId());
				} else if (field.trim().equals("username")) {
					reply.addProperty("username", m.username);
				}
			}
			return Reply.json(200, reply);
		}
		if (call.equals("GET /graph.facebook.com/v8.0/oauth/access_token")) {
			// client_secret is not asked for here, although the Graph API needs it with the code
			// to give a token. Any code that yields a name is accepted.
			String missing = missing(r.query, "client_id", "redirect_uri", "code");
			Member m = new Member(r.query.getOrDefault("code", ""), "facebook.example");
			if (missing != null || m.firstName.isEmpty()) {
				return Reply.json(400, facebookError(missing != null ? "Missing " + missing + " parameter" : "Invalid verification code format.", 100));
			}
			String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
			facebookTokens.put(token, m);
			return Reply.json(200, object("access_token", token, "token_type", "bearer", "expires_in", 5183944));
		}
		if (call.equals("GET /graph.facebook.com/v8.0/me")) {
			Member m = facebookTokens.get(r.query.get("access_token"));
			if (m == null) {
				return Reply.json(400, facebookError("Invalid OAuth access token.", 190));
			}
			// A member whose code is no email address signed up to Facebook by phone: the profile has no email.
			Map<String, String> profile = Map.of("id", String.valueOf(m.number()), "first_name", m.firstName,
					"last_name", m.lastName, "email", m.code.contains("@") ? m.email : "");
			JsonObject reply = new JsonObject();
			for (String field : r.query.getOrDefault("fields", "id,name").split(",")) {
				if (!profile.getOrDefault(field.trim(), "").isEmpty()) {
					reply.addProperty(field.trim(), profile.get(field.trim()));
				}
			}
			return Reply.json(200, reply);
		}
		return null;
	}

	private static JsonObject facebookError(String message, int code) {
		return object("error", object("message", message, "type", "OAuthException", "code", code,
				"fbtrace_id", UUID.randomUUID().toString().substring(0, 11)));
	}

	private static String missing(Map<String, String> params, String... keys) {
		for (String key : keys) {
			if (params.getOrDefault(key, "").isEmpty()) {
				return key;
			}
		}
		return null;
	}

	private static JsonObject localized(String name) {
		return object("localized", object("en_US", name), "preferredLocale", object("country", "US", "language", "en"));
	}

	private static String digest(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
