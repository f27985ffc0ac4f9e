/*
 * Enumerates four sections, each bound to six int values. The constructor stores these values and
 * the getters hand them out unchanged; every constant's values are fixed except the PERKS header.
 */
package au.com.velnelor.express.moa.model;

import app.featureflags.FeatureFlags;

public enum ForYouSections {
    /**
     * CAROUSEL passes 0 as its screenName, so getScreenName returns 0 for it. CAROUSEL and
     * ENTERTAINMENT share the same title value.
     */
    CAROUSEL(2131956327,
            2131953047,
            2131953384,
            0,
            2131953372,
            2131957521
    ),

    ENTERTAINMENT(2131954446,
            2131953047,
            2131953394,
            2131957585,
            2131953373,
            2131957522),

    OFFERS(2131954450,
            2131956208,
            2131953438,
            2131957758,
            2131953374,
            2131957523),

    /**
     * FeatureFlags.isCovidPerksOn() is read once, when the enum class is initialised. A later
     * change to the flag does not alter the header value PERKS has already stored.
     */
    PERKS(FeatureFlags.isCovidPerksOn() ? 2131954452 : 2131954451,
            2131956618,
            2131953450,
            2131957762,
            2131953375,
            2131957524);

    private int header;

    private int title;

    private int category;

    private int screenName;

    private int aemCategory;

    private int aemScreenName;

    ForYouSections(int header, int title, int category, int screenName, int aemCategory, int aemScreenName) {
        this.header = header;
        this.title = title;
        this.category = category;
        this.screenName = screenName;
        this.aemCategory = aemCategory;
        this.aemScreenName = aemScreenName;
    }

    public int getAemCategory() {
        return aemCategory;
    }

    public int getAemScreenName() {
        return aemScreenName;
    }

    public int getCategory() {
        return category;
    }

    public int getScreenName() {
        return screenName;
    }

    public int getTitle() {
        return title;
    }
}
