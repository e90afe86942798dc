// Stand-in for the app's REST backend, the LinkedIn, Instagram and Facebook sign-in services and Branch's link
// service: the HTTP requests and replies they share.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
	private static final Gson GSON = new Gson();

	private Http() {
	}

	static final class Part {
		final String fileName;
		final String contentType;
		final byte[] bytes;

		Part(String fileName, String contentType, byte[] bytes) {
			this.fileName = fileName;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	static final class Request {
		final String method;
		final String path;
		final Map<String, String> query = new HashMap<>();
		final Map<String, String> fields = new HashMap<>();
		final Map<String, Part> files = new HashMap<>();
		final Map<String, String> headers = new HashMap<>();
		JsonObject json;

		Request(HttpExchange exchange) throws IOException {
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getRawPath();
			// Only the first value of a header sent more than once is kept, while HttpExchange's
			// headers hold every value, so a repeated header loses all but its first value here.
			exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
			decodeForm(exchange.getRequestURI().getRawQuery(), query);
			byte[] body = exchange.getRequestBody().readAllBytes();
			String type = headers.getOrDefault("content-type", "");
			if (type.startsWith("application/x-www-form-urlencoded")) {
				decodeForm(new String(body, StandardCharsets.UTF_8), fields);
			} else if (type.startsWith("multipart/form-data")) {
				Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
				if (m.find()) {
					multipart(body, m.group(1));
				}
			} else if (type.startsWith("application/json") && body.length > 0) {
				JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
				json = element.isJsonObject() ? element.getAsJsonObject() : null;
			}
		}

		String header(String name) {
			return headers.get(name);
		}

		private void multipart(byte[] body, String boundary) {
			byte[] dashes = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
			int pos = indexOf(body, dashes, 0);
			while (pos >= 0) {
				int start = pos + dashes.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
					return;
				}
				int headEnd = indexOf(body, blank, start);
				int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
				if (next < 0) {
					return;
				}
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
				String name = match(head, "name=\"([^\"]*)\"");
				String fileName = match(head, "filename=\"([^\"]*)\"");
				if (name != null && fileName != null) {
					String type = match(head, "(?i)content-type:\\s*([^\\r\\n]+)");
					files.put(name, new Part(fileName, type, content));
				} else if (name != null) {
					fields.put(name, new String(content, StandardCharsets.UTF_8));
				}
				pos = next + 2;
			}
		}
	}

	static final class Reply {
		final int status;
		final String contentType;
		final byte[] body;

		Reply(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		static Reply json(int status, JsonElement json) {
			return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
		}

		void send(HttpExchange exchange) throws IOException {
			exchange.getResponseHeaders().set("Content-Type", contentType);
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}

	static JsonObject object(Object... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			Object value = pairs[i + 1];
			if (value != null) {
				o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
			}
		}
		return o;
	}

	static JsonArray array(JsonElement... elements) {
		JsonArray a = new JsonArray();
		for (JsonElement e : elements) {
			a.add(e);
		}
		return a;
	}

	static void decodeForm(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			// A key given twice keeps only its last value, and an escape that cannot be decoded is
			// kept as sent rather than making URLDecoder throw.
			into.put(decode(key), decode(value));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static String match(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
