/*
 * Holds a multi-service profile and declares an Error subtype for an unauthorised account token.
 */
package au.com.velnelor.express.moa.landing;

import au.com.velnelor.express.general.ui.BaseViewModel;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;

public class MultiServiceViewModel extends BaseViewModel<MultiServiceProfile> {

    public class AccountTokenUnauthorizedError extends Error {

    }
}
