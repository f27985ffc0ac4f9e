/*
 * Keeps the promotion, survey, question, answer and rule lists in one lazily created instance so
 * other code can share them. Setters replace a whole list by reference. The finders search
 * promotions by numeric id and surveys by string id, and updatePromotion swaps one entry in place.
 * Only rules starts non-null; the other lists stay null until they are set.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import java.util.ArrayList;
import java.util.List;

public class PromotionRegistry {

    private static PromotionRegistry instance;
    private ArrayList<Promotion2> promotions;
    private List<ConfigHolder> surveys;
    private List<ScreenItem> answers;
    private List<ScreenItem> questions;
    private ArrayList<CampaignItem> rules = new ArrayList<>();

    public static PromotionRegistry getInstance() {
        if (instance == null)
            instance = new PromotionRegistry();
        return instance;
    }

    /**
     * A linear scan that returns the first survey whose non-null id equals surveyId, skipping null
     * entries and null ids. A null surveyId or an unset list gives null.
     */
    public ConfigHolder findSurveyById(String surveyId) {
        if (surveyId == null)
            return null;
        if (surveys != null) {
            for (int i = 0; i < surveys.size(); i++) {
                ConfigHolder c = surveys.get(i);
                if (c != null && c.getId() != null && c.getId().equals(surveyId))
                    return surveys.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the first promotion with a matching id, or null when none matches or the list is
     * unset.
     */
    public Promotion2 findPromotionById(long promoId) {
        if (promotions == null)
            return  null;
        for (Promotion2 p : promotions)
            if (p.getPromotionId() == promoId)
                return p;
        return null;
    }

    /**
     * Replaces only the first promotion whose id matches, keeping its index. When no id matches or
     * the list is unset, nothing is added.
     */
    public void updatePromotion(Promotion2 promotion) {
        if (promotions == null)
        {
            return;
        }
        for (int i = 0; i < promotions.size(); i++) {
            if (promotions.get(i).getPromotionId() == promotion.getPromotionId()) {
                promotions.set(i, promotion);
                break;
            }
        }
    }

    public void setPromotions(ArrayList<Promotion2> promotions) {
        // Keeps the caller's list object itself, so later changes to it and updatePromotion's
        // writes are seen on both sides.
        this.promotions = promotions;
    }

    public void setSurveys(List<ConfigHolder> surveys) {
        this.surveys = surveys;

    }

    public ArrayList<Promotion2> getPromotions() {
        return promotions;
    }

    public void setRules(ArrayList<CampaignItem> rules) {
        this.rules = rules;
    }

    public void setQuestions(List<ScreenItem> questions) {
        this.questions = questions;
    }

    public List<ConfigHolder> getSurveys() {
        return surveys;
    }

    public void setAnswers(List<ScreenItem> answers) {
        this.answers = answers;
    }

    public List<ScreenItem> getQuestions() {
        return questions;
    }

    public List<ScreenItem> getAnswers() {
        return answers;
    }

    public ArrayList<CampaignItem> getRules() {
        return rules;
    }
}
