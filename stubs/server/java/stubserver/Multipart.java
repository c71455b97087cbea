/*
 * Part of the replacement back-end server (stubs/server, not compiled into the app): a plain
 * multipart/form-data reader for the app's MultipartRequest bodies (httpmime, browser-compatible mode).
 * Parts with a filename are files; the others are text, read in the part's charset or ISO-8859-1, the
 * httpmime default. A body with no parts at all (only the closing boundary) is valid.
 */
package stubserver;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

	private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
	private static final Pattern CHARSET = Pattern.compile("(?i)charset=\"?([^\";\\s]+)");
	private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

	final Map<String, String> texts = new LinkedHashMap<>();
	final Map<String, byte[]> files = new LinkedHashMap<>();

	/** Parses the body; a missing boundary gives no parts. */
	Multipart(String contentType, byte[] body) {
		Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
		if (!m.find()) {
			return;
		}
		byte[] delimiter = ("--" + m.group(1).trim()).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length;
			if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
				return;
			}
			partStart = skipLineEnd(body, partStart);
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				return;
			}
			int partEnd = next;
			if (partEnd >= 2 && body[partEnd - 2] == '\r' && body[partEnd - 1] == '\n') {
				partEnd -= 2;
			} else if (partEnd >= 1 && body[partEnd - 1] == '\n') {
				partEnd -= 1;
			}
			readPart(body, partStart, partEnd);
			start = next;
		}
	}

	private void readPart(byte[] body, int from, int to) {
		int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
		int contentStart = headerEnd + 4;
		if (headerEnd < 0 || headerEnd > to) {
			headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), from);
			contentStart = headerEnd + 2;
			if (headerEnd < 0 || headerEnd > to) {
				return;
			}
		}
		String headers = new String(body, from, headerEnd - from, StandardCharsets.ISO_8859_1);
		Matcher name = NAME.matcher(headers);
		if (!name.find()) {
			return;
		}
		int length = Math.max(0, to - contentStart);
		byte[] content = new byte[length];
		System.arraycopy(body, contentStart, content, 0, length);
		if (FILENAME.matcher(headers).find()) {
			files.put(name.group(1), content);
		} else {
			Matcher charset = CHARSET.matcher(headers);
			Charset cs = StandardCharsets.ISO_8859_1;
			try {
				cs = charset.find() ? Charset.forName(charset.group(1)) : cs;
			} catch (RuntimeException e) {
				cs = StandardCharsets.ISO_8859_1;
			}
			texts.put(name.group(1), new String(content, cs));
		}
	}

	private static int skipLineEnd(byte[] b, int p) {
		if (p < b.length && b[p] == '\r') {
			p++;
		}
		if (p < b.length && b[p] == '\n') {
			p++;
		}
		return p;
	}

	static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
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
