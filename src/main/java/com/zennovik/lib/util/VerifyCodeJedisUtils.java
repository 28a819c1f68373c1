/*
 * Stores image verification codes in one Redis hash keyed by token. Each entry is JSON holding the
 * code and its save time in milliseconds. save writes or overwrites an entry, and isSameRequest
 * reports whether that entry is under one second old. check compares a submitted code ignoring
 * case and deletes the entry on a match, so a code passes at most once. Redis or parsing errors
 * are printed and give false.
 */
package com.zennovik.lib.util;

import com.google.gson.Gson;

import redis.clients.jedis.Jedis;

public class VerifyCodeJedisUtils {

	/**
	 * All tokens share this one hash; in this class, entries leave it only through a successful
	 * check.
	 */
	private static String JEDIS_KEY_VERIFY_CODE = "IMAGE_VERIFY_CODE";
	/**
	 * In milliseconds: an entry saved at 5000 counts as the same request at 5800 (800 < 1000), but
	 * not at 6000.
	 */
	private static long TIME_PERIOD = 1000;

	private static class VerifyCodeInfo {
		public String code;
		public long time;
	}

	public static void save(String verify_code, String token) {
		Jedis jedis = null;
		try {
			jedis = JedisUtil.getJedis();
			VerifyCodeInfo data = new VerifyCodeInfo();
			data.code = verify_code;
			data.time = System.currentTimeMillis();
			// A second save for the same token replaces the earlier code and time.
			jedis.hset(JEDIS_KEY_VERIFY_CODE, token, new Gson().toJson(data));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			JedisUtil.returnResource(jedis);
		}
	}

	public static boolean isSameRequest(String token) {
		if (token == null || token.trim().length() == 0)
			return false;

		Jedis jedis = null;
		try {
			jedis = JedisUtil.getJedis();
			String _info = jedis.hget(JEDIS_KEY_VERIFY_CODE, token);
			if (_info == null)
				return false;
			VerifyCodeInfo data = new Gson().fromJson(_info, VerifyCodeInfo.class);
			long curTime = System.currentTimeMillis();
			if (curTime - data.time < TIME_PERIOD) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			JedisUtil.returnResource(jedis);
		}
		return false;
	}

	public static boolean check(String verify_code, String token) {
		if (token == null || token.trim().length() == 0)
			return false;

		Jedis jedis = null;
		try {
			jedis = JedisUtil.getJedis();
			String _info = jedis.hget(JEDIS_KEY_VERIFY_CODE, token);
			if (_info == null)
				return false;
			VerifyCodeInfo data = new Gson().fromJson(_info, VerifyCodeInfo.class);
			// "ab3d" matches a stored "AB3D". A null verify_code throws, which is caught and
			// returns false.
			if (verify_code.equalsIgnoreCase(data.code)) {
				// Removing the entry makes the code single-use; wrong guesses leave it in place.
				jedis.hdel(JEDIS_KEY_VERIFY_CODE, token);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			JedisUtil.returnResource(jedis);
		}
		return false;
	}
}
