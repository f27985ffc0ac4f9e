/*
 * Charges for one service. It holds the service's id, name, ServiceCategory, type description,
 * plan variant, nickname and a bundle flag. Lombok generates its getters, toString, equals and
 * hashCode.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing.billdetails;

import au.com.velnelor.portal.express.mobileapi.model.billing.AbstractCharges;
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class ServiceChargeDetail extends AbstractCharges {

  private static final long serialVersionUID = 719546382538786018L;

  private String serviceId;
  private String serviceName;
  private ServiceCategory serviceCategory;
  private String serviceTypeDesc;
  private String planVariant;
  private String nickname;
  /**
   * For this primitive boolean, Lombok names the getter isBundle.
   */
  private boolean bundle;

}
