/*
 * Shared tier usage details extended with this device's own usage and pagination info; the equals
 * and hashCode from Lombok's @Data cover only these two added fields, not inherited ones.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import au.com.velnelor.portal.express.mobileapi.model.common.PaginatedInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.SharedTierDataUsageDetails;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaginatedSharedTierDataUsageDetails extends SharedTierDataUsageDetails {

	private static final long serialVersionUID = 3526968018327337842L;

	private SharedDataUsage thisDevice;
	
	private PaginatedInfo paginatedInfo;
}
