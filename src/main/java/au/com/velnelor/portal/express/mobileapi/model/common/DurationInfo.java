package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Start date, expiry date and duration, each alongside its epoch or seconds
 * value.
 */
@Getter
@EqualsAndHashCode
@ToString
public class DurationInfo implements Serializable {

    private static final long serialVersionUID = -2364528698530693029L;

    private String startDate;

    /**
     * Epoch and seconds fields are boxed Longs, so they may be null. Nothing here keeps each one
     * consistent with its matching string.
     */
    private Long startDateEpoch;

    private String expiryDate;

    private Long expiryDateEpoch;

    private String duration;

    private Long durationInSeconds;

}
