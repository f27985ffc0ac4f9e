package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

/**
 * Favourite Service
 * 
 */
@SuppressWarnings("serial")
public class FavouriteService implements Serializable {
	private static final long serialVersionUID = -8092195431689508486L;
	/**
	 * Loggedin UserId
	 */
	private String ownerServiceId;
	/**
	 * Favourite Service/Mobile Number
	 */
	private String serviceId;
	/** Unique Identifier */
	private Long favouriteId;
	/**
	 * Nick Name
	 */
	private String nickName;

	/**
	 * @return the nickName
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * @return the ownerServiceId
	 */
	public String getOwnerServiceId() {
		return ownerServiceId;
	}

	/**
	 * @return the favouriteId
	 */
	public Long getFavouriteId() {
		return favouriteId;
	}

	/**
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param favouriteId
	 *            the favouriteId to set
	 */
	public void setFavouriteId(Long favouriteId) {
		this.favouriteId = favouriteId;
	}

	/**
	 * @param nickName
	 *            the nickName to set
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * @param ownerServiceId
	 *            the ownerServiceId to set
	 */
	public void setOwnerServiceId(String ownerServiceId) {
		this.ownerServiceId = ownerServiceId;
	}

	/**
	 * @param serviceId
	 *            the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	
	/**
	 * Identity is the owner and service id pair only; favouriteId and nickName are ignored, so two
	 * records for the same pair are equal and collapse into one in a HashSet.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so a subclass instance never equals a FavouriteService.
		if (getClass() != obj.getClass())
			return false;
		FavouriteService other = (FavouriteService) obj;
		if (ownerServiceId == null) {
			if (other.ownerServiceId != null)
				return false;
		} else if (!ownerServiceId.equals(other.ownerServiceId))
			return false;
		if (serviceId == null) {
			if (other.serviceId != null)
				return false;
		} else if (!serviceId.equals(other.serviceId))
			return false;
		return true;
	}
	
	/**
	 * Must use exactly the fields equals uses so equal objects hash alike; two null ids give 31 *
	 * (31 * 1 + 0) + 0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ownerServiceId == null) ? 0 : ownerServiceId.hashCode());
		result = prime * result + ((serviceId == null) ? 0 : serviceId.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		// favouriteId is left out of the text.
		return String.format(
				"FavouriteService [ownerServiceId=%s, serviceId=%s, nickName=%s]",
				ownerServiceId,serviceId,nickName);
	}
	
	
}
