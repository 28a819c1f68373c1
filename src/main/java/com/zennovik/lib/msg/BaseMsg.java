/*
 * Shared status codes (-1 error, 0 success) and message templates, each taking one %s argument.
 */
package com.zennovik.lib.msg;

/**
 * 基础响应信息
 */
public class BaseMsg {

	public static final int error = -1;
	public static final int succ = 0;
	public static final String succ_msg = "%s成功";
	public static final String succ_msg_valid = "%s有效";
	public static final String error_msg_invalid = "%s无效";
}
