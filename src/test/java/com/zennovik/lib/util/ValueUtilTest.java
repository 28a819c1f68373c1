/*
 * Unit tests for the value helpers that need no server. They cover message templates, number and
 * object conversion that returns null instead of throwing, random strings, and session ids.
 */
package com.zennovik.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import com.zennovik.lib.msg.BaseMsg;

public class ValueUtilTest {

	@Test
	public void baseMsgFormatsAction() {
		assertEquals(0, BaseMsg.succ);
		assertEquals(-1, BaseMsg.error);
		// Formatting with the action word "登录" gives "登录成功", so the template puts the success word
		// after the action.
		assertEquals("登录成功", String.format(BaseMsg.succ_msg, "登录"));
		assertEquals("令牌无效", String.format(BaseMsg.error_msg_invalid, "令牌"));
	}

	@Test
	public void dataUtilConvertsOrGivesNull() {
		assertEquals("7", DataUtil.getString(7));
		assertEquals("x", DataUtil.obj2str("x"));
		assertEquals(Integer.valueOf(42), DataUtil.obj2int("42"));
		assertEquals(Long.valueOf(9000000000L), DataUtil.obj2long(9000000000L));
		assertEquals(Double.valueOf(3.5), DataUtil.obj2double("3.5"));
		// BigDecimal.equals also compares scale. Equality with 12.1 therefore shows that the
		// trailing zero of "12.10" was stripped.
		assertEquals(new BigDecimal("12.1"), DataUtil.obj2bigDecimal("12.10"));
		assertNull(DataUtil.getString(null));
		// A fractional string gives null, not a truncated 1.
		assertNull(DataUtil.obj2int("1.5"));
		assertNull(DataUtil.obj2bigDecimal(null));
	}

	@Test
	public void digitalUtilParsesOrGivesNull() {
		assertEquals(Long.valueOf(9000000000L), DigitalUtil.parseLong("9000000000"));
		assertEquals(Integer.valueOf(-5), DigitalUtil.parseInt("-5"));
		assertNull(DigitalUtil.parseLong(null));
		assertNull(DigitalUtil.parseInt(""));
		assertNull(DigitalUtil.parseLong("12a"));
		// 2147483648 is Integer.MAX_VALUE + 1, so overflow also gives null.
		assertNull(DigitalUtil.parseInt("2147483648"));
	}

	@Test
	public void randomStrHasAskedLength() {
		assertEquals(32, RandomUtils.getRandomStr(32).length());
		try {
			// Lengths above 32 throw StringIndexOutOfBoundsException, which caps the usable length
			// at 32.
			RandomUtils.getRandomStr(33);
			fail("len over 32 must throw");
		} catch (StringIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void sessionIdIsHexAndFresh() {
		String sid = SessionUtil.makeSid();
		// Passing sid as the message shows the bad value if the test fails. The pattern requires
		// exactly 32 lowercase hex digits.
		assertTrue(sid, sid.matches("[0-9a-f]{32}"));
		assertNotEquals(sid, SessionUtil.makeSid());
	}
}
