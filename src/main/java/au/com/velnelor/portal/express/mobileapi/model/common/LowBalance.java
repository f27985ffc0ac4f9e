/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for a String low-balance
 * type and threshold.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class LowBalance implements Serializable {

    private static final long serialVersionUID = 636995046459141057L;

    private String lowBalanceType;

    private String threshold;

}
