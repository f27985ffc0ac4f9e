/*
 * Builds request URLs on top of the tracker API's app URL, sends them through that API, and turns
 * the JSON responses into SDK model lists for the callback interfaces declared at the bottom. The
 * fetch calls go through sendAuthenticated, which posts the device-info JSON with auth fields
 * added. The capture and login calls post caller-supplied JSON straight to a given URL. Response
 * parsing mostly reads the first object of the response's "data" array. Every parser catches its
 * own exceptions, so a malformed response gives an empty or partial result instead of a thrown
 * error.
 */
package abbi.io.abbisdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

/**
 * Wraps the SDK's server calls. Promotions, labels and languages go into instance fields. Each
 * request replaces its field with an empty collection before sending. The labels and languages
 * handlers fill whatever collection the field holds when the response arrives. The promotions
 * handler fills the collection created for its own request. Each passes that collection to the
 * callback.
 */
public class PromotionService {

    private ArrayList<Promotion2> promotions = new ArrayList<>();
    private ArrayList<CampaignItem> labels = new ArrayList<>();
    private HashMap<String,String> languages = new HashMap<>();

    /**
     * Merges the auth fields into the device-info JSON and posts it. If toJson returns null, the
     * fields are skipped and the null body is still posted. A failing put is only logged. In both
     * cases the request is still sent.
     */
    private void sendAuthenticated(String endpoint, String apiKey, String token, ResponseCallback hl) {

        JSONObject json = DeviceInfo2.getInstance().toJson();

        try{
            if(json != null) {
                json.put("auth",token);
                json.put("qsrc","sdk");
                // The key is only added when one is given; getSegmentations and getGoals pass null
                // here.
                if(apiKey!=null)json.put("x-abbi-key",apiKey);
            }
        }catch (Exception e){
            Logger.error(e.toString());
        }

        AnalyticsTracker.getInstance().getApi().postRequest(json, endpoint,false,hl);


    }

    /**
     * Returns null when any step throws, so callers can receive null promotions.
     */
    public static Promotion2 parsePromotion(JSONObject jo) {
        Promotion2 wm = null;
        try {
            // When decoding yields null, an empty object is used instead, so the response's
            // metadata alone can still be merged into a promotion.
            JSONObject content = SdkUtils.decodeBase64Json(jo.optString("content"));
            content = PromotionQueue.mergePromotionMeta(jo, content !=null ? content : new JSONObject());
            if (content!=null){
                // org.json removes a key when put is given null. A response without
                // campaign_labels or context therefore leaves those keys absent. The revision id
                // is copied under a different name and becomes "" when missing.
                content.put("campaign_labels",jo.optJSONArray("campaign_labels"));
                content.put("context",jo.optJSONObject("context"));
                content.put("campaign_revision_id",jo.optString("revision_id"));
            }
            wm = content!=null ? Promotion2.promotionWithData(content) : null;
        } catch (Exception e) {
            Logger.error("failed to create WMPromotionObject "+e.getMessage());
        }

        return wm;
    }

    public void checkWhoAmI(final WhoAmICallback callback, String auth) {
        // The auth value goes both into the path and into the auth query parameter. It is
        // concatenated as is, with no URL encoding.
        String url = AnalyticsTracker.getInstance().getApi().getAppUrl()+"private/whoAmI/"+auth+"?auth="+auth;
        // Neither callback method receives the response or error body, only the outcome.
        AnalyticsTracker.getInstance().getApi().getRequest(new JSONObject(), url, false, new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {

                callback.onError();

            }

            @Override
            public void onSuccess(JSONObject jsonObject, Map<String, List<String>> headers) {

                callback.onSuccess();
            }
        });
    }

    public void uploadFile(String url,File file,String key,String auth){
        // Does nothing when url or file is null, and no callback reports it.
        if(url != null && file != null) AnalyticsTracker.getInstance().getApi().sendLogs(url,file,key,auth);
    }

    public void getSegmentations(String appKey,String auth,final SegmentationCallback callback){
        // A null appKey becomes an empty path segment. The categories query asks for element and
        // view entries, which onSuccess splits into two lists from the same response.
        String url = AnalyticsTracker.getInstance().getApi().getAppUrl()+"private/apps/"+(appKey==null?"":appKey)+"/segmentations?qsrc=sdk&categories=[\"element\",\"view\"]";
        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {

                Logger.debug( "getPromotions httpCallCompletedWithOk");

                callback.onError(error);

            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {

                Logger.debug( "getPromotions httpCallCompletedWithOk");

                // Both parsers read data[0] on their own, so one list can come back empty while
                // the other is filled.
                List<CampaignData> elements = parseElements(jo);
                List<ScriptEntry> views = parseViews(jo);
                callback.onSuccess(elements,views);

            }
        };
        promotions = new ArrayList<>();
        sendAuthenticated(url, null, auth, hl);
    }

    public void getGoals(String appKey,String auth,final GoalsCallback callback){
        // Same endpoint as getSegmentations, restricted to the goal category; parseGoals reads the
        // goals array out of data[0].
        String url = AnalyticsTracker.getInstance().getApi().getAppUrl()+"private/apps/"+appKey+"/segmentations?qsrc=sdk&categories=[\"goal\"]";
        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {

                Logger.debug( "getPromotions httpCallCompletedWithOk");

                callback.onError(error);

            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {

                Logger.debug( "getPromotions httpCallCompletedWithOk");

                List<PromotionGoal> promotionGoals = parseGoals(jo);
                callback.onSuccess(promotionGoals);

            }
        };
        promotions = new ArrayList<>();
        sendAuthenticated(url, null, auth, hl);
    }

    public void getLabels(String key, String auth,final LabelsCallback callback) {
        String url = AnalyticsTracker.getInstance().getApi().getAppUrl() + "protected/campaignlabels";

        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {

                // LabelsCallback.onError takes no argument, so the HTTP error and its body are
                // dropped here.
                callback.onError();
            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {
                Logger.debug("getLabels httpCallCompletedWithOk");

                handleLabels(jo);
                callback.onSuccess(labels);
            }
        };

        labels = new ArrayList<>();
        sendAuthenticated(url, key, auth, hl);
    }

    public void getLanguages(String key, String auth,final LanguagesCallback callback) {
        String url = AnalyticsTracker.getInstance().getApi().getAppUrl() + "protected/languages";

        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {

                Logger.debug( "getLanguages httpCallCompletedWithOk");

                handleLanguages(jo);
                callback.onSuccess(languages);
            }
        };
        languages = new HashMap<>();
        sendAuthenticated(url, key, auth, hl);
    }

    public void getPromotions(String id, String key, String auth,final PromotionsCallback callback) {

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append(AnalyticsTracker.getInstance().getApi().getAppUrl());

        urlBuilder.append("protected/promotions");
        // With an id the path gains one more segment, e.g. id "42" gives
        // .../protected/promotions/42. Without an id, the plain list endpoint is called.
        if (id != null) {
            urlBuilder.append("/");
            urlBuilder.append(id);
        }

        String url = urlBuilder.toString();

        // The handler captures this per-request list, so the callback gets exactly this request's
        // promotions even if another getPromotions call has replaced the field in the meantime.
        final ArrayList<Promotion2> requestPromotions = new ArrayList<>();

        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {

                callback.onError(error);

            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {

                Logger.debug( "getPromotions httpCallCompletedWithOk");

                // handleCampaigns appends to the promotions field, so the field is first pointed
                // back at this request's list. Holding the service lock stops another response
                // from swapping the field between those two steps.
                synchronized (PromotionService.this) {
                    promotions = requestPromotions;
                    handleCampaigns(jo);
                }
                // Runs outside the lock with the filled list. The list can hold null entries where
                // parsePromotion failed.
                callback.onSuccess(requestPromotions);
            }
        };
        promotions = requestPromotions;
        sendAuthenticated(url, key, auth, hl);
    }

    /**
     * Posts caller-built data to the caller's URL through the three-argument postRequest, so no
     * device info or auth fields are added.
     */
    public void sendCaptureResult(String url,JSONObject data,final CaptureResultCallback callback){


        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {
                Logger.error("sendCaptureResult FAILED");
                callback.onError(error);
            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {
                Logger.debug( "sendCaptureResult Success");


                callback.onSuccess(jo);
            }
        };

        AnalyticsTracker.getInstance().getApi().postRequest(data,url,hl);
    }

    /**
     * Shared by sendCaptureResult, sendReCaptureResult, submitCaptureResult and powerModeLogin.
     * onSuccess receives the raw response JSON.
     */
    public interface CaptureResultCallback {

        void onSuccess(JSONObject jsonObject);

        void onError (Error error);
    }

    public void sendReCaptureResult(String url,JSONObject data,final CaptureResultCallback callback){


        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {
                Logger.error("sendReCaptureResult FAILED");
                callback.onError(error);
            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {
                Logger.debug( "sendReCaptureResult Success");

                // A successful HTTP response whose status field is 101 is reported through
                // onError, as an Error with message "101". A null body goes to onSuccess as null.
                if(jo!=null && jo.optInt("status") == 101 ){
                    callback.onError(new Error("101"));
                }else {
                    callback.onSuccess(jo);
                }

            }
        };

        AnalyticsTracker.getInstance().getApi().postRequest(data,url,hl);
    }


    public void submitCaptureResult(String url,JSONObject data,final CaptureResultCallback callback){

        // String.replace rewrites every occurrence, e.g. .../apps/a/segmentations/7 becomes
        // .../apps/a/promotions/7. url must not be null.
        url = url.replace("segmentations","promotions");

        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {
                Logger.error("sendCaptureResult FAILED");
                callback.onError(error);
            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {
                Logger.debug( "sendCaptureResult Success");


                callback.onSuccess(jo);
            }
        };

        AnalyticsTracker.getInstance().getApi().postRequest(data, url, hl);
    }

    public void uploadBytes(String url,byte[] data,String key,String auth,String filename){
        // The bytes go through SdkUtils.decodeSampledBitmap, and the resulting bitmap is uploaded
        // instead of the raw bytes. A null url or null data makes this a no-op.
        if(url != null && data != null) AnalyticsTracker.getInstance().getApi().uploadScreenshot(url, SdkUtils.decodeSampledBitmap(data), filename, key, auth);
    }

    public void powerModeLogin(JSONObject data, final CaptureResultCallback callback, String url) {

        // The default login URL is the app URL plus "auth"; a non-null url argument replaces it
        // entirely.
        String logUrl = AnalyticsTracker.getInstance().getApi().getAppUrl()+"auth";
        if(url != null) logUrl = url;

        ResponseCallback hl = new ResponseCallback() {
            @Override
            public void onError(JSONObject errorResult,Error error) {
                Logger.error("getPowerModeLogin FAILED");
                // A null errorResult gives an empty message. Otherwise the fallback text stays
                // unless data.msg can be read. If "data" is missing, optJSONObject returns null,
                // the resulting exception is swallowed and the fallback is kept. If data exists
                // without msg, optString yields "" and the message ends up empty.
                String msg = "";
                if(errorResult != null) {
                    msg = "connection failed please try again";

                    try {
                        msg = errorResult.optJSONObject("data").optString("msg");

                    } catch (Exception err) {
                    }

                }
                callback.onError(new Error(msg));
            }

            @Override
            public void onSuccess(JSONObject jo, Map<String, List<String>> headers) {
                Logger.debug( "getPowerModeLogin Success");


                callback.onSuccess(jo);
            }
        };

        AnalyticsTracker.getInstance().getApi().postRequest(data,logUrl,true,hl);

    }

    private void handleCampaigns(JSONObject response) {
        try {
            if (response != null) {
                Logger.debug( "==========getAllCampaigns Success.");


                JSONObject jo = response;

                // Promotions are looked up inside data[0]. If data[0] has none, the data array
                // itself is treated as the promotion list. A missing data array throws; the
                // exception is caught below and the list stays empty.
                JSONArray data = jo.optJSONArray("data").getJSONObject(0).optJSONArray("promotions");
                if(data == null) data = jo.optJSONArray("data");
                for(int i =0; i<data.length(); i++){
                    Promotion2 promotion = parsePromotion(data.getJSONObject(i));
                    // Null results from parsePromotion are added as well.
                    promotions.add(promotion);
                }
                // The event is only sent when every entry was parsed without an exception.
                LocalEventBus.getInstance().send("walkme.sdk.START_POWER_USER_MODE",null);
            } else {
                Logger.error("content promotion of id %s returned empty.");
            }
        } catch (Exception e) {
            Logger.error("===ERR getAllCampaigns " + e.getLocalizedMessage());
        }
    }

    private void handleLabels(JSONObject response) {

        try {
            if (response != null) {
                Logger.debug( "==========getAllLabels Success.");
                JSONArray data = response.optJSONArray("data");

                if(data!=null) {
                    // Only the first object of campaignLabels is read. Each of its keys becomes a
                    // CampaignItem holding the key and its value object, which is null when the
                    // value is not an object. A missing array throws and is caught.
                    JSONArray campaignLabelsArray = data.getJSONObject(0).optJSONArray("campaignLabels");
                    if(campaignLabelsArray.length()>0) {
                        JSONObject campaignLabels = campaignLabelsArray.getJSONObject(0);
                        if (campaignLabels != null) {
                            Iterator hmIterator = campaignLabels.keys();

                            while (hmIterator.hasNext()) {
                                String key = (String) hmIterator.next();

                                labels.add(new CampaignItem(key, campaignLabels.optJSONObject(key)));
                            }
                        }
                    }
                }
            } else {
                Logger.error("content promotion of id %s returned empty.");
            }
        } catch (Exception e) {
            Logger.error("===ERR getAllCampaigns " + e.getLocalizedMessage());
        }
    }

    private void handleLanguages(JSONObject response) {

        try {
            if (response != null) {
                Logger.debug( "==========GetAllLanguages Success.");


                JSONObject jo = response;
                // Languages come from the top-level languages array, not from data. Each entry
                // maps name to url. A later duplicate name overwrites an earlier one, and missing
                // fields become "".
                JSONArray data = jo.optJSONArray("languages");

                if(data != null) {

                    for (int i = 0; i < data.length(); i++) {
                        // The cast throws for an element that is not an object. The catch then
                        // ends the loop and keeps the entries already added.
                        JSONObject language = (JSONObject) data.get(i);

                        if (language != null) languages.put(language.optString("name"), language.optString("url"));
                    }
                }
            } else {
                Logger.error("languages returned empty.");
            }
        } catch (Exception e) {
            Logger.error("===ERR getAllLanguages " + e.getLocalizedMessage());
        }
    }


    private List<CampaignData> parseElements(JSONObject jsonObject) {

        List<CampaignData> campaignDataList = new LinkedList<>();

        try {
            // A missing data array makes optJSONArray return null, so the chained call throws and
            // the catch returns the empty list. The same holds in parseViews and parseGoals.
            JSONObject jo = jsonObject.optJSONArray("data").optJSONObject(0).optJSONObject("elements");

            if(jo!=null) {

                Iterator<String> keys = jo.keys();

                while (keys.hasNext()) {

                    JSONObject elem = jo.optJSONObject(keys.next());
                    // Keys are discarded; only each value becomes a CampaignData, and a value that
                    // is not an object is passed as null.
                    campaignDataList.add(new CampaignData(elem));
                }
            }

        }catch (Exception e){
            Logger.error(e.toString());
        }

        return campaignDataList;
    }

    private List<ScriptEntry> parseViews(JSONObject jsonObject) {

    List<ScriptEntry> scriptEntryList = new LinkedList<>();
        try {
        JSONArray views= jsonObject.optJSONArray("data").optJSONObject(0).optJSONArray("views");

        if (views == null || views.length() == 0){

        }else {
            for (int i = 0; i < views.length(); i++) {
                ScriptEntry scriptEntry = new ScriptEntry();
                // Missing id, name or data fields become "".
                scriptEntry.setId(views.optJSONObject(i).optString("id"));
                scriptEntry.setName(views.optJSONObject(i).optString("name"));
                scriptEntry.setData(views.optJSONObject(i).optString("data"));
                scriptEntryList.add(scriptEntry);
            }

        }
    }catch (Exception e){
        Logger.error("Can't add screensObject object from JSON - " + e.getMessage());
    }

    return scriptEntryList;
}

    public List<PromotionGoal> parseGoals(JSONObject jsonObject) {

        List<PromotionGoal> goals = new LinkedList<>();
        try {
            JSONArray goalsArray = jsonObject.optJSONArray("data").optJSONObject(0).optJSONArray("goals");

            if (goalsArray == null || goalsArray.length() == 0){

            }else {
                for (int i = 0; i < goalsArray.length(); i++) {
                    PromotionGoal promotionGoal = new PromotionGoal();
                    // Response fields map onto differently named setters: name to goalId, type to
                    // title, enabled to achieved. Boolean.parseBoolean is true only for "true" in
                    // any case. An enabled value of true (read as "true") gives achieved true; any
                    // other text or a missing field gives false.
                    promotionGoal.setId(goalsArray.optJSONObject(i).optString("id"));
                    promotionGoal.setGoalId(goalsArray.optJSONObject(i).optString("name"));
                    promotionGoal.setTitle(goalsArray.optJSONObject(i).optString("type"));
                    promotionGoal.setAchieved(Boolean.parseBoolean(goalsArray.optJSONObject(i).optString("enabled")));
                    goals.add(promotionGoal);
                }

            }
        }catch (Exception e){
            Logger.error("Can't add screensObject object from JSON - " + e.getMessage());
        }
        return goals;
    }

    public interface GoalsCallback {

        void onSuccess(List<PromotionGoal> goals);

        void onError (Error error);
    }

    public interface SegmentationCallback {

        void onSuccess(List<CampaignData> elements,List<ScriptEntry> views);

        void onError (Error error);
    }

    public interface PromotionsCallback {

        void onSuccess(ArrayList<Promotion2> promotions);

        void onError (Error error);
    }

    public interface LabelsCallback {

        void onSuccess(ArrayList<CampaignItem> labels);

        void onError ();
    }

    public interface LanguagesCallback {

        void onSuccess(HashMap<String, String> languages);

        void onError (Error error);
    }

    /**
     * Reports only success or failure, with no data.
     */
    public interface WhoAmICallback {

        void onSuccess();

        void onError ();
    }
    }
