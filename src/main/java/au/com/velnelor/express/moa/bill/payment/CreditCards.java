/*
 * Serializable wrapper whose list Gson fills from the JSON key creditCardList; getList returns
 * null when that key was absent.
 */
package au.com.velnelor.express.moa.bill.payment;

import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CreditCards implements Serializable {
    @SerializedName("creditCardList")
    private List<CreditCard> list;

    public List<CreditCard> getList() {
        return list;
    }
}
