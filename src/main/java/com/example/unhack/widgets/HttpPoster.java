/*
 * Builds a form body from name/value pairs, writes it on an HttpURLConnection and reads the whole
 * reply into memory as UTF-8. Every failure ends in the catch and returns an empty string, from a
 * malformed URL to an error status, which makes getInputStream throw. Callers therefore cannot
 * tell an empty reply from a failed request.
 */
package com.example.unhack.widgets;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends form parameters to the backend and returns its reply. The system property unhack.server,
 * when set (for example http://127.0.0.1:8089), takes the place of the URL's scheme and host.
 */
public class HttpPoster {

	/**
	 * Sends params form-encoded with the given method and returns the reply body, or an empty
	 * string when the request fails. A null value goes as empty.
	 */
	public String makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			String server = System.getProperty("unhack.server");
			if (server != null) {
				// getFile keeps the path and query. A URL whose path and query are /a/b.php?x=1
				// becomes the property value followed by /a/b.php?x=1, so the property must not
				// end in a slash.
				url = server + new URL(url).getFile();
			}
			StringBuilder form = new StringBuilder();
			for (NameValuePair param : params) {
				// The separator goes before every pair except the first. One pair gives
				// name=value, and no pairs give an empty body.
				if (form.length() > 0) {
					form.append('&');
				}
				String value = param.getValue() == null ? "" : param.getValue();
				// Names and values are both URL-encoded, so a space becomes + and an & or = inside
				// a value cannot split the form.
				form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads 1 KB at a time until read returns -1 at the end of the stream, copying only
			// the n bytes filled on each pass.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			// If the rewrite has already happened, the logged url is the rewritten one.
			Log.e("HttpPoster", "request to " + url + " failed", e);
			return "";
		}
	}
}
