/*
 * Carries data allowance and rollover figures with their expiries, all kept as unparsed strings.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over every field.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrepaidMyDataUsage implements Serializable {

  private static final long serialVersionUID = -268490923782667409L;

  private String dataValue;
  
  private String dataRollover;
  
  private String dataValueExpiry;
    
  private String dataRolloverExpiry;
  
  private String highWaterMark;
  
  private String value;

  private String expiry;

  /**
   * Primitive, so an unset value reads as 0 days.
   */
  private int daysRemaining;
  
  private int dataRollOverDaysRemaining;
  
  private Integer valuePercentageRemaining;
  
  private String expiryMessage;
}
