/*
 * Decodes a "safestart/" action URL into its target url, promotion id, step id and optional
 * internal package. The constructor does all parsing and logs any failure instead of throwing.
 * Fields stay unset when the marker is absent or decoding yields no JSON. Package-private getters
 * expose the step and package.
 */
package abbi.io.abbisdk;

import android.app.Application;

import org.json.JSONObject;

public class SafeStartUrl {

    private String url;
    private String promotionId;
    private int stepId;
    private String internalPackage;

    public SafeStartUrl(String actionUrl) {
        try {
            // For "x/safestart/abc" the split gives ["x/", "abc"], so the Base64 JSON is the text
            // after the marker. A null URL throws and is only logged.
            String[] stringParts = actionUrl.split("safestart/");
            if (stringParts.length > 1) {
                JSONObject jsonObject = SdkUtils.decodeBase64Json(stringParts[1]);
                if (jsonObject != null) {
                    url = jsonObject.optString("url");
                    promotionId = jsonObject.optString("promotion_id");
                    // stepId is -1 when the decoded JSON lacks step_id, but stays 0 when nothing
                    // was decoded at all.
                    stepId = jsonObject.optInt("step_id", -1);
                    internalPackage = "";
                    Application app = SdkApi.getApp();
                    // The internal package stays "" unless the flag is true and an app is
                    // available. Then it comes from ctaInternalPackage, falling back to the app's
                    // own package name.
                    if (jsonObject.optBoolean("ctaInternalPackageEnabled", false) && app != null) {
                        internalPackage = jsonObject.optString("ctaInternalPackage", app.getPackageName());
                    }
                }
            }
        }  catch (Exception e) {
            Logger.error("Error: %s", e.getMessage());
        }
    }

    public String getUrl() {
        return url;
    }

    public String getPromotionId() {
        return promotionId;
    }

    int getStepId() {
        return stepId;
    }

    String getInternalPackage() { return internalPackage; }
}
