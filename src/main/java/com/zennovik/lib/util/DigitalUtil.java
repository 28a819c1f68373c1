/*
 * Parses strings to Long or Integer, returning null for null, empty or unparsable input without
 * throwing or printing anything.
 */
package com.zennovik.lib.util;

public class DigitalUtil {

	public static Long parseLong(String lon) {
		if (lon == null || "".equals(lon)) {
			return null;
		}
		try {
			return Long.parseLong(lon);
		} catch (Exception e) {
			return null;
		}
	}

	public static Integer parseInt(String in) {
		if (in == null || "".equals(in)) {
			return null;
		}
		try {
			return Integer.parseInt(in);
		} catch (Exception e) {
			return null;
		}
	}
}
