/*
 * Two plan limit kinds, each holding its display label in limitType.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

public enum PlanLimit {
    UNLIMITED("Unlimited"), LIMITED("Limited");

    String limitType;

    private PlanLimit(String limitType) {
        this.limitType = limitType;
    }
}
