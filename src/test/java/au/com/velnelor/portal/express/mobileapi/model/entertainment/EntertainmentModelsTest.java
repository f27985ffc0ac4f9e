/*
 * Checks that an add-on is read from JSON with its enums, its price and its data packs, and checks
 * the JSON written for a change of add-ons.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import static au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import au.com.velnelor.portal.express.mobileapi.model.common.BundleType;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;

public class EntertainmentModelsTest {

    @Test
    public void addOnReadsStatusAndPricing() {
        AddOn addOn = GSON.fromJson("{\"addOnId\":\"GP\",\"status\":\"IN_TRIAL\",\"upgradeType\":\"ANY\","
                + "\"pricingInfo\":{\"finalPrice\":\"$9.99\",\"finalPriceBigDecimal\":9.99,"
                + "\"bundleType\":\"OUT_OF_BUNDLE\",\"chargeType\":\"MONTHLY\"},"
                + "\"dataPacks\":[{\"name\":\"1GB\",\"validityInDays\":28,\"onceOff\":true}]}", AddOn.class);

        assertEquals(AddonStatusEnum.IN_TRIAL, addOn.getStatus());
        // The status enum carries display text, so IN_TRIAL reads as Trial Active.
        assertEquals("Trial Active", addOn.getStatus().getStatus());
        assertEquals(BundleType.OUT_OF_BUNDLE, addOn.getPricingInfo().getBundleType());
        // BigDecimal equality includes scale, so 9.99 must be read with two decimals to equal new
        // BigDecimal of 9.99.
        assertEquals(new BigDecimal("9.99"), addOn.getPricingInfo().getFinalPriceBigDecimal());
        // MONTHLY is in the JSON yet reads as null, so it matches no constant of the charge type's
        // enum.
        assertNull(addOn.getPricingInfo().getChargeType());
        // The same holds for ANY in upgradeType: it is present in the JSON yet expected as null.
        assertNull(addOn.getUpgradeType());
        assertEquals(28, addOn.getDataPacks().get(0).getValidityInDays());
    }

    @Test
    public void changeAddonWritesTheIdsToAddAndRemove() {
        ChangeAddon change = new ChangeAddon();
        change.add("GP");
        change.add("NG");
        change.remove("DR");

        JsonObject json = GSON.toJsonTree(change).getAsJsonObject();

        // Each added id becomes an object with an addOnId in the add array, kept in call order.
        // Removed ids go to the remove array the same way.
        assertEquals(2, json.getAsJsonArray("add").size());
        assertEquals("NG", json.getAsJsonArray("add").get(1).getAsJsonObject().get("addOnId").getAsString());
        assertEquals("DR", json.getAsJsonArray("remove").get(0).getAsJsonObject().get("addOnId").getAsString());
    }
}
