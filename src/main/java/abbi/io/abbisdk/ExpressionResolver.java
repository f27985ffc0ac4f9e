/*
 * Rewrites a rule expression by replacing function-like tokens such as APP(...), ABBI(...),
 * VIEW(...), ELEMENT_...(...), CAMPAIGN_...(...), GOAL_...(...), SCHEDULE(...) and
 * TIME_METRIC(...) with literal values, and leaves the rest of the text as it is.
 * resolveExpression goes through the token kinds in a fixed order. For each kind it finds the
 * occurrences with a lazy regex, passes the matched text to an evaluate or get helper, and puts
 * the result in place of the first remaining occurrence with replaceFirst. The helpers strip the
 * prefix and parentheses through getInnerExpression and read live state from singletons such as
 * DeviceInfo2, AnalyticsTracker, ElementVisibilityManager, CampaignChecker and GoalsManager. Text
 * values mostly come back single-quoted and numbers or booleans bare, so the output is an
 * expression of literals.
 */
package abbi.io.abbisdk;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, and all of its methods are static, so calls share no state here; every value is
 * read from the singletons at the moment it is resolved.
 */
public class ExpressionResolver {

    /**
     * Returns the milliseconds since the stored user.last_session_end_ts as a string, for example
     * "6000" when now is 10000 and the stored value is 4000. It returns "0" when nothing is stored
     * or the stored text is not a number, because the parse exception is swallowed.
     */
    private static String getTimeSinceLastSessionEnd(){
        String lastSessionEndTs = "0";
        try {
            Long currendTime = System.currentTimeMillis();
            String lastSessionEndTsVal = UserDataManager.getInstance().getUserString(UserDataManager.appPrefsName, "user.last_session_end_ts");
            if(!TextUtils.isEmpty(lastSessionEndTsVal)){
                Long lastSessionEnd = Long.valueOf(Long.parseLong(lastSessionEndTsVal));
                lastSessionEndTs = Long.toString(currendTime - lastSessionEnd);
            }
        } catch (Exception ignored) { }
        return lastSessionEndTs;
    }

    /**
     * Order matters: a pattern such as VIEW\( also matches inside VISITED_VIEW( and !VIEW(, so the
     * longer and negated forms are replaced first, and their output (true, false, NOT(...)) no
     * longer matches the shorter patterns. Each find on a snapshot lines up with one replaceFirst
     * on resolved, because every replacement removes the first remaining token of that kind. The
     * lazy (.*?) stops at the first ')', so a token cannot hold nested parentheses here.
     */
    public static String resolveExpression(String expression){
        String resolved = expression;

        // APP_PUBLIC is resolved before APP, so the stored preference values are in place before
        // the APP tokens are read.
        if(expression.contains("APP_PUBLIC")){
            Matcher matcher1 = Pattern.compile("APP_PUBLIC\\((.*?)\\)").matcher(expression);
            while(matcher1.find()){
                String appPubValue = getPublicAppValue(matcher1.group());
                appPubValue = Matcher.quoteReplacement(appPubValue); // JSON value can contain $ or \ characters which are special in a regex replacement. So we quote them
                // Only the first remaining APP_PUBLIC token is replaced, which is the one this
                // find matched, because earlier ones are already gone from resolved.
                resolved =  resolved.replaceFirst("APP_PUBLIC\\((.*?)\\)", appPubValue);
            }
        }
        if(expression.contains("APP")){
            // The matcher runs over the original expression, not resolved, so values already
            // spliced in by the APP_PUBLIC step are not scanned as APP tokens.
            Matcher matcher1 = Pattern.compile("APP\\((.*?)\\)").matcher(expression);
            while(matcher1.find()){
                String appValue = getAppValue(matcher1.group());
                appValue = Matcher.quoteReplacement(appValue); // JSON value can contain $ or \ characters which are special in a regex replacement. So we quote them
                resolved =  resolved.replaceFirst("APP\\((.*?)\\)", appValue);
            }
        }

        // 1. ABBI Expression
        if(expression.contains("ABBI")){
            Matcher matcher = Pattern.compile("ABBI\\((.*?)\\)").matcher(expression);
            while(matcher.find()){
                resolved =  resolved.replaceFirst("ABBI\\((.*?)\\)", evaluateAbbi(matcher.group()));
            }
        }
        // A negated visited check becomes NOT(true) or NOT(false). That output no longer contains
        // VISITED_VIEW(, so the next block does not evaluate it a second time.
        if(expression.contains("!VISITED_VIEW")){
            Matcher matcher = Pattern.compile("!VISITED_VIEW\\((.*?)\\)").matcher(expression);
            while(matcher.find()){
                resolved =  resolved.replaceFirst("!VISITED_VIEW\\((.*?)\\)", "NOT("+evaluateView("!VISITED_VIEW",matcher.group(), true)+")");
            }
        }
        // The matcher runs on resolved, so the !VISITED_VIEW tokens replaced above are not seen
        // again. This must also run before the VIEW block, whose pattern would otherwise match the
        // VIEW( at the end of VISITED_VIEW(.
        if(expression.contains("VISITED_VIEW")){
            Matcher matcher = Pattern.compile("VISITED_VIEW\\((.*?)\\)").matcher(resolved);
            while(matcher.find()){
                // Passing true selects the visited-before check in evaluateView rather than the
                // current-view check.
                resolved =  resolved.replaceFirst("VISITED_VIEW\\((.*?)\\)", evaluateView("VISITED_VIEW",matcher.group(), true));
            }
        }
        // Placed ahead of the plain VIEW block so that !VIEW(x) becomes NOT(...) before VIEW\(
        // could match its tail and leave a stray '!'.
        if(resolved.contains("!VIEW")){
            Matcher matcher = Pattern.compile("!VIEW\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("!VIEW\\((.*?)\\)", "NOT("+evaluateView("!VIEW",matcher.group(), false)+")");
            }
        }
        if(resolved.contains("VIEW")){
            Matcher matcher = Pattern.compile("VIEW\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("VIEW\\((.*?)\\)", evaluateView("VIEW",matcher.group(), false));
            }
        }

        // The element checks below each map an element id to "true" or "false" through
        // evaluateElement. None of these prefixes is a substring of another's opening "PREFIX(",
        // so their order does not change the result.
        if(resolved.contains("ELEMENT_CURRENTLY_SHOWN")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_CURRENTLY_SHOWN\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_CURRENTLY_SHOWN\\((.*?)\\)", evaluateElement("ELEMENT_CURRENTLY_SHOWN", matcher1.group()));
            }
        }

        if(resolved.contains("ELEMENT_CURRENTLY_NOT_SHOWN")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_CURRENTLY_NOT_SHOWN\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_CURRENTLY_NOT_SHOWN\\((.*?)\\)", evaluateElement("ELEMENT_CURRENTLY_NOT_SHOWN", matcher1.group()));
            }
        }

        if(resolved.contains("ELEMENT_IS_EXISTS")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_IS_EXISTS\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_IS_EXISTS\\((.*?)\\)", evaluateElement("ELEMENT_IS_EXISTS", matcher1.group()));
            }
        }
        if(resolved.contains("ELEMENT_IS_NOT_EXISTS")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_IS_NOT_EXISTS\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_IS_NOT_EXISTS\\((.*?)\\)", evaluateElement("ELEMENT_IS_NOT_EXISTS", matcher1.group()));
            }
        }


        if(resolved.contains("ELEMENT_WAS_INTERACTED")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_WAS_INTERACTED\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_WAS_INTERACTED\\((.*?)\\)", evaluateElement("ELEMENT_WAS_INTERACTED", matcher1.group()));
            }
        }

        if(resolved.contains("ELEMENT_WAS_NOT_INTERACTED")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_WAS_NOT_INTERACTED\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_WAS_NOT_INTERACTED\\((.*?)\\)", evaluateElement("ELEMENT_WAS_NOT_INTERACTED", matcher1.group()));
            }
        }
        if(resolved.contains("ELEMENT_IS_INTERACTED")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_IS_INTERACTED\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_IS_INTERACTED\\((.*?)\\)", evaluateElement("ELEMENT_IS_INTERACTED", matcher1.group()));
            }
        }

        if(resolved.contains("ELEMENT_WAS_SHOWN")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_WAS_SHOWN\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_WAS_SHOWN\\((.*?)\\)", evaluateElement("ELEMENT_WAS_SHOWN", matcher1.group()));
            }
        }

        if(resolved.contains("ELEMENT_WAS_NOT_SHOWN")) {
            Matcher matcher1 = Pattern.compile("ELEMENT_WAS_NOT_SHOWN\\((.*?)\\)").matcher(resolved.trim());
            while (matcher1.find()) {
                resolved = resolved.replaceFirst("ELEMENT_WAS_NOT_SHOWN\\((.*?)\\)", evaluateElement("ELEMENT_WAS_NOT_SHOWN", matcher1.group()));
            }
        }

        // The session campaign checks parse a single numeric id; the interaction checks further
        // down expect a bracketed id list and go through evaluateCampaign instead.
        if(resolved.contains("CAMPAIGN_WAS_SHOWN_IN_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_SHOWN_IN_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_SHOWN_IN_SESSION\\((.*?)\\)", evaluateCampaignSession("CAMPAIGN_WAS_SHOWN_IN_SESSION",matcher.group()));
            }
        }
        if(resolved.contains("CAMPAIGN_WAS_NOT_SHOWN_IN_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_NOT_SHOWN_IN_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_NOT_SHOWN_IN_SESSION\\((.*?)\\)", evaluateCampaignSession("CAMPAIGN_WAS_NOT_SHOWN_IN_SESSION",matcher.group()));
            }
        }
        // Each call fetches the CampaignChecker singleton, so evaluateCampaign always queries
        // current interaction state.
        if(resolved.contains("CAMPAIGN_WAS_INTERACTED_IN_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_INTERACTED_IN_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_INTERACTED_IN_SESSION\\((.*?)\\)",evaluateCampaign("CAMPAIGN_WAS_INTERACTED_IN_SESSION",matcher.group(), CampaignChecker.getInstance()));
            }
        }
        if(resolved.contains("CAMPAIGN_WAS_NOT_INTERACTED_IN_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_NOT_INTERACTED_IN_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_NOT_INTERACTED_IN_SESSION\\((.*?)\\)", evaluateCampaign("CAMPAIGN_WAS_NOT_INTERACTED_IN_SESSION" ,matcher.group(), CampaignChecker.getInstance()));
            }
        }

        if(resolved.contains("CAMPAIGN_WAS_SHOWN_IN_PREVIOUS_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_SHOWN_IN_PREVIOUS_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_SHOWN_IN_PREVIOUS_SESSION\\((.*?)\\)", evaluateCampaignSession("CAMPAIGN_WAS_SHOWN_IN_PREVIOUS_SESSION",matcher.group()));
            }
        }
        if(resolved.contains("CAMPAIGN_WAS_NOT_SHOWN_IN_PREVIOUS_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_NOT_SHOWN_IN_PREVIOUS_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_NOT_SHOWN_IN_PREVIOUS_SESSION\\((.*?)\\)", evaluateCampaignSession("CAMPAIGN_WAS_NOT_SHOWN_IN_PREVIOUS_SESSION",matcher.group()));
            }
        }

        if(resolved.contains("CAMPAIGN_WAS_INTERACTED_IN_PREVIOUS_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_INTERACTED_IN_PREVIOUS_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_INTERACTED_IN_PREVIOUS_SESSION\\((.*?)\\)", evaluateCampaign("CAMPAIGN_WAS_INTERACTED_IN_PREVIOUS_SESSION",matcher.group(), CampaignChecker.getInstance()));
            }
        }

        if(resolved.contains("CAMPAIGN_WAS_NOT_INTERACTED_IN_PREVIOUS_SESSION")){
            Matcher matcher = Pattern.compile("CAMPAIGN_WAS_NOT_INTERACTED_IN_PREVIOUS_SESSION\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("CAMPAIGN_WAS_NOT_INTERACTED_IN_PREVIOUS_SESSION\\((.*?)\\)", evaluateCampaign("CAMPAIGN_WAS_NOT_INTERACTED_IN_PREVIOUS_SESSION", matcher.group(), CampaignChecker.getInstance()));
            }
        }

        // GOAL_COUNT yields a bare count, while GOAL_REACHED below yields a count followed by its
        // own operator and value, for example "3 >= 2".
        if(resolved.contains("GOAL_COUNT")){
            Matcher matcher = Pattern.compile("GOAL_COUNT\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("GOAL_COUNT\\((.*?)\\)", evaluateGoal("GOAL_COUNT", matcher.group(), GoalsManager.getInstance()));
            }
        }

        if(resolved.contains("GOAL_REACHED")){
            Matcher matcher = Pattern.compile("GOAL_REACHED\\((.*?)\\)").matcher(resolved.trim());
            while(matcher.find()){
                resolved =  resolved.replaceFirst("GOAL_REACHED\\((.*?)\\)", evaluateGoal("GOAL_REACHED",matcher.group(), GoalsManager.getInstance()));
            }
        }

        // SCHEDULE and TIME_METRIC are matched on the original expression; their tokens are plain
        // numbers and flags that no earlier step rewrites.
        if(expression.contains("SCHEDULE")){
            Matcher matcher = Pattern.compile("SCHEDULE\\((.*?)\\)").matcher(expression);
            while(matcher.find()){
                resolved =  resolved.replaceFirst("SCHEDULE\\((.*?)\\)", evaluateSchedule(matcher.group()));
            }
        }

        if(expression.contains("TIME_METRIC")){
            Matcher matcher = Pattern.compile("TIME_METRIC\\((.*?)\\)").matcher(expression);
            while(matcher.find()){
                resolved =  resolved.replaceFirst("TIME_METRIC\\((.*?)\\)", evaluateTimeMetric(matcher.group()));
            }
        }
        // The result can still contain operators and NOT(...) wrappers; only the tokens are turned
        // into literals here.
        return resolved;
    }

    /**
     * Cuts off the prefix and its '(' and keeps the text up to the last ')'. For example
     * "GOAL_COUNT(signup)" gives start 11 and end 17, which is "signup". Precondition:
     * totalExpression starts with the prefix and contains ')'. Otherwise substring throws
     * StringIndexOutOfBoundsException.
     */
    protected static String getInnerExpression(String prefixExpression, String totalExpression){
        return totalExpression.substring(prefixExpression.length()+1, totalExpression.lastIndexOf(')'));
    }

    /**
     * Returns "-1" on any failure, on a null decoded JSON, or on an unknown prefix. The -1 lets a
     * comparison still be formed rather than leaving a gap in the expression.
     */
    protected static String evaluateGoal(String prefixExp, String totalExpression, GoalsManager goalsManager){
        String innerExp = "";
        try{
            innerExp = getInnerExpression(prefixExp, totalExpression);
            switch (prefixExp){
                case "GOAL_COUNT": {
                    int goalCount = goalsManager.getGoalCount(innerExp);
                    return appendTrailingText(String.valueOf(goalCount), totalExpression);
                }
                case "GOAL_REACHED": {
                    try {
                        // The GOAL_REACHED argument is Base64-encoded JSON with name, session,
                        // attributes, operator and value fields, decoded through SdkUtils.
                        String rawJson = getInnerExpression("GOAL_REACHED", totalExpression);
                        JSONObject jsonObject = SdkUtils.decodeBase64Json(rawJson);
                        if(jsonObject != null){
                            String goalName = jsonObject.optString("name");
                            String sessionOption = jsonObject.optString("session");
                            JSONArray attributeArray = jsonObject.optJSONArray("attributes");
                            String operator = jsonObject.optString("operator");
                            String valueToBeChecked = jsonObject.optString("value");

                            // Builds the comparison tail, for example operator ">=" and value "2"
                            // give " >= 2", which is appended after the count.
                            String validOperator = " "+operator+" "+valueToBeChecked;

                            if(attributeArray != null) {
                                // Only the first attribute is taken into account
                                JSONObject attributeObj = (JSONObject) attributeArray.get(0);
                                String key = attributeObj.optString("key");
                                String attrOperator = attributeObj.optString("operator");
                                String attributeValue = attributeObj.optString("value");
                                int count = goalsManager.countValidGoals(goalName, sessionOption, key, attrOperator, attributeValue);
                                // Add the operator
                                return appendTrailingText(String.valueOf(count) + validOperator, totalExpression);
                            }
                            // With no attributes array, the goals are counted with null attribute
                            // filters.
                            int countValidGoals = goalsManager.countValidGoals(goalName, sessionOption, null, null, null);
                            // Add the operator
                            return appendTrailingText(String.valueOf(countValidGoals) + validOperator, totalExpression);
                        }
                    } catch (Exception e) {
                        Logger.error("Failed to handle with GOAL_REACHED "+e.getMessage());
                    }
                    break;
                }
            }

        } catch (Exception e){
            Logger.error(e.getMessage());
        }
        return appendTrailingText(String.valueOf(-1), totalExpression);
    }

    /**
     * The inner text holds a bracketed, comma-separated id list. For each id, the whole bracket is
     * swapped for that id to form a per-campaign query. For example "[12,34]" gives the queries
     * "12" and "34", and any text around the bracket in the inner expression is kept. Missing
     * brackets make getBracketContent throw, which ends in "false".
     */
    protected static String evaluateCampaign(String prefixExp, String totalExpression, CampaignChecker campChecker){
        try{
            String innerExp = getInnerExpression(prefixExp, totalExpression);
            String group1 = getBracketContent(innerExp);
            String [] campaignIds = group1.split(",");
            String campaignIdsString = "["+group1+"]";
            boolean notInteracted = true;
            // The inner expression holds a bracketed list of campaign ids, each id is checked on its own
            switch (prefixExp){
                case "CAMPAIGN_WAS_INTERACTED_IN_SESSION": {
                    // The positive check is true as soon as any id matches, and false if none
                    // does, including an empty list such as "[]".
                    for (String campId : campaignIds) {
                        if (TextUtils.isEmpty(campId)) continue;
                        String interactionQuery = innerExp.replace(campaignIdsString, campId.trim());
                        if(campChecker.isInteractedInSession(interactionQuery)){
                            return appendTrailingText(String.valueOf(true), totalExpression);
                        }
                    }
                    break;
                }

                // The negative check is true only if no id matches. An empty entry, for example
                // from "[]" or "12,,34", forces false.
                case "CAMPAIGN_WAS_NOT_INTERACTED_IN_SESSION": {
                    for (String campId : campaignIds) {
                        if (TextUtils.isEmpty(campId)
                                || campChecker.isInteractedInSession(innerExp.replace(campaignIdsString, campId.trim()))){
                            notInteracted = false;
                            break;
                        }
                    }
                    return appendTrailingText(String.valueOf(notInteracted), totalExpression);
                }
                case "CAMPAIGN_WAS_INTERACTED_IN_PREVIOUS_SESSION": {
                    for (String campId : campaignIds) {
                        if (TextUtils.isEmpty(campId)) continue;
                        String interactionQuery = innerExp.replace(campaignIdsString, campId.trim());
                        if(campChecker.isInteractedInPreviousSession(interactionQuery)){
                            return appendTrailingText(String.valueOf(true), totalExpression);
                        }
                    }
                    break;
                }

                case "CAMPAIGN_WAS_NOT_INTERACTED_IN_PREVIOUS_SESSION": {
                    for (String campId : campaignIds) {
                        if (TextUtils.isEmpty(campId)
                                || campChecker.isInteractedInPreviousSession(innerExp.replace(campaignIdsString, campId.trim()))){
                            notInteracted = false;
                            break;
                        }
                    }
                    return appendTrailingText(String.valueOf(notInteracted), totalExpression);
                }
                // An unrecognised prefix resolves to false rather than throwing.
                default:
                    return appendTrailingText(String.valueOf(false), totalExpression);
            }

        } catch (Exception e){
            Logger.error(e.getMessage());
        }
        return appendTrailingText(String.valueOf(false), totalExpression);
    }

    /**
     * wasInView picks isViewAlreadyVisited (any earlier visit) over isInView (the current view).
     * The inner text is passed unchanged as the view name. There is no catch here, so a malformed
     * token's exception leaves resolveExpression.
     */
    private static String evaluateView(String viewType, String totalExp, boolean wasInView){
        String innerExp = getInnerExpression(viewType, totalExp);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
        boolean val = wasInView ? analyticsTracker.isViewAlreadyVisited(innerExp) : analyticsTracker.isInView(innerExp);
        Logger.debug("Eval : parseView : wasInView "+wasInView+",innerExp "+innerExp+" , val ="+val);
        return appendTrailingText(String.valueOf(val),totalExp);
    }

    /**
     * Returns the text between the first '[' and the last ']'; for "[12,34]" that is "12,34".
     * Without both brackets, substring throws.
     */
    public static String getBracketContent(String expression){
        int firstBracketIndex = expression.indexOf('[');
        int lastBracketIndex = expression.lastIndexOf(']');
        return expression.substring((firstBracketIndex+1),lastBracketIndex);
    }

    /**
     * Appends whatever follows the last ')' in totalExp to the computed value. For a regex match
     * such as VIEW(home) that suffix is empty, so the value is returned alone.
     */
    private static String appendTrailingText(String leadingText,  String totalExp){
        String valueToReturned = leadingText;
        int firstBracketIndex = totalExp.lastIndexOf(')');
        String remaining = totalExp.substring(firstBracketIndex+1);
        valueToReturned = valueToReturned + remaining;
        return valueToReturned;
    }

    /**
     * Only the value of the last ABBI token survives the loop. With no token, the result is an
     * empty string.
     */
    public static String resolveAbbi(String expression){
        String valueString = "";
        if(expression.contains("ABBI")){
            Matcher matcher = Pattern.compile("ABBI\\((.*?)\\)").matcher(expression);
            while(matcher.find()){
                valueString = evaluateAbbi(matcher.group());
            }
        }
        return valueString;
    }

        /**
         * Looks up the element's state by id. A missing entry resolves to "false" for every
         * prefix, including the negated ones. Each case reads one flag of the state, negated for
         * some prefixes.
         */
        private static String evaluateElement(String prefixExp, String content){

        String elementId = getInnerExpression(prefixExp, content);
        PromotionState elementData = ElementVisibilityManager.getInstance().getElement(elementId);
        String evaluatedValue = "false";
        if(elementData != null){
            switch (prefixExp){
                case "ELEMENT_IS_EXISTS":
                    evaluatedValue = elementData.isSkipped() ? "true" : "false";
                    break;
                case "ELEMENT_IS_NOT_EXISTS":
                    evaluatedValue = !elementData.isSkipped() ? "true" : "false";
                    break;
                case "ELEMENT_IS_INTERACTED":
                    // This check consumes the closed flag. It is reset to false here, so the next
                    // evaluation of the same element returns false until the flag is set again
                    // elsewhere.
                    if(elementData.isClosed()){
                        elementData.setClosed(false);
                        Logger.debug("Element Is Interaction show promotion :  %s",elementData.getPromotionData()!=null?elementData.getPromotionData():"" ) ;
                        evaluatedValue = true +"";
                    }else {
                        evaluatedValue = false +"";
                    }
                    break;
                case "ELEMENT_WAS_INTERACTED":
                    if(elementData.isCompleted()){
                        Logger.debug("Element Interaction show promotion :  %s",elementData.getPromotionData()!=null?elementData.getPromotionData():"" ) ;
                        evaluatedValue = true +"";
                    }else {
                        evaluatedValue = false +"";
                    }
                    break;
                case "ELEMENT_WAS_NOT_INTERACTED":
                    evaluatedValue = !elementData.isCompleted() ? "true" : "false";
                    break;
                case "ELEMENT_CURRENTLY_NOT_SHOWN":
                    evaluatedValue = !elementData.isShown() ? "true" : "false";
                    break;
                case "ELEMENT_CURRENTLY_SHOWN":
                    evaluatedValue = elementData.isShown() ? "true" : "false";
                    break;
                case "ELEMENT_WAS_SHOWN":
                    if(elementData.isPaused()){
                        Logger.debug("Element ELEMENT_WAS_SHOWN show promotion :  %s",elementData.getPromotionData()!=null?elementData.getPromotionData():"" ) ;
                        evaluatedValue = true +"";
                    }else {
                        evaluatedValue = false +"";
                    }
                    break;
                case "ELEMENT_WAS_NOT_SHOWN":
                    if(!elementData.isPaused()){
                        Logger.debug("Element ELEMENT_WAS_NOT_SHOWN show promotion :  %s",elementData.getPromotionData()!=null?elementData.getPromotionData():"" ) ;
                        evaluatedValue = true +"";
                    }else {
                        evaluatedValue = false +"";
                    }
                    break;
            }
        } else {
            evaluatedValue = String.valueOf(false);
            Logger.warn("parseElement() no WMElementStateData found.");
        }
        evaluatedValue = appendTrailingText(evaluatedValue, content);
        return evaluatedValue;
    }

    /**
     * Unlike resolveExpression, this pattern is greedy over non-whitespace. A nested call such as
     * APP_PUBLIC(getSharedPreferences("p","k")) therefore stays one token, as long as the
     * expression has no spaces. Only the last match's value is returned.
     */
    public static String resolvePublicApp(String expression){
        String valueString = "";
        if(expression.contains("APP_PUBLIC")){
            Matcher matcher = Pattern.compile("APP_PUBLIC\\(([^\\s]+)\\)").matcher(expression);
            while(matcher.find()){
                String group = matcher.group();
                valueString = getPublicAppValue(group);
            }
        }
        return valueString;
    }

    /**
     * The inner text must be a plain long. Otherwise Long.parseLong throws, and with no catch here
     * the exception leaves resolveExpression. The SHOWN_IN_PREVIOUS_SESSION pair reads
     * isPromoUnseenSince, and the SHOWN_IN_SESSION pair reads isPromoSeenBefore.
     */
    private static String evaluateCampaignSession(String prefixExp, String totalExp){
        long campId = Long.parseLong(getInnerExpression(prefixExp, totalExp));
        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();

        // An unmatched prefix keeps this default "false".
        String evaluatedValue = "false";
        switch (prefixExp){
            case "CAMPAIGN_WAS_SHOWN_IN_SESSION":
                evaluatedValue = (analyticsTracker.isPromoSeenBefore(campId) ? true : false) + "";
                break;
            case "CAMPAIGN_WAS_NOT_SHOWN_IN_SESSION":
                evaluatedValue = (!analyticsTracker.isPromoSeenBefore(campId) ? true : false) + "";
                break;
            case "CAMPAIGN_WAS_SHOWN_IN_PREVIOUS_SESSION":
                evaluatedValue = (analyticsTracker.isPromoUnseenSince(campId) ? true : false) + "";
                break;
            case "CAMPAIGN_WAS_NOT_SHOWN_IN_PREVIOUS_SESSION":
                evaluatedValue = (!analyticsTracker.isPromoUnseenSince(campId)? true : false) + "";
                break;
        }
        evaluatedValue = appendTrailingText(evaluatedValue, totalExp);
        return evaluatedValue;
    }

    /**
     * Uses the same greedy, whitespace-free pattern as resolvePublicApp and returns only the last
     * match's value, or an empty string if there is none.
     */
    public static String resolveApp(String expression){
        String valueString = "";
        if(expression.contains("APP")){
            Matcher matcher = Pattern.compile("APP\\(([^\\s]+)\\)").matcher(expression);
            while(matcher.find()){
                String group = matcher.group();
                valueString = getAppValue(group);
            }
        }
        return valueString;
    }

    /**
     * Unlike getAppValue, the key is looked up through readSharedPreferenceValue, which also
     * accepts the getSharedPreferences("name","key") form.
     */
    private static String getPublicAppValue(String expression){
        String pref_key = getInnerExpression("APP_PUBLIC", expression);
        return readSharedPreferenceValue(pref_key);
    }

    /**
     * Reads a user attribute. Integer and Boolean values go in bare, for example 5 gives "5", and
     * every other type is single-quoted, for example "gold" gives "'gold'". A Long or Double is
     * therefore quoted. A missing or empty value, or any exception, gives an empty string.
     */
    private static String getAppValue(String expression){
        String appValue = "";
        try{
            String appKey = getInnerExpression("APP", expression);
            DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
            Object val = deviceInfo.getStats().getUserAttributes().get(appKey);
            String value = val != null ? val.toString() : null;
            if(!TextUtils.isEmpty(value)){
                if(val instanceof Integer || val instanceof Boolean){
                    appValue = value;
                } else{
                    appValue = "'"+value+"'";
                }
            }
        } catch (Exception e){
            Logger.error(e.toString());
        }
        return appValue;
    }

    /**
     * Maps an ABBI key to a device or session value. Most text values are lower-cased and wrapped
     * in single quotes so they compare as string literals, while counts and durations go in bare.
     * An unknown key, or any exception such as a null from a getter without a null check, gives an
     * empty string.
     */
    private static String evaluateAbbi(String expression){
        try{
            String abbiExpression = getInnerExpression("ABBI", expression);
            String evalValue = "";
            switch (abbiExpression){
                case "appvid":
                    evalValue = "'"+DeviceInfo2.getInstance().getAppVersion().toLowerCase()+"'";
                    break;
                case "osid":
                    evalValue = "'"+DeviceInfo2.getInstance().getOsVersion().toLowerCase()+"'";
                    break;
                case "device_orientation":
                    evalValue = "'"+DeviceInfo2.getInstance().getOrientationName().toLowerCase() +"'";
                    break;
                case "accessibility":
                    evalValue = "'"+DeviceInfo2.getInstance().getAccessibilityState().toLowerCase()+"'";
                    break;
                case "is_biometric_enabled":
                    evalValue = "'"+DeviceInfo2.getInstance().getBiometricState().toLowerCase()+"'";
                    break;
                case "did":
                    // The did key is filled from the device model, and a null becomes ''.
                    String deviceId = DeviceInfo2.getInstance().getDeviceModel();
                    evalValue = "'"+(deviceId != null ? deviceId.toLowerCase() : "")+"'";
                    break;
                case "app_user_id":
                    String userId = DeviceInfo2.getInstance().getAppUserId();
                    evalValue = "'"+(userId != null ? userId.toLowerCase() : "")+"'";
                    break;
                case "locale":
                    String localeName = DeviceInfo2.getInstance().getLocale();
                    evalValue = "'"+(localeName != null ? localeName.toLowerCase() : "")+"'";
                    break;
                case "user_pdr":
                    // The user_pdr getter returns a value that is already quoted, so no quotes are
                    // added here.
                    evalValue = DeviceInfo2.getInstance().getQuotedUserPdr();
                    evalValue = appendTrailingText(evalValue, expression);
                    break;
                case "sessions_cnt":
                    // Uses the config's session count when a config is loaded, and falls back to
                    // the session duration when none is.
                    SdkConfig2 sdkConfig2 = PromoManager.getInstance().getPromoData();
                    if(sdkConfig2 != null){
                        evalValue = sdkConfig2.getSessionCount();
                        evalValue = evalValue != null ? evalValue : "";
                        evalValue = appendTrailingText(evalValue, expression);
                    } else {
                        // Without a config the session duration is used instead
                        evalValue = String.valueOf(DeviceInfo2.getInstance().getSessionDuration());
                        evalValue = appendTrailingText(evalValue, expression);
                    }
                    break;
                case "is_contacts_enabled":
                    evalValue = "'"+DeviceInfo2.getInstance().isContactsEnabled().toLowerCase()+"'";
                    break;
                case "is_camera_enabled":
                    evalValue = "'"+DeviceInfo2.getInstance().isCameraEnabled().toLowerCase()+"'";
                    break;
                case "is_location_enabled":
                    evalValue = "'"+DeviceInfo2.getInstance().isLocationEnabled().toLowerCase()+"'";
                    break;
                case "time_on_screen":
                    long seconds = AnalyticsTracker.getInstance().getViewDuration();
                    evalValue = String.valueOf(seconds);
                    evalValue = appendTrailingText(evalValue, expression);
                    break;
                case "app_was_used":
                    // This value is in milliseconds, from getTimeSinceLastSessionEnd, and "0" if
                    // no session end is stored.
                    String secondsValue = getTimeSinceLastSessionEnd();
                    evalValue = appendTrailingText(secondsValue, expression);
                    break;
                case "is_push_enabled":
                    // The push state is lower-cased but not quoted, unlike the other permission
                    // flags.
                    evalValue = DeviceInfo2.getInstance().getPushEnabled().toLowerCase();
                    break;
                case "place":
                    // As with user_pdr, the getter returns a value that is already quoted.
                    evalValue = DeviceInfo2.getInstance().getQuotedNetworkDetail();
                    evalValue = appendTrailingText(evalValue, expression);
                    break;
                case "network":
                    String network = DeviceInfo2.getInstance().getNetwork();
                    // Unlike the keys above, network is not null-checked before toLowerCase, so a
                    // null network ends in the catch and an empty result.
                    evalValue = "'"+network.toLowerCase()+"'";
                    break;
                case "session_duration":
                    evalValue = String.valueOf(DeviceInfo2.getInstance().getSessionDuration());
                    evalValue = appendTrailingText(evalValue, expression);
                    break;
            }
            return evalValue;
        } catch (Exception e){
            Logger.error("Failed to parse ABBI Expression : "+expression+" , ERR "+e.getLocalizedMessage());
        }
        return "";
    }

    /**
     * The argument is "start,end" in epoch milliseconds, inclusive at both ends. For example
     * "1000,2000" is true at 1000, 1500 and 2000. Missing parts or non-numeric text log an error
     * and return an empty string.
     */
    private static String evaluateSchedule(String expression){
        try{
            String innerExp = getInnerExpression("SCHEDULE", expression);
            String[] split = innerExp.split(",");
            long currentMillisecAfterEpoch = System.currentTimeMillis();
            return currentMillisecAfterEpoch >= Long.parseLong(split[0]) && currentMillisecAfterEpoch <= Long.parseLong(split[1]) ? "true" : "false";
        } catch (Exception e){
            Logger.error("Failed to parseSchedule : "+expression+" , ERR "+e.getLocalizedMessage());
        }
        return "";
    }

    /**
     * The argument must be exactly 168 characters, one per hour of the week, with '1' marking an
     * active hour. Any other length gives "false", and a parse failure gives an empty string.
     * Calendar.getInstance uses the device's default time zone and locale.
     */
    private static String evaluateTimeMetric(String expression){
        try{
            String innerExp = getInnerExpression("TIME_METRIC", expression);
            // One flag per hour of the week
            if(innerExp.length() == (7*24)){
                Calendar calendar = Calendar.getInstance();
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday, so weekday is 0 for Sunday. For
                // example Tuesday (3, giving 2) at 14:00 reads index 2*24+14 = 62.
                int weekday = calendar.get(Calendar.DAY_OF_WEEK)-1;
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                Logger.debug("innerExp - "+innerExp);
                Logger.debug("weekday*24 - "+(weekday*24));
                Logger.debug("hour - "+hour);
                Logger.debug("(innerExp.charAt((weekday*24)+hour))) - "+(innerExp.charAt((weekday*24)+hour)));
                if(innerExp.charAt((weekday*24)+hour) == '1'){
                    return "true";
                }
            }
            return "false";
        } catch (Exception e){
            Logger.error("Failed to parseTime : "+expression+" , ERR "+e.getLocalizedMessage());
        }
        return "";
    }

    /**
     * Accepts either a plain attribute key or a getSharedPreferences("prefs","key") call, and
     * looks the resolved key up in the device stats. It uses the same quoting as getAppValue:
     * Integer and Boolean bare, everything else single-quoted, and empty when missing.
     */
    private static String readSharedPreferenceValue(String lookUp){
        String appValue = "";
        try{
            String appKey = lookUp;

            // getSharedPreferences("prefs","key") is turned into prefs.key
            if(lookUp.startsWith("getSharedPreferences")){
                // index1 is the first comma, which separates the name argument from the key
                // argument, and index2 is the first ')'.
                int index1 = lookUp.indexOf(',');
                int index2 = lookUp.indexOf(')');
                // The text from '(' to the comma is "prefs" with its quotes, and the inner quotes
                // are stripped next to give prefs.
                String innerExp = lookUp.substring(lookUp.indexOf('(')+1, index1);
                String prefsName = innerExp.substring(innerExp.indexOf('"')+1, innerExp.lastIndexOf('"'));
                // keyPart starts at the comma, for example ,"key", so stripping the quotes gives
                // key. Without a comma or ')', index1 or index2 is -1 and substring throws, which
                // the catch turns into an empty string.
                String keyPart = lookUp.substring(index1, index2);
                String innerExp2 = keyPart.substring(keyPart.indexOf('"')+1, keyPart.lastIndexOf('"'));
                appKey = prefsName+"."+innerExp2;
            }

            DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
            Object val = deviceInfo.getStats().getAttribute(appKey);
            String value = val != null ? val.toString() : null;
            if(!TextUtils.isEmpty(value)){
                if(val instanceof Integer || val instanceof Boolean){
                    appValue = value;
                } else{
                    appValue = "'"+value+"'";
                }
            }
        } catch (Exception e){
            Logger.error("Failed to parse ABBI Expression : "+lookUp+" , ERR "+e.getLocalizedMessage());
            // Errors return early, so the debug line below is written only for lookups that
            // succeeded or found nothing.
            return "";
        }
        Logger.debug("ABBI Expression ["+lookUp+"], output : ["+appValue+"]");
        return appValue;
    }
}
