/*
 * Tests for prepaid usage models read through the API's Gson. The first covers a tiered balance
 * with its data and voice tiers. The second covers a balance with no tier data at all, and expects
 * the getters to return empty or non-null parts rather than null. The third sorts plan partitions
 * with a TreeSet, so it relies on Partitions having a natural order by partition type.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import static au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class UsageModelsTest {

    @Test
    public void tieredPrepaidBalanceReadsItsTiers() {
        UnleashedPrepaidBalance balance = GSON.fromJson("{\"isTieredService\":true,"
                + "\"lastRefreshed\":\"Jan 31, 2024 09:15:00 AM\",\"planName\":\"Flex\","
                + "\"prepaidTiers\":{\"currentTier\":\"$10\",\"tierNames\":[\"$0\",\"$10\",\"$20\"],"
                + "\"isExtraTierEnabled\":true,"
                + "\"tierDataUsage\":{\"isFinal\":false,\"isRechargeRequired\":true,\"tiers\":["
                + "{\"tierName\":\"$10\",\"tierCharge\":\"10.00\",\"upperLimitDisplay\":\"5GB\"},"
                + "{\"tierName\":\"$20\",\"tierCharge\":\"20.00\",\"isExtraTier\":true,\"isUnlimited\":true}]},"
                + "\"tierVoiceUsage\":{\"isUnlimited\":true,\"tiers\":[{\"isUnlimited\":true}]}}}",
                UnleashedPrepaidBalance.class);

        assertTrue(balance.isTieredService());
        Calendar refreshed = Calendar.getInstance();
        refreshed.setTime(balance.getLastRefreshed());
        // 09:15:00 AM reads as HOUR_OF_DAY 9 under the hh and a pattern.
        assertEquals(9, refreshed.get(Calendar.HOUR_OF_DAY));
        assertEquals(31, refreshed.get(Calendar.DAY_OF_MONTH));

        UnleashedPrepaidTiers tiers = balance.getPrepaidTiers();
        assertEquals("$10", tiers.getCurrentTier());
        // Tier names keep their JSON order.
        assertEquals(Arrays.asList("$0", "$10", "$20"), tiers.getTierNames());
        assertTrue(tiers.isExtraTierEnabled());
        assertTrue(tiers.getTierDataUsage().isRechargeRequired());
        assertFalse(tiers.getTierDataUsage().isFinal());
        List<UsageTier> dataTiers = tiers.getTierDataUsage().getTiers();
        assertEquals("10.00", dataTiers.get(0).getTierCharge());
        assertEquals("5GB", dataTiers.get(0).getUpperLimitDisplay());
        // The first data tier has no isExtraTier key, and the test expects false for it.
        assertFalse(dataTiers.get(0).isExtraTier());
        assertTrue(dataTiers.get(1).isExtraTier());
        assertTrue(dataTiers.get(1).getIsUnlimited());
        assertTrue(tiers.getTierVoiceUsage().isUnlimited());
        assertTrue(tiers.getTierVoiceUsage().getTiers().get(0).getIsUnlimited());
        assertTrue(balance.toString(), balance.toString().contains("currentTier=$10"));
    }

    @Test
    public void balanceWithoutTiersStillHasEmptyParts() {
        // Only serviceId is given, so every nested part checked below is missing from the JSON.
        UnleashedPrepaidBalance balance = GSON.fromJson("{\"serviceId\":\"0400000000\"}", UnleashedPrepaidBalance.class);

        assertTrue(balance.getPrepaidTiers().getTierNames().isEmpty());
        assertTrue(balance.getPrepaidTiers().getTierDataUsage().getTiers().isEmpty());
        assertNotNull(balance.getPrepaidTiers().getTierVoiceUsage());
        // Each nested part is expected to exist, empty, so getters can be chained without null
        // checks.
        assertNotNull(balance.getMyCredit());
    }

    @Test
    public void planPartitionsSortDataBeforeTextMinutesAndMoney() {
        PrepaidBalance balance = GSON.fromJson("{\"planPartitions\":["
                + "{\"id\":\"1\",\"partitionType\":\"MONEY\"},{\"id\":\"2\",\"partitionType\":\"TEXT\"},"
                + "{\"id\":\"4\",\"partitionType\":\"MINUTES\"},{\"id\":\"36\",\"partitionType\":\"DATA\"},"
                + "{\"id\":\"3\",\"partitionType\":\"DATA\"}]}", PrepaidBalance.class);

        List<String> ids = new ArrayList<>();
        // TreeSet orders elements by compareTo and drops any element equal to one already in.
        // Getting all five ids back also shows that no two partitions compare equal.
        for (Partitions partition : new TreeSet<>(balance.getPlanPartitions())) {
            ids.add(partition.getId());
        }
        // The input order is MONEY, TEXT, MINUTES, DATA, DATA; the output is DATA first, then
        // TEXT, MINUTES and MONEY. Ids 3 and 36 are both DATA, and 3 comes before 36 within that
        // type.
        assertEquals(Arrays.asList("3", "36", "2", "4", "1"), ids);
    }
}
