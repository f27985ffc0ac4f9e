package abbi.io.abbisdk;

import org.json.JSONObject;

import java.util.List;

/**
 * A survey question: a group whose widgets are its options. It keeps the answer its input gives.
 */
public class BaseSurveyElement extends WidgetGroup {
    private final boolean mandatory;
    private final String rateType;
    private final int rateScale;
    private final int rateLabels;
    private Object value;

    public BaseSurveyElement(JSONObject json, long promotionId) {
        super(json, promotionId);
        mandatory = json.optBoolean("mandatory", false);
        rateType = json.optString("rateType", "stars");
        rateScale = json.optInt("rateScale", 5);
        rateLabels = json.optInt("rateLabels", 0);
    }

    public List<Widget> getOptions() {
        return getWidgets();
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getRateType() {
        return rateType;
    }

    public int getRateScale() {
        return rateScale;
    }

    public int getRateLabels() {
        return rateLabels;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Called by the input when the user changes the answer.
     */
    public void onValueChanged(Object value) {
        this.value = value;
    }
}
