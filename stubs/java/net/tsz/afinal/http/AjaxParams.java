// Stand-in for afinal's AjaxParams: request parameters, sent form-encoded in UTF-8.
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public AjaxParams() {
	}

	public AjaxParams(String key, String value) {
		a(key, value);
	}

	public AjaxParams(Map<String, String> source) {
		for (Map.Entry<String, String> entry : source.entrySet()) {
			a(entry.getKey(), entry.getValue());
		}
	}

	/** Puts a parameter; a null key or value is left out. */
	public void a(String key, String value) {
		if (key != null && value != null) {
			params.put(key, value);
		}
	}

	/** The form body: key=value&... */
	@Override
	public String toString() {
		// Keys and values are URL-encoded here to serve as the request body, where afinal's
		// toString joins them unencoded and its body comes from its entity.
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return body.toString();
	}
}
