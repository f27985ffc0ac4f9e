/*
 * Holds a fetched roaming bolton list and a separate loaded flag. Setting the list does not set
 * the flag; only markLoaded turns it on, and nothing here turns it off again.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;

class TravelPackBoltons {

    private RoamingBoltonList boltonList;

    private boolean loaded;

    public RoamingBoltonList getBoltonList() {
        return boltonList;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setBoltonList(RoamingBoltonList boltonList) {
        this.boltonList = boltonList;
    }

    public void markLoaded() {
        loaded = true;
    }
}
