/*
 * Builds one Redis connection pool from jedis.properties when the class loads, and wraps get,
 * exists and del in borrow, use and return steps. If loading fails, the error is only logged and
 * jedisPool stays null, so getJedis returns null. idJedis is taken from the pool once and kept for
 * the class's lifetime; IdGen uses it.
 */
package com.zennovik.lib.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * Redis 工具类
 */
public final class JedisUtil {

	/**
	 * A negative limit leaves active connections unbounded in the underlying commons-pool.
	 */
	private static int max_active = -1;
	private static int max_idle = 200;
	/**
	 * Both values are in milliseconds: how long a borrow waits on an exhausted pool, and the
	 * socket timeout.
	 */
	private static int max_wait = 10000;
	private static int timeout = 10000;
	private static boolean test_on_borrow = true;
	private static JedisPool jedisPool = null;
	private static Logger logger = Logger.getLogger(JedisUtil.class);
	public static Jedis idJedis = null;
	static {
		try {
			Map<String, String> map = new HashMap<String, String>();
			PropertiesUtil.loadProperties(map, "/jedis.properties");
			// A missing host or port key throws here, which the catch below only logs.
			String addr = map.get("jedis.host").trim();
			int port = Integer.parseInt(map.get("jedis.port").trim());
			String auth = StringUtils.trim(map.get("jedis.auth"));
			JedisPoolConfig config = new JedisPoolConfig();
			config.setMaxActive(max_active);
			config.setMaxIdle(max_idle);
			config.setMaxWait(max_wait);
			config.setTestOnBorrow(test_on_borrow);
			// A blank or missing password connects without AUTH.
			if (StringUtils.isBlank(auth)) {
				jedisPool = new JedisPool(config, addr, port, timeout);
			} else {
				jedisPool = new JedisPool(config, addr, port, timeout, auth);
			}
			// This connection is never given back to the pool.
			idJedis = jedisPool.getResource();
			logger.info("Redis连接池初始化成功，host" + addr + ",port:" + port);
		} catch (Exception e) {
			logger.error("Redis 连接配置文件 jedis.properties 加载失败！" + e.getMessage());
		}

	}

	/**
	 * 获取一个jedis 对象
	 * 
	 * @return
	 */
	public static Jedis getJedis() {
		try {
			if (jedisPool == null) {
				return null;
			}
			return jedisPool.getResource();
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 归还一个连接池代理对象
	 * 
	 * @param jedis
	 */
	public static void returnResource(Jedis jedis) {
		if (jedis != null) {
			// A null argument is ignored, so callers may pass the result of getJedis unchecked.
			jedisPool.returnResourceObject(jedis);
		}
	}

	/**
	 * 判断一个key是否存在
	 * 
	 * @param key
	 * @return
	 */
	public static boolean exists(String key) {
		Jedis jedis = JedisUtil.getJedis();
		try {
			// Any failure counts as the key existing. That includes a null connection, or GET
			// hitting a non-string value.
			if (jedis.get(key) == null) {
				return false;
			}
		} catch (Exception e) {

			e.printStackTrace();
			return true;
		} finally {
			JedisUtil.returnResource(jedis);
		}
		return true;
	}

	/**
	 * 根据提供键值，获取存放在redis中的对应值
	 * 
	 * @param key
	 * @return
	 */
	public static String get(String key) {
		logger.info("key" + key);
		Jedis jedis = JedisUtil.getJedis();
		String value = null;
		try {
			// On failure value stays null, so an error looks the same as an absent key.
			value = jedis.get(key);
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			JedisUtil.returnResource(jedis);
		}
		return value;
	}

	/**
	 * 根据提供的键值信息，删除redis中的记录
	 * 
	 * @param key
	 */
	public static void del(String key) {
		logger.info("key" + key);
		Jedis jedis = JedisUtil.getJedis();
		try {
			// Failures, including a null connection, are printed and swallowed.
			jedis.del(key);
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			JedisUtil.returnResource(jedis);
		}
	}
}
