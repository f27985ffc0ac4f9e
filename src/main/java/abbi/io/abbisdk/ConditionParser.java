package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * The display conditions of campaigns: a campaign's "filter" expression from the loaded
 * configuration, resolved against the user's data (ExpressionResolver) and then evaluated.
 * A campaign without a filter is always satisfied.
 */
public class ConditionParser {
    private static ConditionParser instance;
    private SdkConfig2 config;

    public static synchronized ConditionParser getInstance() {
        if (instance == null) {
            instance = new ConditionParser();
        }
        return instance;
    }

    public synchronized void setConfig(SdkConfig2 config) {
        this.config = config;
    }

    /**
     * The condition with every NAME(arg) token replaced by its current value.
     */
    public String parse(String condition) {
        if (condition == null || condition.isEmpty()) {
            return "";
        }
        return ExpressionResolver.resolveExpression(condition);
    }

    public boolean isSatisfied(long promotionId) {
        SdkConfig2 current;
        synchronized (this) {
            current = config;
        }
        if (current == null) {
            return true;
        }
        JSONObject filter = current.getPromotionData(promotionId).optJSONObject("filter");
        String expression = filter != null ? filter.optString("expression", "") : "";
        if (expression.isEmpty()) {
            return true;
        }
        try {
            return Boolean.parseBoolean(JsExpressionEvaluator.evaluate(parse(expression)));
        } catch (Exception e) {
            Logger.error("Condition of campaign %s failed: %s", promotionId, e.getMessage());
            return false;
        }
    }
}
