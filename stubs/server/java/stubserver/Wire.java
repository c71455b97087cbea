/*
 * Part of the replacement back-end server (stubs/server, not compiled into the app): the app's binary
 * layout of network/CommunicationUtil, written and read on the server side. An int is 4 bytes
 * big-endian; a string is an int byte count and that many UTF-8 bytes (null and "" are both a 0 count);
 * an image is an int length and the raw bytes. At the end of a request body an int reads as 0 and a
 * string as "", as the app's own reader does.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class Wire {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	Wire i(int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
		return this;
	}

	Wire s(String v) {
		if (v == null || v.isEmpty()) {
			return i(0);
		}
		byte[] b = v.getBytes(StandardCharsets.UTF_8);
		i(b.length);
		out.write(b, 0, b.length);
		return this;
	}

	byte[] bytes() {
		return out.toByteArray();
	}

	/** Reads a request body written by the app. */
	static final class In {
		private final byte[] b;
		private int pos;

		In(byte[] body) {
			b = body;
		}

		int remaining() {
			return b.length - pos;
		}

		int i() {
			int v = 0;
			for (int k = 0; k < 4; k++) {
				v = (v << 8) | (pos < b.length ? b[pos++] & 0xFF : 0);
			}
			return v;
		}

		String s() {
			return new String(raw(), StandardCharsets.UTF_8);
		}

		byte[] raw() {
			int n = Math.max(0, Math.min(i(), remaining()));
			byte[] r = new byte[n];
			System.arraycopy(b, pos, r, 0, n);
			pos += n;
			return r;
		}
	}
}
