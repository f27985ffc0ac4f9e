/*
 * Holds an auth state string and a time value, and maps both to and from JSON under the keys
 * "state" and "time", logging any failure instead of throwing.
 */
package abbi.io.abbisdk;

import java.io.Serializable;

import org.json.JSONObject;

public class AccountAuthState implements Serializable {
	private String state;
	private Long time;

	public String getState() {
		return state;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void fromJson(JSONObject json) {
		try {
			state = json.optString("state");
			// optLong gives 0 for a missing time, so a fromJson that completes never leaves time
			// null.
			time = json.optLong("time");
		} catch (Exception e) {
			Logger.error("" + e.getMessage());
		}
	}

	public Long getTime() {
		return time;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("state", state);
			json.put("time", time);
		} catch (Exception e) {
			Logger.error("" + e.getMessage());
		}
		return json;
	}

}
