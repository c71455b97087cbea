/*
 * Part of the replacement back-end server (stubs/server, not compiled into the app): the files it
 * serves that no upload provides. Planogram and fallback images are small solid-colour PNG
 * placeholders; the auditor report is a one-page PDF of plain text lines.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Documents {

	private Documents() {
	}

	/** A solid PNG of the given "#RRGGBB" colour (grey when the colour is missing or invalid). */
	static byte[] png(String colour, int width, int height) {
		Color c;
		try {
			c = Color.decode(colour);
		} catch (RuntimeException e) {
			c = Color.GRAY;
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, c.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** A one-page A4 PDF showing the title and the lines in Helvetica. */
	static byte[] pdf(String title, List<String> lines) {
		StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td 20 TL (").append(escape(title)).append(") Tj /F1 11 Tf T*");
		for (String line : lines) {
			text.append(" T* (").append(escape(line)).append(") Tj");
		}
		text.append(" ET");
		String stream = text.toString();
		List<String> objects = new ArrayList<>();
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
		objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
		objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
		objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.size(); i++) {
			offsets.add(pdf.length());
			pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets) {
			pdf.append(String.format("%010d 00000 n \n", offset));
		}
		pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
				.append(xref).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** PDF string escaping; characters outside printable ASCII become '?', so offsets count bytes. */
	private static String escape(String s) {
		StringBuilder b = new StringBuilder();
		for (char ch : String.valueOf(s).toCharArray()) {
			if (ch == '(' || ch == ')' || ch == '\\') {
				b.append('\\').append(ch);
			} else {
				b.append(ch >= 32 && ch < 127 ? ch : '?');
			}
		}
		return b.toString();
	}
}
