package au.com.velnelor.express.moa.usage.model;

import java.util.List;

import au.com.velnelor.express.moa.model.DataValue;

/**
 * What the prepaid plan dialog shows: the intro text, each tier's name and description, and the
 * name of the tier in effect.
 */
public class PrepaidUsageModel {
    private String introText;
    private List<DataValue<String, String>> tierNameDescriptionList;
    private String currentDisplayTierName;

    public String getIntroText() {
        return introText;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public List<DataValue<String, String>> getTierNameDescriptionList() {
        return tierNameDescriptionList;
    }

    public void setTierNameDescriptionList(List<DataValue<String, String>> tierNameDescriptionList) {
        this.tierNameDescriptionList = tierNameDescriptionList;
    }

    public String getCurrentDisplayTierName() {
        return currentDisplayTierName;
    }

    public void setCurrentDisplayTierName(String currentDisplayTierName) {
        this.currentDisplayTierName = currentDisplayTierName;
    }
}
