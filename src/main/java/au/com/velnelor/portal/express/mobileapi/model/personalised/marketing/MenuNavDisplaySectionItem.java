/*
 * One menu display section: a type string, a rank that defaults to 100, and its list of pages.
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

import au.com.velnelor.portal.express.mobileapi.model.content.Page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuNavDisplaySectionItem implements Serializable
{
	private static final long serialVersionUID = -1358472769495690343L;
	
	private int displaySectionRank = 100;
	private String type;
	
	/**
	 * Starts empty, and getPages returns this same list rather than a copy.
	 */
	private List<Page> pages = new ArrayList<Page>();
	
	public List<Page> getPages()
	{
		return pages;
	}
	
	public String getType()
	{
		return type;
	}
	
	@Override
	public String toString()
	{
		return "MenuNavDisplaySectionItem [displaySectionRank=" + displaySectionRank + ", type=" + type + ", pages=" + pages + "]";
	}
}
