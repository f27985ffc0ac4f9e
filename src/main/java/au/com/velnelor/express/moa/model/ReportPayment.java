/*
 * Extends Result with an Action and a CallOn; both stay null until their setters are called.
 */
package au.com.velnelor.express.moa.model;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.moa.bill.Action;
import au.com.velnelor.express.moa.bill.CallOn;

public class ReportPayment extends Result {

    private Action action;
    private CallOn callOn;

    public Action getAction() {
        return action;
    }

    public CallOn getCallOn() {
        return callOn;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setCallOn(CallOn callOn) {
        this.callOn = callOn;
    }

    /**
     * Passes a null ResultType and an int 0 to Result, unlike the other constructor, which passes
     * a type and a heading string. The cast on the null argument fixes which Result constructor is
     * called.
     */
    protected ReportPayment() {
        super((Result.ResultType) null, 0);
    }

    /** The form ResultFragment.Builder creates its model with (result type and heading). */
    protected ReportPayment(Result.ResultType type, String heading) {
        super(type, heading);
    }
}
