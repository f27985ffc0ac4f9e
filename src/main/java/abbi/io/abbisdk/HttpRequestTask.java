/*
 * Runs one HTTP request on whatever thread executes it and reports the outcome through a
 * ResponseCallback. run picks one of two senders based on altMode. sendRequest turns a JSON body
 * into a query string for GET, supports gzip and auth-token headers, and handles 403, 204 and 200
 * specially. sendRequestWithMfa reads error bodies too, and splits MFA-style plain-text replies.
 * Both paths can send the request to redirectUrl instead of the given URL, passing the original
 * URL in the WM-Origin-Url header. Both also add a device key that is cached statically and shared
 * by every task.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTask implements Runnable {
	public enum HttpMethod {
		GET("GET"),
		POST("POST"),
		PUT("PUT"), ;

		private String value;

		HttpMethod(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * For GET in sendRequest this must be a JSONObject whose entries become query parameters. For
	 * POST and PUT any value is sent, wrapped as {"data": body}.
	 */
	private Object body;
	private ResponseCallback callback;
	private HttpMethod method;
	private boolean altMode;
	private URL url;
	private String originUrl;
	private String redirectUrl;
	private String authToken;
	/**
	 * Computed lazily on first use and then reused by every instance, so it is built at most once
	 * per loaded class unless it stays null.
	 */
	private static String apiKey;

	protected HttpRequestTask(URL inputUrl, String inputRedirectUrl, Object data, HttpMethod httpMethod, boolean isAltModel, String token,
							  ResponseCallback responseCallback) {
		body = data;
		method = httpMethod;
		callback = responseCallback;
		altMode = isAltModel;
		url = inputUrl;
		redirectUrl = inputRedirectUrl;
		authToken = token;
	}

	/**
	 * Builds the connection, writes any body, then routes the status code to the callback. Each
	 * path ends in exactly one onSuccess or onError call, except a 200 reply that parses but whose
	 * onSuccess itself throws, which also reaches the outer catch.
	 */
	private void sendRequest() {
		HttpURLConnection connection = null;
		try {
			StringBuilder stringBuilder = new StringBuilder();
			if (method == HttpMethod.GET) {
				if (body != null && body instanceof JSONObject) {
					JSONObject data = (JSONObject) body;
					Iterator<String> iterator = data.keys();
					while (iterator.hasNext()) {
						// Only the first parameter gets "?", and only when the URL has no query
						// yet. For keys a=1 and b=2, a bare URL gets "?a=1&b=2", while a URL
						// already holding a query gets "&a=1&b=2".
						if (stringBuilder.length() == 0 && !this.url.toString().contains("?")) {
							stringBuilder.append("?");
						} else {
							stringBuilder.append("&");
						}
						String key = iterator.next();
						try {
							String encodedValue = URLEncoder.encode(data.get(key).toString(), "utf-8");
							stringBuilder.append(key);
							stringBuilder.append("=");
							stringBuilder.append(encodedValue);
							// A session_id parameter is followed by a crc parameter. It is the
							// checksum of the encoded session id, a semicolon and the current time
							// in milliseconds, so it changes on every request.
							if (key != null && key.equals("session_id")) {
								stringBuilder.append("&");
								stringBuilder.append("crc");
								stringBuilder.append("=");
								stringBuilder.append(Crc32Util.checksum(encodedValue + ";" + System.currentTimeMillis()));
							}
						} catch (Exception e) {
							Logger.error("error when trying to decode: %s\nkey: %s", e.getMessage(), key);
						}
					}
					String requestURL = this.url.toString() + stringBuilder.toString();
					Logger.debug("HTTP " + this.method.getValue() + " : " + requestURL);
					// The replacement runs after the debug log, so the logged URL may still hold
					// raw spaces or plus signs.
					requestURL = requestURL.replaceAll(" ", "%20");
					requestURL = requestURL.replaceAll("\\+", "%2B");
					// The full URL with its query is kept as originUrl for the header, and the
					// connection opens on redirectUrl instead.
					if (redirectUrl != null) {
						originUrl = requestURL;
						requestURL = redirectUrl;
					}
					connection = (HttpURLConnection) new URL(requestURL).openConnection();
				} else {
					// Without a JSONObject body no connection is opened, so the callback gets
					// nulls and the block below is skipped.
					callback.onError((JSONObject) null, (Error) null);
				}
			} else {
				if (redirectUrl != null) {
					originUrl = this.url.toString();
					this.url = new URL(redirectUrl);
				}
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoOutput(true);
			}
			// a GET request without a JSON body is not sent
			if (connection != null) {
				// Redirects are not followed, so a 3xx status reaches the code checks below
				// instead of being chased.
				connection.setInstanceFollowRedirects(false);
				connection.setDoInput(true);
				if (apiKey == null) {
					apiKey = SdkUtils.encodeDeviceInfo();
				}
				if (!TextUtils.isEmpty(authToken)) {
					connection.setRequestProperty("auth", authToken);
				}
				if (!TextUtils.isEmpty(originUrl)) {
					connection.setRequestProperty("WM-Origin-Url", originUrl);
				}
				connection.setRequestProperty("X-ABBI-KEY", apiKey);
				connection.setRequestProperty("Accept-Encoding", "gzip");
				connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				connection.setRequestMethod(method.getValue());
				// Thirty seconds each for connecting and for reading.
				int timeout = 30000;
				connection.setConnectTimeout(timeout);
				connection.setReadTimeout(timeout);
				connection.connect();
				if (method == HttpMethod.POST || method == HttpMethod.PUT) {
					OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("data", body);
					String jsonString = jsonObject.toString();
					outputStreamWriter.write(jsonString);
					outputStreamWriter.flush();
					outputStreamWriter.close();
					Logger.debug("HTTP " + this.method.getValue() + " URL: " + this.url + " JSON: " + jsonString);
				}
				// A 403 from any URL except a whoAmI call posts a token-expired event on the local
				// bus before reporting the error. The body is not read.
				if (connection.getResponseCode() == 403 && !url.toString().contains("whoAmI")) {
					LocalEventBus.getInstance().send("BUS_KEY_TOKEN_EXPIRED_WITH_RE_LOGIN", null);
					callback.onError(null, new Error(String.valueOf(connection.getResponseCode())));
					return;
				}
				String encoding = connection.getContentEncoding();
				// HttpURLConnection throws here for statuses of 400 and above. Those responses end
				// in the outer catch with a null error.
				InputStream in = connection.getInputStream();
				if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
					in = new GZIPInputStream(in);
				}
				if (in == null) {
					Logger.error("run() input stream became null. request stopped.");
					callback.onError(null, new Error(String.valueOf(connection.getResponseCode())));
					return;
				} else {
					if (connection.getResponseCode() == 204) {
						Logger.debug("run() http result returned without content.");
						callback.onError(null, new Error(String.valueOf(connection.getResponseCode())));
						in.close();
						return;
					}
					BufferedReader reader = new BufferedReader(new InputStreamReader(in));
					StringBuilder sb = new StringBuilder();
					String line;
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
					String result = sb.toString();
					in.close();
					// A body that is not JSON is treated as Base64 text and decoded before parsing
					// again. If that also fails, the JSONException reaches the outer catch.
					if (connection.getResponseCode() == 200) {
						JSONObject json;
						try {
							json = new JSONObject(result);
							Logger.debug("Finished Request(" + method.getValue() + ") to " + url + " with JSON: " + json.toString());
							callback.onSuccess(json, connection.getHeaderFields());
						} catch (JSONException e) {
							byte[] base64 = Base64.decode(result.getBytes(), Base64.DEFAULT);
							String decoded = new String(base64, "UTF-8");
							json = new JSONObject(decoded);
							Logger.debug("Finished Request(" + method.getValue() + ") to " + url + " with JSON: " + json.toString());
							callback.onSuccess(json, connection.getHeaderFields());
						}
					} else {
						// Non-200 bodies must parse as JSON or the outer catch takes over. Only a
						// 301 passes the parsed body to onError.
						JSONObject errorJson = new JSONObject(result);
						Logger.error("run() http result didn't went well. result: %s. request stopped.", connection.getResponseCode());
						if (connection.getResponseCode() == 301) {
							callback.onError(errorJson, new Error(String.valueOf(connection.getResponseCode())));
						} else {
							callback.onError(null, new Error(String.valueOf(connection.getResponseCode())));
						}
						in.close();
					}
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
			Logger.error("Failed to fetch request url '%s'.\njson: %s.\nerror: %s.", url, body, e.getMessage());
			callback.onError((JSONObject) null, (Error) null);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Used when altMode is set. Unlike sendRequest, it adds no auth or gzip header, and it does
	 * not turn a GET body into a query string. It reads the error stream for statuses other than
	 * 200 and 201, so the server's error JSON reaches onError.
	 */
	private void sendRequestWithMfa() {
		HttpURLConnection connection = null;
		try {
			JSONObject json = null;
			if (redirectUrl != null) {
				originUrl = this.url.toString();
				this.url = new URL(redirectUrl);
			}
			if (this.method == HttpMethod.GET) {
				connection = (HttpURLConnection) new URL(url.toString()).openConnection();
			} else {
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoOutput(true);
			}
			if (apiKey == null) {
				apiKey = SdkUtils.encodeDeviceInfo();
			}
			if (!TextUtils.isEmpty(originUrl)) {
				connection.setRequestProperty("WM-Origin-Url", originUrl);
			}
			connection.setRequestProperty("X-ABBI-KEY", apiKey);
			connection.setInstanceFollowRedirects(false);
			connection.setDoInput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setRequestMethod(this.method.getValue());
			int timeout = 30000;
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.connect();
			if (method == HttpMethod.POST || method == HttpMethod.PUT) {
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("data", body);
				String jsonString = jsonObject.toString();
				outputStreamWriter.write(jsonString);
				outputStreamWriter.flush();
				outputStreamWriter.close();
				if (body instanceof JSONObject && ((JSONObject) body).optString("password") != null) {
					Logger.debug("HTTP " + this.method.getValue() + " URL: " + this.url);
				} else {
					Logger.debug("HTTP " + this.method.getValue() + " URL: " + this.url + " JSON: " + jsonObject);
				}
			}
			BufferedReader reader;
			InputStream in;
			String line;
			// 200 and 201 count as success here; any other status is read from the error stream.
			if (connection.getResponseCode() == 200 || connection.getResponseCode() == 201) {
				in = connection.getInputStream();
			} else {
				in = connection.getErrorStream();
			}
			if (in == null) {
				Logger.error("run() input stream became null. request stopped.");
				callback.onError(null, new Error(String.valueOf(connection.getResponseCode())));
				return;
			} else {
				reader = new BufferedReader(new InputStreamReader(in));
				StringBuilder sb = new StringBuilder();
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				String result = sb.toString();
				in.close();
				if (connection.getResponseCode() == 200 || connection.getResponseCode() == 201) {
					try {
						// A reply containing "MFA" is not JSON. It is split on "=" into two
						// fields, so "MFA=xyz" becomes {"mfa":"MFA","b64":"xyz"}. With no "=", the
						// index error is caught and only "mfa" is set.
						if (result.contains("MFA")) {
							json = new JSONObject();
							String[] tempResult = result.split("=");
							try {
								json.put("mfa", tempResult[0]);
								json.put("b64", tempResult[1]);
							} catch (Exception e) {
								Logger.debug("parsing error. message: %s", e.getMessage());
							}
						} else {
							json = new JSONObject(result);
						}
						callback.onSuccess(json, connection.getHeaderFields());
					} catch (JSONException e) {
						Logger.debug("Failed to parse json. Trying again while treating json as Base64 decoded.\nerror: %s.\noriginal result: %s", e.getMessage(), result);
						byte[] base64 = Base64.decode(result.getBytes(), Base64.DEFAULT);
						String decoded = new String(base64, "UTF-8");
						json = new JSONObject(decoded);
						callback.onSuccess(json, connection.getHeaderFields());
					}
				} else {
					Logger.error("run() http result didn't went well. result: %s. request stopped.", connection.getResponseCode());
					// An error body that is not JSON is replaced by an empty object, so onError
					// always gets a non-null object on this path.
					try {
						json = new JSONObject(result);
					} catch (Exception parseError) {
						json = new JSONObject();
					}
					// response json with error
					callback.onError(json, new Error(String.valueOf(connection.getResponseCode())));
					in.close();
					return;
				}
			}
		} catch (FileNotFoundException e) {
			// Reported like other failures, but without logging.
			callback.onError((JSONObject) null, (Error) null);
		} catch (Exception e) {
			Logger.error("Failed to fetch request url '%s'.\njson: %s.\nerror: %s.", url, body, e.getMessage());
			JSONObject json = null;
			try {
				json = new JSONObject("");
			} catch (JSONException error) {
				Logger.logException(error);
			}
			// response json as null
			callback.onError(json, null);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	public void run() {
		try {
			if (altMode) {
				sendRequestWithMfa();
			} else {
				sendRequest();
			}
		} catch (Exception e) {
			Logger.error("error when trying to inspect dt/rt apis: : %s", e.getMessage());
		}
	}
}
