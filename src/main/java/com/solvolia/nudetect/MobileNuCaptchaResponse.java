/*
 * Holds a captcha answer and serialises it as JSON, packing token, index and type into a single
 * token string.
 */
package com.solvolia.nudetect;

import org.json.JSONException;
import org.json.JSONObject;

public final class MobileNuCaptchaResponse {

  private String answer = "";
  private String token = "";
  private Integer index = -1;
  private MobileNuCaptchaType type = MobileNuCaptchaType.CaptchaTypeVideo;

  String toJson() throws JSONException {
    JSONObject json = new JSONObject();
    // For example token "abc", index 2 and CaptchaTypeAudio give "abc|2|AUDIO"; with nothing set
    // the defaults give "|-1|VIDEO".
    json.put("token", this.token + "|" + this.index.toString() + "|" + this.type.toString());
    json.put("answer", this.answer);
    return json.toString();
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setType(MobileNuCaptchaType type) {
    this.type = type;
  }
}
