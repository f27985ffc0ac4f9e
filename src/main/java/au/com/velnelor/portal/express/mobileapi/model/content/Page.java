/*
 * Content page model built on VersionAwareContent that carries display, targeting, offer and media
 * fields for one page. It exposes getters for most of its text fields, and its only setters are
 * for the image description and the index. Pages implement Comparable on their index, so a list of
 * pages can be sorted into ascending index order with the standard collection sort.
 */
package au.com.velnelor.portal.express.mobileapi.model.content;

import au.com.velnelor.portal.express.mobileapi.model.common.VersionAwareContent;

import java.io.Serializable;
import java.util.Map;

public class Page extends VersionAwareContent implements Comparable<Page>{

	/**
	 * Because this class is a non-static inner class, each TargetArea instance holds a hidden
	 * reference to the Page that created it. It can therefore only be constructed through an
	 * existing Page instance.
	 */
	public class TargetArea implements Serializable {
		private static final long serialVersionUID = 1L;
		private int left;
		private int top;
		private int right;
		private int bottom;

	}

	/** serialVersionUID */
	private static final long serialVersionUID = 2L;

	private String targetContentUrl;

	private String targetScreen;

	private String targetUrl;
	private String videoUrl;

	private String description;
	private String imageUrl;
	private String swipeDate;
	private String acceptButtonLabel;

	/**
	 * A new page reports "read" from getStatus until this field is given another value.
	 */
	private String status = "read";

	private String lobSubType;
	private String displaySection;

	private TargetArea targetArea;

	private String expiryDate;

	private String targetText;

	/**
	 * The index is the only value compareTo looks at, so it decides where a page falls when pages
	 * are sorted.
	 */
	private int index;

	private String offerId;

	private String offerCommonName;

	private String videoText;

	private String videoDescription;

	private String imageText;

	private String imageDescription;

	private Map<String, Object> pageProperties;

	private boolean invalidPage;

	private String imageLocation;

	private String androidImageUrl;

	private String iosImageUrl;


	public String getAcceptButtonLabel() {
		return acceptButtonLabel;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplaySection() {
		return displaySection;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getImageDescription() {
		return imageDescription;
	}

	public String getImageText() {
		return imageText;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getIndex() {
		return index;
	}

	public String getOfferCommonName() {
		return offerCommonName;
	}

	public String getOfferId() {
		return offerId;
	}

	public String getStatus() {
		return status;
	}

	public String getTargetContentUrl() {
		return targetContentUrl;
	}

	public String getTargetScreen() {
		return targetScreen;
	}

	public String getTargetText() {
		return targetText;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setImageDescription(String imageDescription) {
		this.imageDescription = imageDescription;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Pages are ordered by ascending index. For example, index 2 against index 5 returns -1, and 5
	 * against 2 returns 1. Branches are used instead of subtraction, so extreme int values cannot
	 * overflow the result. A null argument returns 1, which ranks this page after null. Two pages
	 * with the same index compare as 0 even if every other field differs, so a sorted set keeps
	 * only one of them.
	 */
	@Override
	public int compareTo(Page otherPage) {
		if(otherPage == null) {
			return 1;
		}else if(this.index < otherPage.index) {
			return -1;
		}else if(this.index == otherPage.index) {
			return 0;
		}else{
			return 1;
		}

	}

}
