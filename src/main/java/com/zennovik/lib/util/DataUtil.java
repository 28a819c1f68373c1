/*
 * Converts arbitrary objects to strings, numbers or decimals by parsing their toString text. The
 * numeric converters return null for null or unparsable input after printing the stack trace,
 * rather than throwing.
 */
package com.zennovik.lib.util;

import java.math.BigDecimal;

public class DataUtil {

	public static String getString(Object obj) {
		if (null == obj) {
			return null;
		}
		return obj.toString();
	}

	public static Integer obj2int(Object obj) {
		String val = getString(obj);
		Integer ret = null;
		try {
			// A null input reaches valueOf as null and throws NumberFormatException, so it also
			// ends here as null.
			ret = Integer.valueOf(val);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	public static Long obj2long(Object obj) {
		String val = getString(obj);
		Long ret = null;
		try {
			ret = Long.valueOf(val);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	public static Double obj2double(Object obj) {

		String val = getString(obj);
		Double ret = null;
		try {
			ret = Double.valueOf(val);
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	public static String obj2str(Object obj) {
		return getString(obj);
	}

	public static BigDecimal obj2bigDecimal(Object obj) {
		String val = getString(obj);
		BigDecimal ret = null;
		try {
			// Goes through Double, so "0.1" becomes exactly 0.1 through Double.toString. When
			// obj2double returns null, unboxing it throws, and that is caught below as null.
			ret = BigDecimal.valueOf(obj2double(val));
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}
}
