/*
 * Amount and cost of data consumed, each a BigDecimal starting at zero, with units defaulting to
 * MB and $ respectively; callers read only the preformatted amount and cost display strings.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Represents an entity can consume data.
 */
public class DataUsage implements Serializable {

    private static final long serialVersionUID = 2461143998638128400L;

    private BigDecimal amount = BigDecimal.ZERO;

    private String amountUnit = "MB";

    private String amountDisplay;

    private String costUnit = "$";

    private BigDecimal cost = BigDecimal.ZERO;

    private String costDisplay;

    /**
     * @return the amountDisplay
     */
    public String getAmountDisplay() {
        return amountDisplay;
    }

    /**
     * @return the costDisplay
     */
    public String getCostDisplay() {
        return costDisplay;
    }

}
