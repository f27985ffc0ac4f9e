/*
 * Carries a campaign id, its call-to-action text and id, and a UserData built from the raw JSON
 * and both attribute maps.
 */
package abbi.io.abbisdk.info;

import java.util.Map;

import org.json.JSONObject;

public class CampaignInfo2 {

    private String mCampaignId;
    private String mCampaignCtaId;
    private UserData mUserData;
    private String mCampaignCta;
    private Map<String, Object> mCampaignData;


    public CampaignInfo2(JSONObject data, String campaignCta, String campaignCtaId, String campaignId,
                        Map<String, Object> privateUserData, Map<String, Object> publicUserData) {

        mCampaignCta = campaignCta;
        mCampaignId = campaignId;
        mCampaignCtaId = campaignCtaId;
        // UserData takes the private map second and the public map third, so publicUserData
        // becomes its user attributes map.
        mUserData = new UserData(data, privateUserData, publicUserData);
    }

    public String getCampaignCta() {
        return mCampaignCta;
    }

    public String getCampaignCtaId() {
        return mCampaignCtaId;
    }
    public Map<String, Object> getCampaignData() {
        return mCampaignData;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public UserData getUserData() {
        return mUserData;
    }
}
