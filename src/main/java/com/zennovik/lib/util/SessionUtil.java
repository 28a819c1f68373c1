package com.zennovik.lib.util;

import java.util.UUID;

public class SessionUtil {

	public static String makeSid() {
		// 32 lowercase hex characters from a random UUID.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
