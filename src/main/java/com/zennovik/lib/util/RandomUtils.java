package com.zennovik.lib.util;

import java.util.UUID;

/**
 * 随机字符串或数字
 */
public class RandomUtils {
	/**
	 * 随机生成字符串
	 */
	public static String getRandomStr(Integer len) {
		// len must be 0 to 32, the hex length of a UUID without dashes. A larger value throws.
		return UUID.randomUUID().toString().replace("-", "").substring(0, len);
	}
}
