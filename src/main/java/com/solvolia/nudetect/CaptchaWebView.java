package com.solvolia.nudetect;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view the captcha player page runs in.
 */
public class CaptchaWebView extends WebView {
    public CaptchaWebView(Context context) {
        super(context);
    }
}
