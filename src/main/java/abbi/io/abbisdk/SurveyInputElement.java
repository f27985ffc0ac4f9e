/*
 * Holds one survey input's settings: they are read from JSON in the constructor and written back
 * by toJson on top of the base element's fields, along with a runtime tag that is never read from
 * or written to JSON.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class SurveyInputElement extends BaseSurveyElement {

    private Object tag;
    private String inputType;
    private String placeholder;
    private int minOptions;
    private int maxOptions;
    private String ratingType;
    public SurveyInputElement(JSONObject jsonObject,long parent) {
        super(jsonObject,parent);
        // optString and optInt give "" and 0 for missing keys, so an absent minOptions or
        // maxOptions reads as 0; the two are not checked against each other.
        this.inputType = jsonObject.optString("inputType");
        this.placeholder = jsonObject.optString("placeholder");
        this.minOptions = jsonObject.optInt("minOptions");
        this.maxOptions = jsonObject.optInt("maxOptions");
        this.ratingType = jsonObject.optString("ratingType");
    }


    public String getInputType() {
        return inputType;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getRatingType() {
        return ratingType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getMinOptions() {
        return minOptions;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("inputType", inputType);
            json.put("placeholder", placeholder);
            json.put("minOptions", minOptions);
            json.put("maxOptions", maxOptions);
            json.put("ratingType", ratingType);
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
        return json;
    }

    public int getMaxOptions() {
        return maxOptions;
    }
    public Object getTag() {
        return tag;
    }



}
