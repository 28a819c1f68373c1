/*
 * Integration tests for the Jedis-backed helpers against a live Redis server. Each test clears or
 * sets its own keys first, so leftovers from earlier runs do not change the results.
 */
package com.zennovik.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import redis.clients.jedis.Jedis;

public class RedisUtilTest {

	@Test
	public void jedisUtilSetsExistsGetsAndDeletes() {
		String key = "test_jedis_util";
		// Removes any value left by a previous run, so the first absence asserts hold.
		JedisUtil.del(key);
		assertFalse(JedisUtil.exists(key));
		assertNull(JedisUtil.get(key));
		Jedis jedis = JedisUtil.getJedis();
		jedis.set(key, "v1");
		JedisUtil.returnResource(jedis);
		assertTrue(JedisUtil.exists(key));
		assertEquals("v1", JedisUtil.get(key));
		JedisUtil.del(key);
		assertFalse(JedisUtil.exists(key));
		assertNull(JedisUtil.get(key));
	}

	@Test
	public void jedisUtilGetsOwnValueUnderConcurrentUse() throws Exception {
		// A one-element array lets the anonymous threads flag failure, since they can only capture
		// effectively final locals. join later makes their writes visible.
		final boolean[] wrong = new boolean[1];
		Thread[] threads = new Thread[8];
		for (int t = 0; t < threads.length; t++) {
			final String key = "test_jedis_get_" + t;
			// Each key is written before its thread starts, so the first read already expects the
			// value.
			Jedis jedis = JedisUtil.getJedis();
			jedis.set(key, key);
			JedisUtil.returnResource(jedis);
			threads[t] = new Thread() {
				public void run() {
					for (int i = 0; i < 500; i++) {
						try {
							// Every thread reads only its own key. Any other value, or an
							// exception, counts as a failure.
							if (!key.equals(JedisUtil.get(key))) {
								wrong[0] = true;
							}
						} catch (Exception e) {
							wrong[0] = true;
						}
					}
				}
			};
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		assertFalse(wrong[0]);
	}

	@Test
	public void idGenStartsAtSeedAndCounts() {
		// Deleting the counter key makes the next id the seed plus one, 800000000000000001, and
		// the one after that 800000000000000002.
		JedisUtil.del("primary_key");
		assertEquals(Long.valueOf(800000000000000001L), IdGen.genId());
		assertEquals(Long.valueOf(800000000000000002L), IdGen.genId());
	}

	@Test
	public void verifyCodeChecksOnceIgnoringCase() {
		String token = "test_token_check";
		// A blank token fails at once, and so does a null one two lines down.
		assertFalse(VerifyCodeJedisUtils.check("x", " "));
		assertFalse(VerifyCodeJedisUtils.isSameRequest(null));
		VerifyCodeJedisUtils.save("AbCd", token);
		// A wrong answer does not consume the code, because the correct answer still passes
		// afterwards.
		assertFalse(VerifyCodeJedisUtils.check("wrong", token));
		assertTrue(VerifyCodeJedisUtils.check("aBcD", token));
		assertFalse(VerifyCodeJedisUtils.check("aBcD", token));
	}

	@Test
	public void verifyCodeSameRequestWithinPeriod() throws Exception {
		String token = "test_token_same";
		assertFalse(VerifyCodeJedisUtils.isSameRequest("test_token_unknown"));
		VerifyCodeJedisUtils.save("1234", token);
		assertTrue(VerifyCodeJedisUtils.isSameRequest(token));
		// Sleeping 1.1 s shows that the same-request window has run out by then.
		Thread.sleep(1100);
		assertFalse(VerifyCodeJedisUtils.isSameRequest(token));
	}
}
