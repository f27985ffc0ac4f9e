/*
 * Promotion goal defined by a rule: it reads an expression string and an attributes object from
 * its JSON, and carries a match flag that starts false and is set from outside through setMatched.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class RuleBasedGoal extends PromotionGoal {
    private String expression;
    private JSONObject attributes;
    private boolean matched = false;

    public RuleBasedGoal(JSONObject jsonObject){
        super(jsonObject);
        try{
            // optString yields an empty string and optJSONObject yields null when a key is
            // missing, so absent fields do not throw.
            expression = jsonObject.optString("expression");
            attributes = jsonObject.optJSONObject("attributes");
        }catch (Exception e){
            Logger.error("WMRuleBasedGoalObject "+e.getMessage());
        }
    }


    public void setMatched(boolean matched) {
        this.matched = matched;
    }
    public JSONObject getAttributes() {
        return attributes;
    }
    public boolean isMatched() {
        return matched;
    }
    public String getExpression() {
        return expression;
    }
}
