/*
 * Runnable demo that calls each utility in turn and prints numbered results. Steps 6 to 8 go
 * through Jedis, so they need a reachable Redis server, and they leave no demo keys behind except
 * the verify-code entry.
 */
package com.zennovik.lib;

import com.zennovik.lib.msg.BaseMsg;
import com.zennovik.lib.util.DataUtil;
import com.zennovik.lib.util.DigitalUtil;
import com.zennovik.lib.util.IdGen;
import com.zennovik.lib.util.JedisUtil;
import com.zennovik.lib.util.RandomUtils;
import com.zennovik.lib.util.SessionUtil;
import com.zennovik.lib.util.VerifyCodeJedisUtils;

import redis.clients.jedis.Jedis;

/**
 * 示例：调用者如何使用本库（不是测试）
 */
public class Example {

	public static void main(String[] args) {
		System.out.println("1 BaseMsg: " + BaseMsg.succ + " " + String.format(BaseMsg.succ_msg, "登录"));
		System.out.println("2 DataUtil: " + DataUtil.obj2int("42") + " " + DataUtil.obj2double("3.5") + " "
				+ DataUtil.obj2bigDecimal("12.10"));
		// The second call passes non-numeric text. It should print null rather than throw, as
		// parseLong does for "12a" in the tests.
		System.out.println("3 DigitalUtil: " + DigitalUtil.parseLong("9000000000") + " " + DigitalUtil.parseInt("abc"));
		System.out.println("4 RandomUtils: " + RandomUtils.getRandomStr(8));
		System.out.println("5 SessionUtil: " + SessionUtil.makeSid());

		String key = "example_key";
		// A connection borrowed directly must be handed back with returnResource once the raw set
		// is done.
		Jedis jedis = JedisUtil.getJedis();
		jedis.set(key, "hello");
		JedisUtil.returnResource(jedis);
		System.out.print("6 JedisUtil: exists=" + JedisUtil.exists(key) + " get=" + JedisUtil.get(key));
		JedisUtil.del(key);
		System.out.println(" after del exists=" + JedisUtil.exists(key));

		// Consecutive calls draw from one shared counter, so the second id is one more than the
		// first.
		System.out.println("7 IdGen: " + IdGen.genId() + " " + IdGen.genId());

		String token = "example_token";
		VerifyCodeJedisUtils.save("AbCd", token);
		// The code was saved as "AbCd". check ignores case, so "abcd" matches and prints true. The
		// repeat prints false because a successful check consumes the code.
		System.out.println("8 VerifyCode: sameRequest=" + VerifyCodeJedisUtils.isSameRequest(token) + " check(abcd)="
				+ VerifyCodeJedisUtils.check("abcd", token) + " again=" + VerifyCodeJedisUtils.check("abcd", token));
	}
}
