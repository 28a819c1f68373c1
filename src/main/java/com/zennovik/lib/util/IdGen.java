/*
 * Hands out numeric ids by incrementing one shared Redis counter on JedisUtil.idJedis, seeding the
 * counter on first use.
 */
package com.zennovik.lib.util;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

/**
 * ID生成工具类
 */
public class IdGen {

	static Logger logger = Logger.getLogger(IdGen.class);
	// 全局获得唯一主键
	public static synchronized Long genId() {
		// Every caller shares this single connection instead of borrowing from the pool, which is
		// why the method is synchronized.
		Jedis jedis = JedisUtil.idJedis;
		String id = jedis.get("primary_key");
		if (null == id) {
			id = "800000000000000000";
			// setnx writes only if the key is still absent, so a concurrent seeder is not
			// overwritten. The first INCR then returns the seed plus one.
			jedis.setnx("primary_key", id);
		}

		Long newId = jedis.incr("primary_key");
		logger.info(Thread.currentThread() + "newId::: " + newId);
		return newId;
	}
}
