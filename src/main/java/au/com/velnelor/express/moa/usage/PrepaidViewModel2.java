package au.com.velnelor.express.moa.usage;

import au.com.velnelor.express.moa.landing.BaseLandingFragment;

import java.io.Serializable;

/**
 * View model type for PrepaidBalanceFragment; it adds nothing to its base.
 */
public class PrepaidViewModel2 extends BaseLandingFragment<Serializable> {
}
