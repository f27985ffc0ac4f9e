/*
 * A ScreenItem wrapping one CampaignData, set at construction and only read afterwards.
 */
package abbi.io.abbisdk;

public class ConfigHolder extends ScreenItem {
    private CampaignData config;

    public ConfigHolder(CampaignData config) {
        this.config = config;
    }

    public CampaignData getConfig() {
        return this.config;
    }
}
