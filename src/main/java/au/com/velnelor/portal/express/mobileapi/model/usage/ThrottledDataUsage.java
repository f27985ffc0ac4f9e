/*
 * Adds two nullable throttling flags to IncludedData. The generated equals and hashCode also
 * include the superclass's result, and unknown JSON properties are ignored when reading rather
 * than causing an error.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThrottledDataUsage extends IncludedData {

  private static final long serialVersionUID = 8224891283062343356L;

  private Boolean throttleUsageTier;

  private Boolean throttlingIndicator;

}
