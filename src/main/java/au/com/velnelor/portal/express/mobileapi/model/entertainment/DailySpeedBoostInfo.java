/*
 * Carries the JSON view of a service's speed boost state: whether a speed pack is active, plan and
 * speed display names, network and location identifiers, and the boost bolt-ons. Unknown
 * properties are ignored, and Lombok supplies accessors and equality.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailySpeedBoostInfo implements Serializable {
    private static final long serialVersionUID = 5056356261334457501L;

    private Boolean speedPackActive;

    private String basePlanSpeed;

    private String currentSpeedDisplayName;

    private String typicalDownloadSpeedDisplay;

    private String typicalUploadSpeedDisplay;

    private String planName;

    /**
     * Lombok drops the is prefix for a primitive boolean, so the accessors are isUnlimitedDataPlan
     * and setUnlimitedDataPlan, and Jackson maps the property as unlimitedDataPlan.
     */
    private boolean isUnlimitedDataPlan;

    private Long startDateTime;

    private String serviceId;

    private String linkageId;

    private String networkTechnology;

    private String networkTechnologyType;

    private String locationId;

    /**
     * Elements are typed as Object, so Jackson fills them with generic maps, lists or scalar
     * values.
     */
    private List<Object> speedBoostBoltons;
}
