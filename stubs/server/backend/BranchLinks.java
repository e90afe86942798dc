// Stand-in for Branch's link service (api2.branch.io), which the Branch SDK in the app calls: it makes and keeps
// a short link for the data the app sends, and answers Branch's install / open of a start from one of its links
// with that link's data, marked as clicked; any other start is not from a link. Branch's close of a session, when
// the app goes to the background, gets a plain OK: its next open waits for it.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import backend.Http.Reply;
import backend.Http.Request;

import static backend.Http.object;

final class BranchLinks {
	static final String DOMAIN = "https://dormedor.app.link/";
	private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * Links are kept only in memory, so they are lost when the stub stops, whereas Branch keeps
	 * them.
	 */
	private final Map<String, JsonObject> links = new HashMap<>();
	private final SecureRandom random = new SecureRandom();

	Reply route(Request r) {
		String call = r.method + " " + r.path;
		if (call.equals("POST /api2.branch.io/v1/url")) {
			String url = DOMAIN + id(11);
			links.put(url, r.json.getAsJsonObject("data"));
			return Reply.json(200, object("url", url));
		}
		if (call.equals("POST /api2.branch.io/v1/install") || call.equals("POST /api2.branch.io/v1/open")) {
			// Branch sends the https link that started the app as android_app_link_url.
			JsonObject link = links.get(Store.string(r.json, "android_app_link_url"));
			JsonObject data = link == null ? new JsonObject() : link.deepCopy();
			data.addProperty("+clicked_branch_link", link != null);
			// An open comes from an app that Branch already knows: it keeps the ids that its install was given. The
			// link is the user's own, which Branch keeps.
			String identity = call.endsWith("open") ? Store.string(r.json, "identity_id") : id(18);
			String device = call.endsWith("open") ? Store.string(r.json, "device_fingerprint_id") : id(18);
			return Reply.json(200, object("session_id", id(18), "identity_id", identity, "device_fingerprint_id", device,
					"link", DOMAIN + "a/" + Store.string(r.json, "branch_key") + "?%24identity_id=" + identity, "data", data.toString()));
		}
		if (call.equals("POST /api2.branch.io/v1/close")) {
			return Reply.json(200, new JsonObject());
		}
		return null;
	}

	private String id(int length) {
		StringBuilder id = new StringBuilder();
		for (int i = 0; i < length; i++) {
			id.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
		}
		return id.toString();
	}
}
