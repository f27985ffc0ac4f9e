/*
 * Serializable holder for one travel pack, filled by TravelPackActivity.buildTravelPack from the
 * chosen bolton and date and passed to the confirm screen; when a pack is loaded, its bolton list
 * and available dates are read from it instead.
 */
package au.com.velnelor.express.moa.roaming.travelpack;

import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingAvailableDate;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingBoltonList;

import java.io.Serializable;

public class TravelPack implements Serializable {

    /**
     * Read together with roamingAvailableDates; onTravelPackLoaded binds nothing unless both are
     * non-null.
     */
    private RoamingBoltonList boltonList;
    private RoamingAvailableDate[] roamingAvailableDates;
    /**
     * Taken from Service.getServiceId when the pack is built.
     */
    private String serviceId;
    private String cost;
    private String duration;
    /**
     * Copied from the selected bolton, along with its duration and cost.
     */
    private String componentId;
    private String endDate;
    /**
     * Found by matching displayDate against the available dates ignoring case; stays null if no
     * date matches.
     */
    private String aestDate;
    /**
     * The label the user picked in the date spinner.
     */
    private String displayDate;
    /** The pack's order, shown on the confirm screen. */
    private String order;

    public String getAestDate() {
        return aestDate;
    }

    public RoamingBoltonList getBoltonList() {
        return boltonList;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getCost() {
        return cost;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public RoamingAvailableDate[] getRoamingAvailableDates() {
        return roamingAvailableDates;
    }

    public String getOrder() {
        return order;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setAestDate(String aestDate) {
        this.aestDate = aestDate;
    }

    public void setBoltonList(RoamingBoltonList boltonList) {
        this.boltonList = boltonList;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRoamingAvailableDates(RoamingAvailableDate[] roamingAvailableDates) {
        this.roamingAvailableDates = roamingAvailableDates;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
