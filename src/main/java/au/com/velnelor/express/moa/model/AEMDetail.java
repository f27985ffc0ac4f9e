/*
 * Holds the text and image fields of one content item: call-to-action label, target type and
 * target value, header, body, screen title, terms and conditions, and image path and alt text. It
 * implements Serializable, so it can be stored in a Bundle or written with Java serialization.
 */
package au.com.velnelor.express.moa.model;

import java.io.Serializable;

public class AEMDetail implements Serializable {
    private String ctaLabel;
    private String imagePath;
    private String imageOverlayText;
    private String imageAltText;
    private String ctaTargetValue;
    private String ctaTargetType;
    private String headerText;
    private String bodyText;
    private String screenTitle;
    private String personalisationText;
    private String termsAndConditions;
    private String campaignId;
    private String cid;

    public String getBodyText() {
        return bodyText;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public String getCtaTargetType() {
        return ctaTargetType;
    }

    public String getCtaTargetValue() {
        return ctaTargetValue;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getImageAltText() {
        return imageAltText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * imagePath is the only field with a setter, so it is the one field callers can replace after
     * the object has been filled in.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
