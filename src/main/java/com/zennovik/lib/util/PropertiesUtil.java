/*
 * Copies every key and value from a properties resource on the classpath into the caller's map,
 * replacing entries with the same key.
 */
package com.zennovik.lib.util;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/**
 * 配置文件读取工具类
 */
public class PropertiesUtil {

	/**
	 * 读取类路径下的 properties 文件，放入 map
	 */
	public static void loadProperties(Map<String, String> map, String path) throws Exception {
		// The stream is null when no resource matches the path.
		InputStream in = PropertiesUtil.class.getResourceAsStream(path);
		try {
			Properties props = new Properties();
			props.load(in);
			for (String name : props.stringPropertyNames()) {
				map.put(name, props.getProperty(name));
			}
		} finally {
			// The null check stops close from running on a stream that was never opened.
			if (in != null) {
				in.close();
			}
		}
	}
}
