package com.brilalin.main.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Class for parsing logic*/
public class CommunicationUtil {

	private byte[] imageBytes= null;
	private int imageLength=0;
	
	/** For buffered data*/
	private int pos = 0;
	/**
	 * chr[pos..len) holds bytes read from the stream but not yet consumed. The buffer persists
	 * between calls, so one instance should read a whole stream. Instances are not meant for use
	 * by several threads at once.
	 */
	private int len = 0;
	private byte[] chr = null;
	
	/** Constructor*/
	public CommunicationUtil() {
		chr = new byte[4096];
	}
	
	/** To write Int value to bytes stream*/
	public void writeInt(ByteArrayOutputStream out, int v) throws IOException {
		out.write(intToByteArray(v));
	}
	
	/** To write image to bytes stream*/
	public void writeImage(ByteArrayOutputStream out, byte[] arr) throws IOException {
		// Written as a four-byte length followed by the raw bytes.
		writeInt(out, arr.length);
		out.write(arr);
		imageBytes=null;
	}

	/** Method to convert int to byte[] (big-endian)*/
	public byte[] intToByteArray(int value) {
		// Big-endian, for example 258 gives {0, 0, 1, 2}.
		byte i = 4;
		byte[] b = new byte[4];
		for (int index = 0; index < i; index++) {
			int offset = (b.length - 1 - index) * 8;
			b[index] = (byte) ((value >>> offset) & 0xFF);
		}
		return b;
	}

	/** To read an Integer from input stream*/
	public int readInt(InputStream dis) throws IOException {
		byte[] number = new byte[4];
		readFully(dis, number);	
		int returnValue= Utils.byteArrayToInt(number);
		return returnValue;
	}

	/** To read string from input stream*/
	public String readString(InputStream dis) throws IOException {
		int length = readInt(dis);
		byte[] b = readBytes(dis, null, length);
		String x = "";
		try {
			// A zero length yields "" without decoding.
			if(length != 0){
				x = new String(b, "UTF-8");
			}
		} catch (Exception e) {
			// Falls back to the platform default charset.
			if(length != 0){
				x = new String(b);
			}
		}
		return x;
	}

	/** To read bytes data from input stream, refilling the buffer until done or end of stream*/
	public void readFully(InputStream dis, byte[] b) throws IOException {
		// At end of stream this returns quietly and read errors propagate. The unfilled tail of b
		// keeps its prior contents, which are zeros for a new array.
		int i = 0;
		int l= b.length;
		while (true) {
			while (pos < len) {
				// b is checked again once the buffer empties, so no read happens after b is full.
				if(i == l){
					return;
				}
				b[i++] = chr[pos++];
			}
			if(i == l){
				return;
			}

			len = dis.read(chr, 0, chr.length);
			if (len == -1)
				return;
			pos = 0;
		}
	}

	/** Create image*/
	public Bitmap readImage(InputStream dis) throws IOException {
		imageLength = readInt(dis);
		imageBytes = readBytes(dis, null, imageLength);
		// decodeByteArray returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(imageBytes, 0,imageBytes.length);
	}

	/** To read Image from bytes stream*/
	public byte[] readImageByteArray(InputStream dis) throws IOException {
		imageLength = readInt(dis);
		imageBytes = readBytes(dis, null, imageLength);
		return imageBytes;
	}

	/** To read a length-prefixed block, growing the result only as data arrives*/
	private byte[] readBytes(InputStream dis, DataInputStream data, int length) throws IOException {
		if (length < 0) {
			throw new IOException("Invalid length: " + length);
		}
		// Capacity is capped at 4096, so a large declared length allocates only as chunks are
		// read.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chr.length));
		byte[] part = new byte[Math.min(length, chr.length)];
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, part.length);
			if (part.length != n) {
				part = new byte[n];
			}
			if (data != null) {
				readFully(data, part);
			} else {
				readFully(dis, part);
			}
			out.write(part, 0, n);
			remaining -= n;
			// End of stream before the declared length is reported as an error.
			if (len == -1) {
				throw new IOException("Stream ended before " + length + " bytes were read");
			}
		}
		return out.toByteArray();
	}

	/** To write string to bytes stream*/
	public void writeString(ByteArrayOutputStream dis, String v) throws IOException {
		// Null and empty are both written as length 0, and readString returns "" for both.
		if (v == null || v.length()==0) {
			writeInt(dis, 0);
			return;
		}
		// Encoded with the default charset, which is UTF-8 on Android, matching the UTF-8 decode
		// in readString.
		byte[] b = v.getBytes();
		writeInt(dis, b.length);
		dis.write(b);
	}

	/** To read int from data input stream*/
	public int readInt(DataInputStream dis) throws IOException {
		byte[] ch = new byte[4];
		int i = 0;
		readFully(dis, ch);
		i =  Utils.byteArrayToInt(ch);
		return i;
	}

	/** To read string from data input stream*/
	public String readString(DataInputStream dis) throws IOException {
		int length = readInt(dis);
		// Passing the stream as both arguments makes readBytes use the DataInputStream overload of
		// readFully.
		byte[] b = readBytes(dis, dis, length);
		String x = "";
		try {
			x = new String(b, "UTF-8");
		} catch (Exception e) {
			x = new String(b);
		}
		
		return x;
	}

	/** To read fully from data input stream, refilling the buffer until done or end of stream*/
	public void readFully(DataInputStream dis, byte[] b) throws IOException {
		int i = 0;
		int l= b.length;
		while (true) {
			while (pos < len) {
				if(i == l){
					return;
				}
				b[i++] = chr[pos++];
			}
			if(i == l){
				return;
			}

			// As in the InputStream overload, read exceptions propagate from here.
			len = dis.read(chr, 0, chr.length);
			if (len == -1)
				return;

			pos = 0;
		}
	}
	
	/** Sort method*/
	public int[] sort(int array[]){
		// In-place ascending insertion sort that returns the same array. Empty and single-element
		// arrays are unchanged.
		int i, t, j;
		for (i = 1; i < array.length; i++) {
			t = array[i];
			for (j = i; j > 0; j--) {
				if (array[j - 1] >= t) {
					array[j] = array[j - 1];
				} else {
					break;
				}
			}
			array[j] = t;
		}
		return array;
	}

	/** To set image bytes*/
	public void setImageBytes(byte[] imageBytes_) {
		imageBytes = imageBytes_ ;
	}
}
