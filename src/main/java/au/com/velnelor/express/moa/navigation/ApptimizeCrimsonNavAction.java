package au.com.velnelor.express.moa.navigation;

/**
 * The action of the recharge entries while crimson recharge is on (MenuRegistry): it carries no
 * target; MenuRegistry.navigate asks the activity to refresh the prepaid usage instead.
 */
public class ApptimizeCrimsonNavAction implements NavAction {
}
