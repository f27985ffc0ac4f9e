/*
 * Checks the JSON written for a device's notification preferences. The preferences helper fills
 * the object in a fixed order: a marketing push entry, then a service push entry, then a service
 * SMS entry. At most one service entry is opted in, chosen by the channel name passed. The test
 * reads the entries back from deviceDataList by index, so it depends on that insertion order being
 * kept.
 */
package au.com.velnelor.portal.express.mobileapi.model.push;

import static au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON;
import static org.junit.Assert.assertEquals;

import au.com.velnelor.portal.express.mobileapi.model.common.DeviceOriginType;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType;

import com.google.gson.JsonObject;

import org.junit.Test;

public class NotificationPreferencesTest {

    /** Built as PushHelper builds the device's preferences: marketing push, then service push or SMS. */
    private static DeviceNotificationPreferences preferences(boolean marketing, String serviceChannel) {
        DeviceNotificationPreferences preferences = new DeviceNotificationPreferences();
        // The name is upper-cased before valueOf, so sms gives SMS. A name that matches no
        // constant throws IllegalArgumentException.
        NotificationChannel channel = NotificationChannel.valueOf(serviceChannel.toUpperCase());
        preferences.addNotificationPreference(preference(marketing, NotificationCategory.MARKETING, NotificationChannel.PUSH));
        // Service push is opted in only when the chosen channel is PUSH, and service SMS (next
        // line) only when it is SMS.
        preferences.addNotificationPreference(preference(channel == NotificationChannel.PUSH, NotificationCategory.SERVICE, NotificationChannel.PUSH));
        preferences.addNotificationPreference(preference(channel == NotificationChannel.SMS, NotificationCategory.SERVICE, NotificationChannel.SMS));
        preferences.setServiceId("0400000000");
        preferences.setDeviceType(DeviceOriginType.SMARTPHONE);
        preferences.setOsType(OSType.ANDROID);
        preferences.setDeviceToken("token");
        return preferences;
    }

    private static NotificationPreference preference(boolean optIn, NotificationCategory category, NotificationChannel channel) {
        NotificationPreference preference = new NotificationPreference();
        preference.setOptIn(optIn);
        preference.setCategory(category);
        preference.setChannel(channel);
        return preference;
    }

    @Test
    public void devicePreferencesAreWrittenWithEnumNames() {
        // Marketing is on and service goes by SMS. So entry 1, service push, must be off, and
        // entry 2, service SMS, must be on.
        JsonObject json = GSON.toJsonTree(preferences(true, "sms")).getAsJsonObject();

        // The test expects plain constant names for the device and OS types.
        assertEquals("SMARTPHONE", json.get("deviceType").getAsString());
        assertEquals("ANDROID", json.get("osType").getAsString());
        JsonObject servicePush = json.getAsJsonArray("deviceDataList").get(1).getAsJsonObject();
        assertEquals("SERVICE", servicePush.get("category").getAsString());
        assertEquals("PUSH", servicePush.get("channel").getAsString());
        assertEquals(false, servicePush.get("optIn").getAsBoolean());
        JsonObject serviceSms = json.getAsJsonArray("deviceDataList").get(2).getAsJsonObject();
        assertEquals("SMS", serviceSms.get("channel").getAsString());
        assertEquals(true, serviceSms.get("optIn").getAsBoolean());
    }

}
