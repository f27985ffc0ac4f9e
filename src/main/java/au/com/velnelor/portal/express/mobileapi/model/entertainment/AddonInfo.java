/*
 * Holds the display content for an add-on page: name, fine print, tag, status, tab and page
 * titles, upgrade options, bundled apps and footer text. Lombok generates its getters and setters,
 * and the version bounds come from VersionAwareContent.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import au.com.velnelor.portal.express.mobileapi.model.common.VersionAwareContent;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Addon Info Object class
 */
@Getter
@Setter
public class AddonInfo extends VersionAwareContent {

    private static final long serialVersionUID = -432365755652287208L;

    private String name;
    private String finePrint;
    private AddOnTag tag;
    private String description;
    private String info;
    private String url;
    private AddonStatusEnum status;
    private String tabTitle;
    private String pageTitle;
    private String pageSubTitle;
    private List<UpgradeInfo> upgradeInfo;
    private List<EntertainmentAppV2> apps;
    private String footerTitle;
    private String footerInfo;

    /**
     * Lists every field declared here plus the inherited versionFrom and versionTo, read directly
     * from the parent. Values up to url appear in quotes and later ones do not.
     */
    @Override
    public String toString() {
        return "AddonInfo{name='" + name + "', finePrint='" + finePrint + "', tag=" + tag + ", description='"
                + description + "', info='" + info + "', url='" + url + "', status=" + status + ", tabTitle=" + tabTitle
                + ", pageTitle=" + pageTitle + ", pageSubTitle=" + pageSubTitle + ", upgradeInfo=" + upgradeInfo
                + ", apps=" + apps + ", footerTitle=" + footerTitle + ", footerInfo=" + footerInfo + ", versionFrom="
                + versionFrom + ", versionTo=" + versionTo + "}";
    }
}
