/*
 * Describes one recharge offer: its type, name, validity, included partition values, descriptions,
 * auto-recharge settings, add-on flags, ranking and promotion text. @EqualsAndHashCode(callSuper =
 * false) compares only this class's fields and ignores those inherited from VersionAwareContent.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Recharge Info.
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Recharge extends VersionAwareContent {
	private static final long serialVersionUID = -8789540306299605216L;

	private String vvType;
	private boolean voucherOnly;
	private String name;
	private String validFor;
	/**
	 * Both lists start empty rather than null, so a new instance returns usable lists.
	 */
	private List<RechargePartition> includedValues = new ArrayList<RechargePartition>();
	private List<String> descriptions = new ArrayList<String>();
	private AutoRecharge autoRecharge;
	private boolean addOn;
	private boolean addOnDisplay;
	private String subscriptionType;
	private String rechargeOption;
	private String ranking;
	private String caption;

	private String promotionId;
	private String promotionText;
	private String promotionSubText;
}
