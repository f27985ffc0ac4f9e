/*
 * Holds one promotion goal: its ids, read from JSON or set directly, a title, and an achieved flag
 * that starts false.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class PromotionGoal {

    private String goalId;
    private String title;
    private String id;
    private boolean achieved = false;

    PromotionGoal(JSONObject promoGoalJson) {
        // optString yields an empty string for missing keys. The title is not read from the JSON
        // and stays null until setTitle.
        this.goalId = promoGoalJson.optString("goal_id");
        this.id = promoGoalJson.optString("id");
    }

    public PromotionGoal() {
    }

    public String getGoalId() {
        return goalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }

    public String getId() {
        return id;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public String getTitle() {
        return title;
    }

}
