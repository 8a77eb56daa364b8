/*
 * Parses a URL string on '?', giving the lower-cased part before it or a map of the query pairs
 * after it; URLRequest isolates the query through TruncateUrlPage, then splits it on '&' and '='.
 */
package com.tencent.tws.util;

import java.util.HashMap;
import java.util.Map;

public class HttpUrlUtils {

	public HttpUrlUtils() {
		super();
	}

	// 获得URL中的Page值(即问号之前的部分，转为小写)
	public static String UrlPage(String strURL) {
		String strPage = null;
		String[] arrSplit = null;

		strURL = strURL.trim().toLowerCase();

		// Split drops trailing empty parts, so "a?" gives one element and a null result, as does a
		// URL with no '?'.
		arrSplit = strURL.split("[?]");
		if (strURL.length() > 0) {
			if (arrSplit.length > 1 && arrSplit[0] != null) {
				strPage = arrSplit[0];
			}
		}

		return strPage;
	}

	// 去掉URL中的路径，留下请求参数部分
	private static String TruncateUrlPage(String strURL) {
		String strAllParam = null;
		String[] arrSplit = null;

		strURL = strURL.trim();

		// With several '?' marks only the text between the first and second is kept.
		arrSplit = strURL.split("[?]");
		if (strURL.length() > 1) {
			if (arrSplit.length > 1) {
				if (arrSplit[1] != null) {
					strAllParam = arrSplit[1];
				}
			}
		}

		return strAllParam;
	}

	// 解析出URL请求的参数,返回一个HashMap存储参数
	public static Map<String, String> URLRequest(String URL) {
		Map<String, String> mapRequest = new HashMap<String, String>();

		String[] arrSplit = null;

		String strUrlParam = TruncateUrlPage(URL);
		if (strUrlParam == null) {
			return mapRequest;
		}
		// 每个键值为一组
		arrSplit = strUrlParam.split("[&]");
		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			// For "a=b=c" only "a" to "b" is stored; a repeated key keeps its last value, and
			// values are stored as written without percent-decoding.
			arrSplitEqual = strSplit.split("[=]");

			// 解析出键值
			if (arrSplitEqual.length > 1) {
				// 正确解析
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

			} else {
				if (arrSplitEqual.length > 0 && !arrSplitEqual[0].isEmpty()) {
					// 只有参数没有值，值记为空串
					mapRequest.put(arrSplitEqual[0], "");
				}
			}
		}
		return mapRequest;
	}

}
