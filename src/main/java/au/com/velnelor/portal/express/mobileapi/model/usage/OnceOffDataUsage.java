/*
 * A BoltOn subtype whose Lombok equals and hashCode include the superclass's, and whose JSON
 * reading ignores unknown properties.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OnceOffDataUsage extends BoltOn {

}
