/*
 * Performs a blocking HTTP GET and parses the body as a JSON object, returning null on any
 * failure. The body first passes through WordUtils.replaceDoubleQuotes. Each call creates its own
 * client and shuts its connection manager down before returning.
 */
package com.allatia.tviz2x45.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class TeleFMJSONHttpGet {

	public JSONObject getJSONString(final String url) {

		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = null;
		JSONObject json = null;
		HttpGet httpGet = new HttpGet();
		try {
			// If the URI cannot be parsed, the exception is printed and the request still runs
			// with no URI.
			httpGet.setURI(new URI(url));
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}

		try {
			// Any execution error is swallowed, which leaves response null and the result null.
			response = httpClient.execute(httpGet);
		} catch (Exception e) {
		}

		InputStream is = null;
		if (response != null) {
			try {
				// Only a 200 response with an entity is parsed. Other cases throw an IOException
				// that the catch below swallows, so json stays null.
				if (response.getStatusLine().getStatusCode() == 200) {

					HttpEntity responseEntity = response.getEntity();

					if (responseEntity != null) {

						is = responseEntity.getContent();
						String resultString = convertStreamToString(is);
						is.close();
						json = new JSONObject(
								WordUtils.replaceDoubleQuotes(resultString));

					} else {
						throw new IOException("http request failed");
					}
				} else {
					throw new IOException("http request failed");
				}
			} catch (Exception e) {
			}
		}
		httpClient.getConnectionManager().shutdown();
		return json;
	}

	private String convertStreamToString(final InputStream inputStream) {
		final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		copyStream(inputStream, outputStream);
		// Bytes are decoded with the platform default charset.
		final String string = outputStream.toString();
		try {
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return string;
	}

	private void copyStream(final InputStream inputStream,
			final OutputStream outputStream) {
		try {
			final byte[] bytes = new byte[1024];
			while (true) {
				// Reads in 1024-byte chunks until read returns -1. A read error silently ends the
				// copy and keeps whatever was already written.
				final int count = inputStream.read(bytes, 0, bytes.length);
				if (count == -1) {
					break;
				}
				outputStream.write(bytes, 0, count);
			}
		} catch (Exception e) {
		}
	}

}
