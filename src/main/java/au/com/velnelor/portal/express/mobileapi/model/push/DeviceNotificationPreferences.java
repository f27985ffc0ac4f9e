/*
 * Holds one device's push notification settings: service and device identifiers, its token, OS and
 * origin type, plus an ordered list of per-channel preferences appended through
 * addNotificationPreference. Equality and hashing cover all six fields, comparing strings and the
 * list null-safely and the enums by identity, so two instances match only when their preference
 * lists match element by element in the same order.
 */
package au.com.velnelor.portal.express.mobileapi.model.push;

import au.com.velnelor.portal.express.mobileapi.model.common.DeviceOriginType;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.OSType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceNotificationPreferences implements Serializable {

	/**
	 * Starts as an empty list so preferences can be appended without a null check; because List
	 * equality is positional, the order of appends affects equals and hashCode.
	 */
	private List<NotificationPreference> deviceDataList = new ArrayList<NotificationPreference>();
	private String serviceId;
	private String deviceUUID;
	private String deviceToken;
	private OSType osType;
	private DeviceOriginType deviceType;

	/**
	 * This method is used to diff nullable objects
	 */
	private boolean isDifferent(final Object a, final Object b) {
		// Two nulls count as equal and one null as different; a.equals is consulted only when both
		// sides are present.
		if (a == null && b == null) {
			return false;
		}
		if (a != null && b != null) {
			return !a.equals(b);
		}
		return true;
	}

	public void addNotificationPreference(final NotificationPreference data) {
		deviceDataList.add(data);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;

		final DeviceNotificationPreferences that = (DeviceNotificationPreferences) obj;

		if (isDifferent(this.deviceDataList, that.deviceDataList)) {
			return false;
		}
		if (isDifferent(this.serviceId, that.serviceId)) {
			return false;
		}
		if (isDifferent(this.deviceUUID, that.deviceUUID)) {
			return false;
		}
		if (isDifferent(this.deviceToken, that.deviceToken)) {
			return false;
		}
		// Enum constants are singletons, so an identity test is enough and handles null.
		if (this.osType != that.osType) {
			return false;
		}
		if (this.deviceType != that.deviceType) {
			return false;
		}
		return true;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	@Override
	public int hashCode() {
		// Mixes the same six fields that equals compares, using 31 as the multiplier, so equal
		// instances hash alike; a null field contributes 0.
		int result = deviceDataList != null ? deviceDataList.hashCode() : 0;
		result = 31 * result + (serviceId != null ? serviceId.hashCode() : 0);
		result = 31 * result + (deviceUUID != null ? deviceUUID.hashCode() : 0);
		result = 31 * result + (deviceToken != null ? deviceToken.hashCode() : 0);
		result = 31 * result + (osType != null ? osType.hashCode() : 0);
		result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
		return result;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setDeviceType(DeviceOriginType deviceType) {
		this.deviceType = deviceType;
	}

	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	public void setOsType(OSType osType) {
		this.osType = osType;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public String toString() {
		// Arrays.toString renders each preference through NotificationPreference.toString.
		return "List [notificationPreference=" + Arrays.toString(deviceDataList.toArray()) + ",deviceUUID=" + deviceUUID
				+ ",deviceToken=" + deviceToken + ",osType=" + osType + ",deviceType=" + deviceType + "]";
	}

}
