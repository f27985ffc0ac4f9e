/*
 * Four String fields for a data add-on; Lombok generates getters, field-by-field equals and
 * hashCode, and toString, with no setters.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DataAddOn implements Serializable {



    private static final long serialVersionUID = -1174374714796077173L;

    private String amount;

    private String value;

    private String vvType;

    private String expiry;

}
