/*
 * Builds the SDK's in-memory campaign set from one server response. It reads the "__ctx__" config,
 * keeps the "*" campaigns that pass the enabled, CTA and impression-cap checks, and adds every
 * campaign that has an API trigger key. It then loads each kept campaign's content from secure
 * storage or from the server. Every content answer goes through processServerPromotion, which
 * files the promotion into launcher, happy-moment or static lists and indexes it by id, priority
 * and event name. It also preloads images and fetches promotions reached through links. When the
 * number of handled answers equals the number of requested campaigns, the lists are sorted by
 * priority, content is saved for offline use and PromoManager receives the config.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;
import android.widget.ImageView;

import abbi.io.abbisdk.model.Promotion2;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionQueue {

    /**
     * Content objects handled so far, from campaigns and from linked promotions;
     * saveOfflineContent writes all of them keyed by their "promotion_id".
     */
    private List<JSONObject> fetchedPromotionData = new ArrayList<>();
    /**
     * Maps an onboarding list's item-key-to-completion-goal map to the promotion that owns it;
     * lists with equal maps share one entry, and the later promotion id wins.
     */
    private final Map<Map<String, String>, Long> onboardingListIds = new HashMap<>();
    /**
     * Counts content answers handled by processServerPromotion, including failed ones; it is
     * compared with the number of campaigns requested, and the final sort and save run on the
     * matching answer.
     */
    private int fetchedCount;
    /**
     * The campaigns chosen for fetching; fetchLinkedPromotion also reads it to skip linked ids
     * that the main path already fetches.
     */
    private List<JSONObject> validPromotionData = new ArrayList<>();

    private final Map<String, List<Promotion2>> promotionsByEventKey = new HashMap<>();
    private final LongSparseArray<List<Promotion2>> promotionsByPriority = new LongSparseArray<>();
    private final LongSparseArray<Promotion2> promotionsById = new LongSparseArray<>();
    private final LongSparseArray<List<PromotionStats>> statisticsById = new LongSparseArray<>();

    private final List<Promotion2> happyMomentPromotions = new ArrayList<>();
    private final List<Promotion2> staticPromotions = new ArrayList<>();
    private final List<Promotion2> launcherPromotions = new ArrayList<>();
    private SdkConfig2 config;
    /**
     *
     * @param response - api response
     * @param isPromotionFromCache - did get promotions locally
     */
    PromotionQueue(final JSONObject response, boolean isPromotionFromCache) throws JSONException {
        // getJSONObject throws JSONException when "__ctx__" is absent, so the constructor fails
        // before any campaign is read.
        final JSONObject jsonContext = response.getJSONObject("__ctx__");
        this.config = new SdkConfig2(jsonContext);

        // Both calls read config, so they must stay after it is assigned.
        applyUserContext();
        applySessionTimeout();

        final JSONArray campaigns = response.optJSONArray("*");
        if (campaigns != null) {
            List<JSONObject> campaignList = new ArrayList<>();

            StringBuilder builder = new StringBuilder();
            builder.append("List of campaigns received:\n");
            for(int i = 0; i < campaigns.length(); i++){
                JSONObject campaignData = campaigns.getJSONObject(i);
                builder.append(describeCampaign(i, campaignData));
                campaignList.add(campaignData);
            }
            if(!campaignList.isEmpty()) {
                Logger.info(builder.toString());
            }

            // The cap filter runs on every received campaign, while the key filter picks keyed
            // campaigns from the same unfiltered list, so a campaign with an API trigger key is
            // fetched even when its cap or CTA would exclude it.
            List<JSONObject> readyToShowList = filterByImpressionCaps(campaignList);
            List<JSONObject> keyedCampaignList = filterByKey(campaignList);
            // The union collapses entries because both lists hold the same JSONObject references;
            // the HashSet does not keep the received order.
            validPromotionData = mergeCampaigns(readyToShowList, keyedCampaignList);

            if(validPromotionData.isEmpty()){
                notifyDataFetched();
            }else{
                // Stored content is used only when the response itself came from the cache and the
                // SDK is not in action state; otherwise each campaign goes through fetchPromotion,
                // which may still reuse stored content when the revision matches.
                if (isPromotionFromCache && !FlowManager.getInstance().isActionState()) {
                    loadCachedPromotions(validPromotionData);
                } else {
                    fetchEach(validPromotionData);
                }
            }

            // Only promotions already in happyMomentPromotions when this runs get statistics here;
            // content answers handled later add nothing to it.
            List<PromotionStats> uriStatList = buildUriStatistics(response);
            if (uriStatList == null) {
                Logger.error("init() stopped. tempURIHistoricalData=null.");
                return;
            }

            for (PromotionStats stat : uriStatList) {
                addStatistic(stat.getPromotionId(), stat);
            }
            // Receives the whole received list, not only the campaigns chosen for fetching.
            cleanupOnboardingAttributes(campaignList);
        } else {
            notifyDataFetched();
        }
    }

    /**
     * Builds one log entry per campaign. For example, index 0, id 42, cap 3, no key and priority 1
     * gives "1. \tCampaign 42 with impression limit 3 with priority 1 was seen 0 times", plus
     * extra lines for a previous-session sighting or interacted CTAs.
     */
    private String describeCampaign(int index, JSONObject campaignData) {
        StringBuilder builder = new StringBuilder();
        Long promotionId = campaignData.optLong("_id");
        // A missing "cap" counts as 1, and -1 means unlimited, matching filterByImpressionCaps.
        int cap = campaignData.optInt("cap", 1);
        builder.append(index+1)
                .append(". \tCampaign ")
                .append(promotionId);
        builder.append(" with ").append(cap == -1 ? "unlimited impressions" : "impression limit " + cap);
        String apiKey = campaignData.optString("key");
        builder.append(TextUtils.isEmpty(apiKey) ? "" : " with API trigger key " + apiKey);
        builder.append(" with priority "+campaignData.optInt("priority", 1));

        int count = UserDataManager.getInstance().getImpressionCount(promotionId);
        builder.append(" was seen ").append(count).append(" times\n");

        if(AnalyticsTracker.getInstance().isPromoUnseenSince(promotionId)){
            builder.append("\tCampaign ").append(promotionId).append(" was seen in a previous session\n");
        }

        ArrayList ctas = CampaignChecker.getInstance().getInteractedCtas(promotionId);
        if(!ctas.isEmpty()){
            builder.append("\tCampaign ").append(promotionId).append(" was interacted by these CTAs: ").append(ctas).append("\n");
        }
        return builder.toString();
    }

    /**
     * Selects campaigns whose "key" is non-empty; optString gives an empty string for a missing
     * key, so those are skipped.
     */
    private List<JSONObject> filterByKey(List<JSONObject> campaignList) {
        List<JSONObject> keyedList = new ArrayList<>();
        for(JSONObject campaignData : campaignList){
            if(!TextUtils.isEmpty(campaignData.optString("key"))){
                keyedList.add(campaignData);
            }
        }
        return keyedList;
    }

    /**
     * Relies on JSONObject identity for equality, so the same object in both lists appears once
     * while equal-looking but distinct objects both stay.
     */
    private List<JSONObject> mergeCampaigns(List<JSONObject> campaignList1, List<JSONObject> campaignList2) {
        Set<JSONObject> set = new HashSet<>();
        set.addAll(campaignList1);
        set.addAll(campaignList2);
        return new ArrayList<>(set);
    }

    /**
     * Builds one stat per URI for each happy-moment promotion. It expects response[promotionId] to
     * map each URI to an object with "ctr" and "median"; optDouble yields NaN for a missing
     * number.
     */
    private synchronized List<PromotionStats> buildUriStatistics(JSONObject response) {
        List<PromotionStats> tempURIHistoricalData = new LinkedList<>();

        for (final Promotion2 promotion : happyMomentPromotions) {
            try {
                JSONObject stats = response.optJSONObject("" + promotion.getPromotionId());
                if(stats != null) {
                    Iterator<String> iterator = stats.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // getJSONObject throws when a URI's value is not an object; the catch
                        // below logs it and moves on to the next promotion, dropping that
                        // promotion's remaining URIs.
                        JSONObject uriData = stats.getJSONObject(key);
                        if (null != uriData) {
                            double ctr = uriData.optDouble("ctr");
                            double median = uriData.optDouble("median");
                            PromotionStats stat = new PromotionStats(promotion.getPromotionId(), key, ctr, median, promotion.getPriority());
                            tempURIHistoricalData.add(stat);
                        }
                    }
                } else {
                    // stop at the first promotion without statistics
                    break;
                }
            } catch (Exception e) {
                Logger.error("===ERR generateURIStaticalList : " + e.getLocalizedMessage());
            }
        }
        return tempURIHistoricalData;
    }

    /**
     * Reads the stored id-to-content map written by saveOfflineContent; returns null when nothing
     * is stored, the id is absent or loading fails.
     */
    private JSONObject getCachedPromotion(String promotionId){
        try{
            JSONObject content = SecureStorage.getInstance().loadJson("PROMOTION_CONTENT");
            if(content!=null)
                return content.optJSONObject(promotionId);
        }catch(Exception e){
            Logger.error(e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Copies the campaign-list fields of first onto the content object second, overwriting what
     * second had, and returns second itself. Missing values in first come through as defaults, so
     * a campaign without "cap" gives second a cap of 0. "actions" is copied only when second has
     * none, and the three filter objects only when first has them. Returns null if a put fails.
     */
    public static JSONObject mergePromotionMeta(JSONObject first, JSONObject second){
        try {
          second.put("cap", first.optInt("cap"));
          second.put("priority", first.optInt("priority"));
          second.put("trigger", first.optInt("trigger"));
          second.put("type", first.optInt("type"));
          second.put("_id", first.optLong("_id"));
          second.put("name", first.optString("name"));
          second.put("enabled", first.optBoolean("enabled"));
          if(second.optJSONArray("actions")==null)second.put("actions", first.optJSONArray("actions"));
          if(first.optJSONObject("steps_filter")!=null)second.put("steps_filter", first.optJSONObject("steps_filter"));
          if(first.optJSONObject("start_point")!=null)second.put("start_point", first.optJSONObject("start_point"));
          if(first.optJSONObject("elements")!=null)second.put("elements", first.optJSONObject("elements"));
        } catch (JSONException e) {
            Logger.error("Problem inserting promotion meta data to promotion object: " +e.getMessage());
            return null;
        }
        return second;
    }

    /**
     * Records goals only for a group typed "onboarding-list", keyed by each "onboarding-list-item"
     * child's key with its "completionGoal" ("" when missing).
     */
    private void registerOnboardingGoal(long promotionId, Widget widget) {
        try {
            if(widget instanceof WidgetGroup) {
                String type = ((WidgetGroup) widget).getGroupType();
                if (type != null && type.equals("onboarding-list")) {
                    List<Widget> children = ((WidgetGroup) widget).getWidgets();
                    Map<String, String> goalStats = new HashMap<>();
                    if (children != null) {
                        for (Widget listItem : children) {
                            // Each child is cast to WidgetGroup; a child of another kind throws
                            // ClassCastException and the catch below ends handling of this widget
                            // before anything is recorded.
                            String childType = ((WidgetGroup) listItem).getGroupType();
                            if (childType != null && childType.equals("onboarding-list-item")) {
                                goalStats.put(listItem.getKey(), listItem.getJsonData().optString("completionGoal", ""));
                            }
                        }
                    }
                    onboardingListIds.put(goalStats, promotionId);
                    // The "oblist_<id>" attribute, for example "oblist_42", is seeded with the
                    // goal percentage only when the user has no value yet, so an existing progress
                    // value is kept.
                    if(DeviceInfo2.getInstance().getStats().getAttribute(String.format(Locale.US, "oblist_%d", promotionId))==null)
                        SdkApi.setUserAttribute(String.format(Locale.US, "oblist_%d", promotionId), GoalsManager.getInstance().countPercentage(promotionId));
                }
            }
        } catch (Exception e){
            Logger.error("Failed to parse goals " + e.getMessage());
        }
    }

    /**
     * Keeps one list per promotion id and skips a stat already in it by equals, so repeated
     * responses do not duplicate entries.
     */
    private synchronized void addStatistic(long promotionId, PromotionStats stat) {
        List<PromotionStats> list = statisticsById.get(promotionId);
        if(list==null){
            list = new ArrayList<>();
            list.add(stat);
            statisticsById.put(promotionId, list);
        } else if(!list.contains(stat)) {
            list.add(stat);
        }
    }

    /**
     * Scans one page's widgets, including those nested in groups. It follows promotion links found
     * in rich text and widget links, and warms the image cache for "img" widgets and button icons.
     * An exception outside the inner try blocks ends the scan for the rest of the page.
     */
    private void preloadPageAssets(PromotionStep page, Set<Long> processed) {
        try {
            List<Widget> items = page.getCanvasWidgets();
            List<Widget> elements;
            if (items != null) {
                // Copies the widget list so flattening does not work on the step's own list.
                elements = new ArrayList<>(items);
            } else {
                elements = new ArrayList<>();
            }
            if (!elements.isEmpty()) {
                List<Widget> widgetsWithLinks = flattenItems(elements);
                for (Widget widget : widgetsWithLinks) {
                    String link = widget.getLink();
                    if (widget.getRichText() != null) {
                        try {
                            // Rich text is read as an ops array whose entries may carry
                            // attributes.link; each non-empty link is followed like a widget link.
                            JSONArray richTextArray = widget.getRichText().optJSONArray("ops");
                            if (null != richTextArray) {
                                for (int i = 0; i < richTextArray.length(); i++) {
                                    JSONObject textObject = richTextArray.getJSONObject(i);
                                    JSONObject attributes = textObject.optJSONObject("attributes");
                                    if (attributes != null && !attributes.optString("link").isEmpty()) {
                                        String promoLink = attributes.optString("link");
                                        collectLinkedPromotion(promoLink, processed);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("failed to get link from rich text " + e.getMessage());
                        }
                    }

                    collectLinkedPromotion(link, processed);
                    if (widget.getType().equals("img")) {
                        String url = widget.getImageUrl();
                        if (!TextUtils.isEmpty(url))
                            AssetsCache.getInstance().loadImage(url, (ImageView) null);
                    } else if (widget.getType().equals("btn")) {
                        try {
                            // A button without an "icon" object makes optJSONObject return null,
                            // and the resulting exception is swallowed so the scan continues.
                            String url = widget.getJsonData().optJSONObject("icon").optString("url");
                            if (!TextUtils.isEmpty(url))
                                AssetsCache.getInstance().loadImage(url, (ImageView) null);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Error: %s" + e.getMessage());
        }
    }

    private void preloadWalkthroughAssets(StepPromotion walkthrough, Set<Long> processed) {
        List<PromotionStep> steps = walkthrough.getSteps();
        if (steps != null) {
            for (PromotionStep step : steps) {
                preloadPageAssets(step, processed);
            }
        }
    }

    /**
     * Accepts promotion links and safe-start links, takes the promotion id from the text after
     * "promotion/" or from SafeStartUrl, and fetches each id at most once per processed set. For
     * example, ".../promotion/57" splits into two parts and yields 57. The set also stops loops
     * where A links to B and B links back to A.
     */
    private void collectLinkedPromotion(String link, Set<Long> processed) {
        if (link != null && (AppSetup.isPromotionLink(link) || AppSetup.isSafeStartLink(link))) {
            CampaignStep.StartType startType;
            String promotionId = "";
            if(AppSetup.isPromotionLink(link)){
                startType = CampaignStep.StartType.LINKED_PROMOTION;
                String[] split = link.split("promotion/");
                if(split.length>1)
                    promotionId = split[1];
            }else{
                startType = CampaignStep.StartType.SAFE_START;
                SafeStartUrl safeStartUrl = new SafeStartUrl(link);
                if(safeStartUrl.getPromotionId()!=null)
                    promotionId = safeStartUrl.getPromotionId();
            }
            // An empty or non-numeric id makes Long.valueOf throw NumberFormatException, which
            // reaches the caller's catch.
            long linkedPromotionId = Long.valueOf(promotionId);
            if (linkedPromotionId > 0 && !processed.contains(linkedPromotionId)) {
                processed.add(linkedPromotionId);
                fetchLinkedPromotion(processed, linkedPromotionId, startType);
            }
        }
    }

    /**
     * Groups promotions by their event name; the first promotion for a name creates a LinkedList.
     */
    private void addToEventMap(final Promotion2 promotion) {
        String eventKey = promotion.getPromotionEventsData().getName();
        if (promotionsByEventKey.containsKey(eventKey)) {
            promotionsByEventKey.get(eventKey).add(promotion);
        } else {
            LinkedList<Promotion2> campaignList = new LinkedList<>();
            campaignList.add(promotion);
            promotionsByEventKey.put(eventKey, campaignList);
        }
    }

    /**
     * Groups promotions by priority, with the Integer widened to the sparse array's long key, and
     * skips a promotion already in its group.
     */
    private synchronized void addByPriority(Integer priority, Promotion2 promotion){
        List<Promotion2> list = promotionsByPriority.get(priority);
        if(list==null){
            list = new ArrayList<>();
            list.add(promotion);
            promotionsByPriority.put(priority, list);
        } else if(!list.contains(promotion)){
            list.add(promotion);
        }
    }

    /**
     * Fetches a promotion reached only through a link. Ids already among the chosen campaigns are
     * skipped because the main path loads them. The stored "revision_id" is sent when known and
     * "-1" otherwise. On a request error, stored content is used instead, marked as cached so it
     * is not saved again.
     */
    private void fetchLinkedPromotion(final Set<Long> processed, final long promotionId, final CampaignStep.StartType startType){
        try {
            for(JSONObject campaignData : validPromotionData){
                if(campaignData.optLong("_id") == promotionId)return;
            }
            String revisionId = "-1";
            JSONObject content = SecureStorage.getInstance().loadJson("PROMOTION_CONTENT");
            if(content!=null) {
                JSONObject promotion = content.optJSONObject("" + promotionId);
                if(promotion!=null) {
                    revisionId = promotion.optString("revision_id");
                }
            }
            AnalyticsTracker.getInstance().getPromotions(promotionId, revisionId, new ResponseCallback() {
                @Override
                public void onSuccess(JSONObject proRes, Map<String, List<String>> headers) {
                    processPromotionContent(proRes, processed, promotionId, startType, false);
                }

                @Override
                public void onError(JSONObject res, Error error) {
                    Logger.error("Couldn't get promotion: %d", promotionId);
                    JSONObject promo = getCachedPromotion(""+promotionId);
                    if(promo!=null){
                        processPromotionContent(promo, processed, promotionId, startType, true);
                    }
                }
            });
        } catch (Exception e){
            Logger.error(e);
            Logger.error("==ERR Failed to parse linked promotion" + e.getLocalizedMessage());

        }
    }

    /**
     * Uses stored content when the campaign's revision matches the stored one, otherwise requests
     * it with revision "-1". Both the success and the error callback reach processServerPromotion,
     * so every campaign advances fetchedCount.
     */
    private synchronized void fetchPromotion(final JSONObject promotion, final int total){
        try {
            final long promoId = promotion.optLong("_id");

            if(loadFromCache(promoId, promotion, total))
                return;

            Logger.debug("promotion : "+promoId+" has new revisionId, taking promotion from the server");
            AnalyticsTracker.getInstance().getPromotions(promoId, "-1", new ResponseCallback() {
                @Override
                public void onSuccess(JSONObject proRes, Map<String, List<String>> headers) {
                    processServerPromotion(proRes, promotion, total, false);
                }

                @Override
                public void onError(JSONObject res, Error error) {
                    Logger.error("getPromotionContent#httpCallCompletedWithError() error. res: " + (res != null ? res.toString() : "no json"));
                    processServerPromotion(null, promotion, total, false);
                }
            });
        } catch (Exception e){
            Logger.error(e);
            Logger.error("==ERR Failed to parse promotion" + e.getLocalizedMessage());
        }
    }

    /**
     * Stores a linked promotion by id only. It is not added to the launcher, static or
     * happy-moment lists, the priority map or the event map. Its own links are still followed with
     * the shared processed set.
     */
    private synchronized void processPromotionContent(final JSONObject content, final Set<Long> processed, long promotionId, final CampaignStep.StartType startType, boolean didFetchFromCache){
        try{
            final JSONObject resultPro = content;
            if(resultPro!=null){
                // Writes the id into the content object, which is also what fetchedPromotionData
                // keeps, so saveOfflineContent can key it by "promotion_id".
                resultPro.put("_id", promotionId);
                resultPro.put("promotion_id", promotionId);
                Promotion2 promotion = Promotion2.promotionWithData(resultPro);
                if(promotion!=null) {
                    promotion.setPromotionId(promotionId);
                    promotion.getPromotionEventsData().setStartType(startType);
                    promotionsById.put(promotionId, promotion);
                    preloadAssets(promotion, processed);
                    collectActionLinks(promotion, processed);
                    fetchedPromotionData.add(content);
                    if(!didFetchFromCache){
                        saveOfflineContent();
                    }
                }
            } else{
                Logger.error("content promotion of id %s returned empty.", promotionId);
            }
        }catch(Exception e) {
            Logger.error("Get promotion data by ID error: " + e.getLocalizedMessage());
        }
    }

    // Content answers arrive on the request threads at once; the lists and the count are shared.
    private synchronized void processServerPromotion(JSONObject proContent, JSONObject promotion, int total, boolean didFetchFromCache){
        try {
            // Throwing here sends a missing answer to the catch, so it still counts toward total
            // below.
            if (proContent == null) throw new JSONException("promotion content is missing");
            // Stored as a string from the campaign's "_id"; saveOfflineContent and loadFromCache
            // key stored content by this value.
            proContent.put("promotion_id", promotion.optString("_id"));
            JSONObject mergePromotion = mergePromotionMeta(promotion, proContent);

            Promotion2 promotionFromJson = null;
            if(mergePromotion != null)
                promotionFromJson = Promotion2.promotionWithData(mergePromotion);

            if(promotionFromJson!=null){
                // Launcher is checked first, so a launcher-class promotion never enters the static
                // or happy-moment lists here, whatever its trigger.
                if(promotionFromJson.getCls()==ExperienceType.LAUNCHER){
                    if(!launcherPromotions.contains(promotionFromJson))launcherPromotions.add(promotionFromJson);
                } else if(promotionFromJson.getTrigger()==TriggerType.HAPPY_MOMENT) {
                    if(!promotionFromJson.didReachCappingLimit()){
                        happyMomentPromotions.add(promotionFromJson);
                    }
                } else if(promotionFromJson.getTrigger()==TriggerType.STATIC) {
                    if(!promotionFromJson.didReachCappingLimit()) {
                        staticPromotions.add(promotionFromJson);
                    }
                }
                // Seeds the set with the promotion's own id so links back to itself are not
                // fetched.
                Set<Long> processed = new HashSet<>();
                processed.add(promotionFromJson.getPromotionId());
                addByPriority(promotionFromJson.getPriority(), promotionFromJson);
                promotionsById.put(promotionFromJson.getPromotionId(), promotionFromJson);
                addToEventMap(promotionFromJson);
                preloadAssets(promotionFromJson, processed);
                registerOnboardingGoals(promotionFromJson);
                collectActionLinks(promotionFromJson, processed);
                fetchedPromotionData.add(proContent);
                Logger.info("Campaign " + promotionFromJson.getPromotionId() + " was fetched from server:\n" +
                        "Campaign type - "+(promotionFromJson.getCls()!=null?promotionFromJson.getCls().getDisplayName():"")+
                        " ; Campaign trigger - "+(promotionFromJson.getTrigger()!=null?promotionFromJson.getTrigger().getLabel():"")+"\n");
            }
        } catch (Exception e){
            Logger.error("===ERR getPromotionContent " + e.getLocalizedMessage());
        }
        fetchedCount++;
        // The final steps run once, on the answer that makes the count equal total, whatever order
        // the answers come in. For example, with total 3 the third handled answer sorts the lists
        // and notifies PromoManager.
        if (fetchedCount == total) {
            sortByPriority(staticPromotions);
            sortByPriority(happyMomentPromotions);
            sortByPriority(launcherPromotions);

            try{
                Iterator<Promotion2> iterator = staticPromotions.iterator();
                while(iterator.hasNext()){
                    Promotion2 promo = iterator.next();
                    if(promo!=null && promo.getCls()==ExperienceType.LAUNCHER){
                        launcherPromotions.add(promo);
                        iterator.remove();
                    }
                }
            }catch (Exception e) {
                Logger.error("===ERR set launcher promotions " + e.getLocalizedMessage());
            }
            // Only the call path that reached the last answer decides, so content is saved when
            // that answer came from the network.
            if(!didFetchFromCache){
                saveOfflineContent();
            }
            PromoManager.getInstance().onConfigLoaded(config);
        }
    }

    /**
     * Returns true after handing stored content to processServerPromotion when the stored campaign
     * list has this id with the same "revision_id". Returns false so the caller requests the
     * server when no match exists, the content is absent or loading fails. Two campaigns without
     * "revision_id" both give "" and so count as matching.
     */
    private boolean loadFromCache(long promotionId, JSONObject promotion, int total){
        try{
            JSONObject data = SecureStorage.getInstance().loadJson("PROMOTION_DATA");
            if (null != data) {
                JSONArray promotionsArray = data.optJSONArray("*");
                JSONObject content = SecureStorage.getInstance().loadJson("PROMOTION_CONTENT");
                if(content!=null) {
                    // A stored list without "*" makes promotionsArray null; the exception is
                    // caught and false is returned.
                    for (int i = 0; i < promotionsArray.length(); i++) {
                        JSONObject oldPromotion = (JSONObject) promotionsArray.get(i);
                        if (promotionId == oldPromotion.optLong("_id") &&
                                promotion.optString("revision_id").equals(oldPromotion.optString("revision_id"))) {
                            Logger.debug("promotion : "+promotionId+" has the same revisionId, taking promotion from the cache");
                            JSONObject proContent = content.optJSONObject(String.valueOf(promotionId));
                            if(proContent==null){
                                return false;
                            }
                            processServerPromotion(proContent ,promotion, total, true);
                            return true;
                        }
                    }
                }
            }
        } catch(Exception e){
            Logger.error("Failed to handle with cached promotion");
        }
        return false;
    }

    /**
     * Returns the campaigns that are enabled and not blocked by their last CTA
     * or impression limits; while recording, returns the list unchanged.
     */
    private List<JSONObject> filterByImpressionCaps(List<JSONObject> campaignList) {
        if(FlowManager.getInstance().isRecordingState()){
            return campaignList;
        }
        List<JSONObject> readyToShowList = new ArrayList<>();
            for (JSONObject promoJson : campaignList) {
                // In action state, disabled campaigns are still considered.
                if(!FlowManager.getInstance().isActionState() && !promoJson.optBoolean("enabled",false))continue;
                long promotionId = promoJson.optLong("_id");

                int cap = promoJson.optInt("cap", 1);
                // Unlimited caps become Integer.MAX_VALUE so the count comparison always passes.
                if(cap==-1)
                    cap = Integer.MAX_VALUE;

                // Between-session frequency defaults to interval 1 with no unit when
                // "frequency.betweenSessions" is absent.
                int type = 1;
                String unit = "";
                try {
                    JSONObject frequency = promoJson.optJSONObject("frequency");
                    if (frequency != null) {
                        JSONObject betweenSessions = frequency.optJSONObject("betweenSessions");
                        if (betweenSessions != null) {
                            unit = betweenSessions.optString("type");
                            type = betweenSessions.optInt("interval");
                        }
                    }
                } catch (Exception e) {
                    Logger.error(""+e.getMessage());
                }
                UserDataManager promoStatus = UserDataManager.getInstance();
                String lastCta = promoStatus.getPromoStatus(promotionId);
                int count = promoStatus.getImpressionCount(promotionId);
                // A campaign with no recorded CTA is kept whatever its impression count.
                if(lastCta != null){
                    int ctaType = -1;
                    // Maps the last CTA link to a case number; any other link stays -1 and, like
                    // ok and close, falls to the default cap check.
                    switch (lastCta) {
                        case "abbi://ok":
                            ctaType = 2;
                            break;
                        case "abbi://close":
                            ctaType = 3;
                            break;
                        case "abbi://maybe":
                            ctaType = 0;
                            break;
                        case "abbi://never":
                            ctaType = 1;
                            break;
                    }

                    switch (ctaType) {
                        case 0:
                            // "maybe" needs its waiting period to have passed and then the usual
                            // cap checks.
                            if(CapChecker.isMaybePeriodElapsed(promotionId)){
                                if((count < cap && CapChecker.isWithinCap(promotionId, type, unit))){
                                    readyToShowList.add(promoJson);
                                } else{
                                    Logger.info(String.format("Campaign %s will not be shown because it reached its impression limit", promotionId));
                                }
                            } else{
                                Logger.info(String.format("Campaign %s will not be shown because it is waiting for maybe period to pass", promotionId));
                            }
                            break;
                        case 1:
                            Logger.info(String.format("Campaign %s will not be shown because CTA never was tapped",promotionId));
                            break;
                        default:
                            if(count < cap && CapChecker.isWithinCap(promotionId, type, unit)){
                                readyToShowList.add(promoJson);
                            } else{
                                Logger.info(String.format("Campaign %s will not be shown because it reached its impression limit", promotionId));
                            }
                    }
                } else {
                    readyToShowList.add(promoJson);
                }
            }
        return readyToShowList;
    }

    /**
     * Walkthroughs check the canvas widgets of every step; any other promotion is treated as a
     * single PromotionStep.
     */
    private void registerOnboardingGoals(Promotion2 promotion) {
        try {
            if(promotion.isWalkthrough()){
                List<PromotionStep> steps = ((StepPromotion)promotion).getSteps();
                for(PromotionStep step: steps){
                    if(step.getCanvasWidgets()!=null){
                        for(Widget widget : step.getCanvasWidgets()){
                            registerOnboardingGoal(promotion.getPromotionId(), widget);
                        }
                    }
                }
            } else{
                List<Widget> widgets = ((PromotionStep)promotion).getCanvasWidgets();
                if(widgets!=null){
                    for(Widget widget : widgets){
                        registerOnboardingGoal(promotion.getPromotionId(), widget);
                    }
                }
            }
        } catch (Exception e){
            Logger.error("Failed to handle with OnBoarding Goals " + e.getMessage());
        }
    }

    /**
     * Passes the full list size as the expected total, so fetchedCount can tell when the last
     * answer arrives.
     */
    private void fetchEach(List<JSONObject> readyToShow) {
        for(JSONObject promotion : readyToShow){
            fetchPromotion(promotion, readyToShow.size());
        }
    }

    /**
     * Bubble sort by descending priority; it swaps only on strictly greater, so equal priorities
     * keep their relative order. For example, priorities [1, 3, 2] become [3, 2, 1].
     */
    private void sortByPriority(List<Promotion2> campaigns) {
        int n = campaigns.size();
        for (int i = 0 ; i < n; i++) {
            for (int j = 0; j < n - 1; j++) {
                if (campaigns.get(j+1).getPriority() > campaigns.get(j).getPriority()) {
                    Promotion2 tmp = campaigns.get(j+1);
                    campaigns.set(j+1, campaigns.get(j));
                    campaigns.set(j, tmp);
                }
            }
        }
    }

    /**
     * Returns the given widgets followed by the flattened contents of each group, so every nested
     * widget appears once. For example, [G{a, H{b}}] gives [G, a, H, b].
     */
    private List<Widget> flattenItems(List<Widget> items) {
        List<Widget> flattenedItems = new ArrayList<>(items);
        for (Widget item : items) {
            if (item instanceof WidgetGroup) {
                List<Widget> subItems = ((WidgetGroup) item).getWidgets();
                if (subItems != null) {
                    flattenedItems.addAll(flattenItems(subItems));
                }
            }
        }
        return flattenedItems;
    }

    /**
     * Handles every chosen campaign from stored content; a missing entry passes null, which
     * processServerPromotion counts as a failed answer. When nothing is stored at all, no
     * promotion is processed.
     */
    private void loadCachedPromotions(List<JSONObject> promotionList) {
        try {
            JSONObject promotions = SecureStorage.getInstance().loadJson("PROMOTION_CONTENT");
            if (promotions != null) {
                for (JSONObject promotion : promotionList) {
                    processServerPromotion(promotions.optJSONObject(String.valueOf(promotion.optLong("_id"))), promotion, promotionList.size(), true);
                }
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    /**
     * Runs on a new thread and clears "oblist_<id>" attributes whose id is not in the received
     * list. For example, attributes oblist_5 and oblist_9 with campaigns [5] set oblist_9 to null.
     * An empty list leaves all attributes untouched.
     */
    private void cleanupOnboardingAttributes(List<JSONObject> validPromotionList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(!validPromotionList.isEmpty()){
                        Map<String, Object> all = DeviceInfo2.getInstance().getStats().getUserAttributes();
                        Set<String> oldPromotionIds = new HashSet<>();
                        if(!all.isEmpty()){
                            boolean isOnboarding = false;
                            for(String key: all.keySet()){
                                if(key.startsWith("oblist_")) {
                                    isOnboarding = true;
                                    String[] parts = key.split("oblist_");
                                    if(parts.length>1) {
                                        oldPromotionIds.add(parts[1]);
                                    }
                                }
                            }
                            if(isOnboarding){
                                Set<String> promotionIds = new HashSet<>();
                                for(JSONObject campaignData: validPromotionList){
                                    promotionIds.add(Long.toString(campaignData.optLong("_id")));
                                }
                                for(String id: oldPromotionIds){
                                    if(!promotionIds.contains(id)){
                                        SdkApi.setUserAttribute("oblist_"+id, null);
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    Logger.error("failed to remove unnecessary onBoarding attribute " + e.getMessage());
                }
            }
        }).start();
    }

    private void applySessionTimeout() {
        // Sets the device ratio only when the config has a median time.
        if(config.getMedianTime()!=null){
            DeviceInfo2.getInstance().setRatio(config.getMedianTime());
        }
    }

    private void applyUserContext() {
        try{
            if(config.getElements()!=null){
                // Passes the config's filter expressions and elements to the visibility manager
                // with a final argument of 0.
                ElementVisibilityManager.getInstance().updateElements(config.getFilterExpressions(), config.getElements(), 0);
            }
        }catch (Exception e){
            Logger.error(e.toString());
        }
    }

    /**
     * Replaces the whole stored content map with what this queue fetched, keyed by "promotion_id",
     * so entries for campaigns not fetched now are dropped. Nothing is written in action state.
     */
    private void saveOfflineContent() {
        if(!FlowManager.getInstance().isActionState()) {
            JSONObject promotions = new JSONObject();
            try {
                for (int i = 0; i < fetchedPromotionData.size(); i++) {
                    promotions.put(fetchedPromotionData.get(i).optString("promotion_id"), fetchedPromotionData.get(i));
                }
                SecureStorage.getInstance().saveSecured("PROMOTION_CONTENT", promotions.toString());
                Logger.debug("save Promotion Data When Loading Finished for offline");
            } catch (Exception e) {
                Logger.error("savePromotionDataWhenLoadingFinished");
            }
        }
    }

    public Promotion2 getPromotionById(final long promotionId){
        return promotionsById.get(promotionId);
    }

    public SdkConfig2 getContext(){
        return this.config;
    }

    /**
     * Shared entry point for asset preloading; the processed set is passed down so linked
     * promotions are fetched once per pass.
     */
    public void preloadAssets(Promotion2 promotion, final Set<Long> processed){
        if(promotion.isWalkthrough()){
            preloadWalkthroughAssets((StepPromotion) promotion, processed);
        } else{
            preloadPageAssets((PromotionStep) promotion, processed);
        }
    }

    /**
     * Returns the live array, so callers see and change the queue's own statistics.
     */
    public LongSparseArray<List<PromotionStats>> getStatistics() {
        return statisticsById;
    }

    /**
     * Increments the first match in the happy-moment list, then in the static list; launcher
     * promotions are not counted.
     */
    public void incrementDisplayCount(long promotionId) {
        for (Promotion2 campaign : happyMomentPromotions){
            if(campaign.getPromotionId() == promotionId){
                campaign.increaseDisplayCount();
                return;
            }
        }
        for (Promotion2 campaign : staticPromotions){
            if(campaign.getPromotionId() == promotionId){
                campaign.increaseDisplayCount();
                return;
            }
        }
    }

    /**
     * Follows links from the promotion's actions, from a single-step promotion's back-cover CTA,
     * and, for SWT promotions, from each step of type 7's connected campaign.
     */
    public void collectActionLinks(Promotion2 promotion, Set<Long> processed) {
        try {
            List<PromotionAction> actions = promotion.getActions();
            if(actions!=null)
                for (PromotionAction action : actions) {
                    String link = action.getLink();
                    if(link!=null)collectLinkedPromotion(link, processed);
                }
            if(promotion instanceof PromotionStep){
                if(((PromotionStep)promotion).getBackcoverCta()!=null)
                    collectLinkedPromotion(((PromotionStep)promotion).getBackcoverCta(), processed);
            }
            if(promotion.isSWT()) {
                List<PromotionStep> steps = ((StepPromotion) promotion).getSteps();
                for (PromotionStep step : steps) {
                    if(step.getStepType()==7){
                        collectLinkedPromotion(step.getConnectedCampaign(), processed);
                    }
                }
            }
        } catch (Exception e){
            Logger.error("Error: %s" + e.getMessage());
        }
    }

    public Map<String, List<Promotion2>> getPromotionsByKey() {
        return promotionsByEventKey;
    }

    /**
     * Searches from the end and removes only the last entry with this id.
     */
    public void removeLauncherPromotion(long promotionId) {
        try{
            for (int i = launcherPromotions.size()-1; i>=0; i--) {
                if( launcherPromotions.get(i).getPromotionId() == promotionId){
                    launcherPromotions.remove(i);
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error("Can't remove promotion from list: " + e.toString());
        }
    }

    public List<Promotion2> getHappyMomentPromotions() {
        return happyMomentPromotions;
    }

    /**
     * Removes one static promotion that either is the given one and reached its
     * in-session cap, or whose last CTA was "never" or "maybe". If none was
     * removed, removes the given promotion from the happy moment list.
     *
     * @param promotionId id of the promotion to remove
     */
    public void removeFromLists(long promotionId) {
        try{
            // Walks from the end and stops at the first match, so one call removes at most one
            // static promotion.
            for (int i = staticPromotions.size()-1; i>=0; i--) {
                String lastCta = staticPromotions.get(i).getLastCta();
                if((staticPromotions.get(i).getPromotionId() == promotionId && staticPromotions.get(i).didReachInSessionCappingLimit())
                        || (lastCta!=null&&(lastCta.equals("abbi://never")||lastCta.equals("abbi://maybe")))) {
                    staticPromotions.remove(i);
                    return;
                }
            }
            for (int i = happyMomentPromotions.size()-1; i>=0; i--) {
                if( happyMomentPromotions.get(i).getPromotionId() == promotionId){
                    happyMomentPromotions.remove(i);
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error("Can't remove promotion from list: " + e.toString());
        }
    }

    public List<Promotion2> getStaticPromotions() {
        return staticPromotions;
    }

    public List<Promotion2> getLauncherPromotions() {
        return launcherPromotions;
    }

    public Map<Map<String, String>, Long> getOnboardingListIds() {
        return onboardingListIds;
    }

    /**
     * Clears only the three display lists; the id, priority and event maps and the statistics keep
     * their entries.
     */
    public void clearAll(){
        try{
            PromoManager.getInstance().clearBuilder();
            happyMomentPromotions.clear();
            staticPromotions.clear();
            launcherPromotions.clear();
        } catch (Exception e){
            Logger.error("Couldn't clearAllPromotionArrays %s", e.getMessage());
        }
    }

    /**
     * Sent when there is nothing to fetch, either because the response had no "*" array or because
     * no campaign passed the filters.
     */
    public void notifyDataFetched() {
        LocalEventBus.getInstance().send("walkme.sdk.DATA_FETCHED", null);
    }
}
