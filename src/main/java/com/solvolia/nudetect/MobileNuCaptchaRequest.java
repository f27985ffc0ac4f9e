/*
 * Immutable, serializable value holding everything needed to request a captcha challenge: token,
 * language, request id, challenge base URL, captcha type and width and height. Instances are built
 * only through the package-private create factory, so code outside the package can read a request
 * but not construct one.
 */
package com.solvolia.nudetect;

import java.io.Serializable;

public final class MobileNuCaptchaRequest implements Serializable {

  private final String token;
  private final String language;
  private final String requestId;
  private final String challengeBaseUrl;
  private final MobileNuCaptchaType type;
  private final int width;
  private final int height;

  /**
   * Values are stored as given; nothing is validated, so null strings or a null type pass straight
   * through to the getters.
   */
  private MobileNuCaptchaRequest(String token,
                                 String language,
                                 final String requestId,
                                 String challengeBaseUrl,
                                 final MobileNuCaptchaType type,
                                 int width,
                                 int height) {
    this.token = token;
    this.language = language;
    this.requestId = requestId;
    this.challengeBaseUrl = challengeBaseUrl;
    this.type = type;
    this.width = width;
    this.height = height;
  }

  public String getChallengeBaseUrl() {
    return challengeBaseUrl;
  }

  public int getHeight() {
    return height;
  }

  public String getLanguage() {
    return language;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getToken() {
    return token;
  }

  public MobileNuCaptchaType getType() {
    return type;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Package-private factory that simply forwards to the private constructor, so only package code
   * can create requests.
   */
  static MobileNuCaptchaRequest create(String token,
                                       String language,
                                       final String requestId,
                                       String challengeBaseUrl,
                                       final MobileNuCaptchaType type,
                                       int width,
                                       int height) {
    return new MobileNuCaptchaRequest(token, language, requestId, challengeBaseUrl, type, width, height);
  }
}
