package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ProfileStore POJO to hold profile related information.
 */
public class ProfileStore implements Serializable {
	/** The serial version uid. */
	private static final long serialVersionUID = -270787452060511307L;

	/** Favourite Service List. */
	private List<FavouriteService> favouriteList;
	
	
	/**
	 * Instantiates a new profile store.
	 */
	public ProfileStore() {
		// Starts empty so a new store never returns null.
		this.favouriteList = new ArrayList<>();
	}

	/**
	 * Gets the favourite list.
	 * 
	 * @return favouriteList
	 */
	public List<FavouriteService> getFavouriteList() {
		// Returns the live list; callers adding to it change this store.
		return this.favouriteList;
	}
}
