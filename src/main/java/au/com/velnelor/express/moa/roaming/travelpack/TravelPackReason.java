package au.com.velnelor.express.moa.roaming.travelpack;

import androidx.annotation.StringRes;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;

/**
 * Why a travel pack can't be bought: a warning result with its title and message. Dismissing it
 * ends the travel pack screen.
 */
public class TravelPackReason extends ResultFragment {

    public static class Builder {
        private int title;
        private int message;

        public Builder withTitle(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder withMessage(@StringRes int message) {
            this.message = message;
            return this;
        }

        public TravelPackReason build() {
            ResultFragment.Builder<TravelPackReason, Result> builder = new ResultFragment.Builder<TravelPackReason, Result>(
                    TravelPackReason.class, Result.class, Result.ResultType.WARNING, AppUtils.getStringRes(title)) {
            };
            return builder.withContent(message).build2();
        }
    }
}
