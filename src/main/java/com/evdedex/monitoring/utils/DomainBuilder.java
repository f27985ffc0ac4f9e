/*
 * Picks the CSDS host for a brand. A brand id such as "qa123" or "le9" reads the csds_qa_url
 * string resource, and any other id reads csds_url. A null context, an empty brand id or an empty
 * resource value falls back to defaultDomain and logs a warning.
 */
package com.evdedex.monitoring.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evdedex.infra.log.LPLog;
import com.evdedex.lp_monitoring_sdk.R;

public class DomainBuilder {

    private static String defaultDomain = "adminlogin.evdedex.net";

    public static String getCsdsDomain(Context context, String brandId) {

        String csdsUrl;

        if (context == null || TextUtils.isEmpty(brandId)) {
            LPLog.INSTANCE.w("DomainBuilder", "getCsdsDomain: context or brandId is empty. Using default domain");
            return defaultDomain;
        }

        // Brand ids starting with "qa" or "le" use the QA domain
        if(brandId.startsWith("qa") || brandId.startsWith("le")) {
            csdsUrl = context.getResources().getString(R.string.csds_qa_url);
        } else {
            csdsUrl = context.getResources().getString(R.string.csds_url);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a resource defined as a blank
        // string also falls back.
        if (!TextUtils.isEmpty(csdsUrl)) {
            return csdsUrl;
        } else {
            LPLog.INSTANCE.w("DomainBuilder", "getCsdsDomain: could not get domain from resources. Using default domain");
            return defaultDomain;
        }
    }
}
