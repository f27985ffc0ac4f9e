/*
 * Pairs a level label with its included partition values; only getters are generated and the list
 * is not initialised, so a new instance returns null for both.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * Recharge Levels.
 *
 */
@Getter
public class RechargeLevels implements Serializable {
	private static final long serialVersionUID = 4831197938018014630L;

	private String level;

	private List<RechargePartition> includedValues;
}
