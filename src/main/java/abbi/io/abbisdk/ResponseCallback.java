/*
 * Receives a request's outcome: on success the response JSON and header lists, on failure an error
 * JSON and an Error.
 */
package abbi.io.abbisdk;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface ResponseCallback {
	void onSuccess(JSONObject response, Map<String, List<String>> headers);

	void onError(JSONObject errorJson, Error error);
}
