/*
 * Read-only serializable holder for an upgrade offer's link, title, text and type. No setter or
 * constructor sets the fields, so they stay null unless filled by reflection or deserialization.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

public class UpgradeInfo implements Serializable
{
	private static final long serialVersionUID = -293332475712287208L;
	
	private String upgradeUrl;

	private String upgradeTitle;
	private String upgradeText;
    private UpgradeTypeEnum upgradeType;
	
    public String getUpgradeText()
    {
        return upgradeText;
    }
    
	public String getUpgradeTitle()
	{
		return upgradeTitle;
	}
	
	public UpgradeTypeEnum getUpgradeType()
	{
		return upgradeType;
	}
	
	public String getUpgradeUrl()
	{
		return upgradeUrl;
	}
	
	/**
	 * The three strings are wrapped in single quotes but the enum is not; a null string prints as
	 * 'null' inside quotes.
	 */
	@Override
	public String toString() 
	{
		return "UpgradeInfo{" +
				"upgradeUrl='" + upgradeUrl + '\'' +
				", upgradeTitle='" + upgradeTitle + '\'' +
				", upgradeText='" + upgradeText + '\'' +
				", upgradeType=" + upgradeType +
				'}';
	}
}
