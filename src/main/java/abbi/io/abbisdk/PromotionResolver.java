/*
 * Turns a link into the name of a registered promotion plus an asset path chosen by the
 * promotion's class. The id comes either from a SafeStartUrl parse or from the digits after
 * "promotion/". It is then looked up in PromotionRegistry, and the result is null when no id is
 * found or no promotion matches.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;

import android.text.TextUtils;

public class PromotionResolver {

    public static ResolvedPromotion resolvePromotion(String url) {
        // -1 marks that no id was found, and it skips the registry lookup below.
        long promotionId = -1;

        if (AppSetup.isSafeStartLink(url)) {
            // handle SwtID using SafeStartUrl class
            SafeStartUrl safeStartUrl = new SafeStartUrl(url);

            if (!TextUtils.isEmpty(safeStartUrl.getPromotionId())) {
                promotionId = Long.parseLong(safeStartUrl.getPromotionId());
            }
        } else if (AppSetup.isPromotionLink(url)) {
            // support for promotion URLs
            String[] parts = url.split("promotion/");
            if (parts.length > 1) {
                String token = parts[1];

                promotionId = Long.parseLong(token);
            }
        }

        // Stays null when the class is null or matches none of the cases below, and the result is
        // still returned with a null type.
        String type = null;
        if (promotionId != -1) {
            Promotion2 promotion = PromotionRegistry.getInstance().findPromotionById(promotionId);
            if (null != promotion) {

                if (null != promotion.getCls()) {
                    switch (promotion.getCls()) {
                        case PROMOTION:
                            type = ImageAssets.connectedShoutoutPath;
                            break;
                        case WALKTHROUGH:
                            type = ImageAssets.connectedWtPath;
                            break;
                        case SWT:
                            type = ImageAssets.connectedSwtPath;
                            break;
                        case NATIVE_SURVEY:
                        case SURVEY:
                            type = ImageAssets.connectedSurveyPath;
                            break;
                        case LAUNCHER:
                            type = ImageAssets.connectedLauncherPath;
                            break;
                    }
                }

                return new ResolvedPromotion(promotion.getName(), type);
            }
        }

        return null;
    }

    public static class ResolvedPromotion {
        /**
         * Defaults to empty, so getName never returns null, even for a promotion without a name.
         */
        private String name = "";
        private String type;

        public ResolvedPromotion(String name, String type) {
            if (null != name) {
                this.name = name;
            }
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
