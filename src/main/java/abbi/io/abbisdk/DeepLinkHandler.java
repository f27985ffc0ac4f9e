/*
 * Acts on an incoming Intent's data URI when its scheme contains both "com.walkme" and the current
 * user id. The first path segment names an SDK action, the second (where used) names its target,
 * and the query parameters become an attribute map. Any exception, such as a null scheme or
 * missing segments, is caught and logged.
 */
package abbi.io.abbisdk;

import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import java.util.HashMap;
import java.util.List;

public class DeepLinkHandler {

    public static void handleDeepLink(Intent intent) {

        try {

            Uri deeplinkData =  intent.getData();
            if (deeplinkData != null) {

                List<UrlQuerySanitizer.ParameterValuePair> parameterList = null;

                String scheme = deeplinkData.getScheme();
                // If getScheme returns null, contains throws a NullPointerException, which ends up
                // in the catch below.
                if (scheme.contains("com.walkme") && scheme.contains(IdStore.getUserId())) {

                    List<String> rawParams = deeplinkData.getPathSegments();
                    HashMap<String, Object> attributes = new HashMap<>();

                    // Each query parameter becomes a map entry; if a name repeats, the later value
                    // replaces the earlier one.
                    if (deeplinkData.getQuery() != null) {
                        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(intent.getDataString());
                        parameterList = sanitizer.getParameterList();

                        for (int i = 0; i < parameterList.size(); i++) {
                            attributes.put(parameterList.get(i).mParameter, parameterList.get(i).mValue);
                        }

                    }

                    // Unknown actions do nothing. A path with no segments makes get(0) throw, and
                    // the exception is logged.
                    switch (rawParams.get(0)) {
                        case "set_user_attribute":
                            Logger.info("WMDeepLink - set_user_attribute");
                            SdkApi.setUserAttributes(attributes);
                            break;

                        case "set_private_user_attribute":
                            Logger.info("WMDeepLink - set_private_user_attribute");
                            SdkApi.setPrivateUserAttributes(attributes);
                            break;

                        case "send_goal":
                            Logger.info("WMDeepLink - send_goal");
                            // The second segment is the goal name; the query attributes go with
                            // it, and "API" is passed as the source.
                            SdkCore.sendGoal(rawParams.get(1), attributes, "API");
                            break;

                        case "trigger_campaign":
                            Logger.info("WMDeepLink - trigger_campaign");
                            String campaign = rawParams.get(1);
                            // Without a query only the campaign name is passed. Otherwise the
                            // first parameter's value is passed too, so a query "x=abc" gives
                            // trigger(campaign, "abc").
                            if ((parameterList == null))
                                SdkApi.trigger(campaign);
                            else SdkApi.trigger(campaign, parameterList.get(0).mValue);
                            break;

                        case "set_user_id":
                            Logger.info("WMDeepLink - set_user_id");
                            SdkApi.setUserId(rawParams.get(1));
                            break;

                        case "restart_sdk":
                            Logger.info("WMDeepLink - restart_sdk");
                            SdkCore.restart(true);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Can't initialized deep link " + e);
        }
    }
}
