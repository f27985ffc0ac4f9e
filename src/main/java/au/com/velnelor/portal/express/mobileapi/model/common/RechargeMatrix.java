/*
 * Groups the recharge offers for one product and category: keys, offer lists mapped by key,
 * recharge levels and low-data auto-recharge options, with getters only.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Recharge Matrix.
 *
 */
@Getter
public class RechargeMatrix implements Serializable {
	private static final long serialVersionUID = 4294143512915074557L;

	private String productId;
	private String category;
	private String categoryId;
	private boolean rollover;
	/**
	 * Collections start empty, not null, and only getters exist, so callers add to the objects the
	 * getters return.
	 */
	private List<String> keys = new ArrayList<String>();

	/**
	 * A HashMap, so iterating it gives no defined key order; look lists up by key.
	 */
	private Map<String, List<Recharge>> availableAmounts = new HashMap<String, List<Recharge>>();

	private List<RechargeLevels> levels = new ArrayList<RechargeLevels>();

	/* Low Data Auto Recharge Options */
	private List<DataAddOn> lowDataAutoRechargeOptions = new ArrayList<DataAddOn>();
}
