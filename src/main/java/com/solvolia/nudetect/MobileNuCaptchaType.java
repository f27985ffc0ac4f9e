/*
 * Maps the captcha kinds to and from the strings VIDEO and AUDIO; fromString returns null for any
 * other string.
 */
package com.solvolia.nudetect;

public enum MobileNuCaptchaType {
  CaptchaTypeVideo, CaptchaTypeAudio;

  static MobileNuCaptchaType fromString(String type) {
    switch (type) {
      case "VIDEO":
        return CaptchaTypeVideo;
      case "AUDIO":
        return CaptchaTypeAudio;
    }
    return null;
  }

  @Override
  public String toString() {
    String value;
    switch (this) {
      case CaptchaTypeVideo:
        value = "VIDEO";
        break;
      case CaptchaTypeAudio:
      default:
        value = "AUDIO";
        break;
    }
    return value;
  }

}
