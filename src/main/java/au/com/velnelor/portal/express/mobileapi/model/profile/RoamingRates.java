package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * RoamingRates POJO to hold roaming information.
 */
public class RoamingRates  implements Serializable{ 
	/** The serial version UID. */
	private static final long serialVersionUID = -6229637658094768362L;

	/** Contains all list of Country roaming rates. */
	private List<Country> countryList;
	
	/** Contain list of zones . */
	private List<Zone> zoneList;

	/**
	 * Gets the country list.
	 *
	 * @return the countryList
	 */
	public List<Country> getCountryList() {
		// May be null: the field has no initialiser, and an empty list and an absent one are
		// different states.
		return countryList;
	}

	/**
	 * Gets the zone list.
	 *
	 * @return the zoneList
	 */
	public List<Zone> getZoneList() {
		// This class has no setter for zones, so the list stays null unless it is filled some
		// other way.
		return zoneList;
	}

	/**
	 * Sets the country list.
	 *
	 * @param countryList the countryList
	 */
	public void setCountryList(List<Country> countryList) {
		// Stores the caller's list by reference; later changes to that list show through this
		// object.
		this.countryList = countryList;
	}
	
	/**
	 * Inner POJO of RoamingRates
	 */
	public static class RoamingPass implements Serializable {
		/** The serial version UID. */
		private static final long serialVersionUID = 1332229260173465630L;
		
		/** Associated country's voice allowance. */
		private String voiceAllowance;
		
		/** Associated country's data allowance. */
		private String dataAllowance;
		
		/** Associated country's sms allowance. */
		private String smsAllowance;
		
		/** Associated country's cost. */
		private String rate;

		/**
		 * Gets the voice allowance of roaming pass.
		 *
		 * @return the voice allowance
		 */
		public String getVoiceAllowance() {
			// RoamingPass holds a zone's pass allowances as text; none is parsed into a number.
			return voiceAllowance;
		}

		/**
		 * Gets the data allowance of roaming pass.
		 *
		 * @return the dataAllowance
		 */
		public String getDataAllowance() {
			return dataAllowance;
		}

		/**
		 * Gets the SMS allowance of roaming pass.
		 *
		 * @return the smsAllowance
		 */
		public String getSmsAllowance() {
			return smsAllowance;
		}

		/**
		 * Gets the cost of roaming pass.
		 *
		 * @return the rate
		 */
		public String getRate() {
			// Rate is a display string, not a numeric amount.
			return rate;
		}
	}
	
	/**
	 * Country POJO of RoamingRates
	 */
	public static class Country implements Serializable {
		/** The serial version UID. */
		private static final long serialVersionUID = -1790487166553080894L;
		
		/** Associated country. */
		private String country;
		
		/** Alias names of the country. */
		private Set<String> aliasList;
		
		/** Zone number of the country. */
		private String zoneNumber;
		
		/** The network. */
		private String network;
		
		/** Note symbol of the country. */
		private String noteSymbol;
		
		/** Indicate whether the associated country is dataRoamingAvailable. */
		private Boolean dataRoaming;
		
		/** Indicate whether the associated country is roamingPassEligible. */
		private Boolean roamingPass;
		
		/** Iso code. */
		private String isoCode;

		/**
		 * Gets the country.
		 *
		 * @return the country
		 */
		public String getCountry() {
			return this.country;
		}

		/**
		 * Sets the country.
		 *
		 * @param country the country
		 */
		public void setCountry(String country) {
			this.country = country;
		}
		
		/**
		 * Gets the alias list.
		 *
		 * @return the aliasList
		 */
		public Set<String> getAliasList() {
			// A set, so each alias appears once; the field may be null.
			return aliasList;
		}

		/**
		 * Gets the zone number.
		 *
		 * @return the zoneNumber
		 */
		public String getZoneNumber() {
			// Matches a Zone by its zoneNumber, which is also a String, so compare with equals,
			// not ==.
			return zoneNumber;
		}

		/**
		 * Gets the network.
		 *
		 * @return the network
		 */
		public String getNetwork() {
			return network;
		}

		/**
		 * Gets the data roaming flag.
		 *
		 * @return the dataRoaming
		 */
		public Boolean getDataRoaming() {
			// A Boolean, not boolean: null means unknown and throws NullPointerException if
			// unboxed into an if or a boolean variable.
			return dataRoaming;
		}

		/**
		 * Gets the roaming pass flag.
		 *
		 * @return the roamingPass
		 */
		public Boolean getRoamingPass() {
			// Only a flag here, unlike Zone.getRoamingPass, which returns the pass details; same
			// null caution as getDataRoaming.
			return roamingPass;
		}
	}
	
	/**
	 * POJO for each zone information of RoamingRates
	 */
	public static class Zone implements Serializable {
		/** The serial version UID. */
		private static final long serialVersionUID = -6085570071452707970L;
		
		/** The zone number. */
		private String zoneNumber;
		
		/** The connection charge. */
		private String connectionCharge;
		
		/** The voice calls same country. */
		private String voiceCallsSameCountry;
		
		/** The voice calls outside country. */
		private String voiceCallsOutsideCountry;
		
		/** The gprs data. */
		private String gprsData;
		
		/** The video calls same country. */
		private String videoCallsSameCountry;
		
		/** The video calls outside country. */
		private String videoCallsOutsideCountry;
		
		/** The sms to au number. */
		private String smsToAuNumber;
		
		/** The sms to non au number. */
		private String smsToNonAuNumber;
		
		/** The mms to au number. */
		private String mmsToAuNumber;
		
		/** The mms to non au number. */
		private String mmsToNonAuNumber;
		
		/** The to receive mms. */
		private String toReceiveMMS;
		
		/** The receive voice calls. */
		private String receiveVoiceCalls;
		
		/** The receive video calls. */
		private String receiveVideoCalls;
		
		/** The customer care calls. */
		private String callVelnelorCare;
		
		/** The roaming pass. */
		private RoamingPass roamingPass;

		/**
		 * Gets the gprs data.
		 *
		 * @return the gprs data
		 */
		public String getGprsData() {
			// Every charge in a zone is held as text; callers must parse before doing arithmetic.
			return gprsData;
		}

		/**
		 * Gets the mms to au number.
		 *
		 * @return the mms to au number
		 */
		public String getMmsToAuNumber() {
			return mmsToAuNumber;
		}

		/**
		 * Gets the mms to non-au number.
		 *
		 * @return the mms to non-au number
		 */
		public String getMmsToNonAuNumber() {
			return mmsToNonAuNumber;
		}

		/**
		 * Gets the receive voice calls.
		 *
		 * @return the receive voice calls
		 */
		public String getReceiveVoiceCalls() {
			return receiveVoiceCalls;
		}

		/**
		 * Gets the roaming pass.
		 *
		 * @return the roamingPass
		 */
		public RoamingPass getRoamingPass() {
			// Pass details for this zone; null when none were populated, so check before reading
			// allowances.
			return roamingPass;
		}

		/**
		 * Gets the sms to non-au number.
		 *
		 * @return the sms to non-au number
		 */
		public String getSmsToNonAuNumber() {
			return smsToNonAuNumber;
		}

		/**
		 * Gets the to receive mms.
		 *
		 * @return the to receive mms
		 */
		public String getToReceiveMMS() {
			return toReceiveMMS;
		}

		/**
		 * Gets the zone number.
		 *
		 * @return the zone number
		 */
		public String getZoneNumber() {
			return zoneNumber;
		}	
		
		
	}
}
