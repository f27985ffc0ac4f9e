/*
 * Holds one fixed-line order for display: product, number, status, active flag, an optional order
 * message and the list of order activities. It implements Serializable, so an order can be placed
 * in a Bundle or Intent. That only works if MessageClientData and the activity objects can also be
 * serialized.
 */
package au.com.velnelor.express.moa.tmo.fixed.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FixedOrderModel implements Serializable {

    private String productName;
    private String orderNumber;
    private Date orderPlacementDate;
    private Date orderActivationDate;
    private String status;
    private MessageClientData orderMessage;
    private boolean active;
    /**
     * Returned as the same list instance, so callers that modify it change this model.
     */
    private List<OrderActivityClientData> activities;
    private Date lastUpdated;

    public List<OrderActivityClientData> getActivities() {
        return activities;
    }

    public Date getOrderActivationDate() {
        return orderActivationDate;
    }

    public MessageClientData getOrderMessage() {
        return orderMessage;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }
}
