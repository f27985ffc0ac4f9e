/*
 * Serializable result of a card setup. The class assigns none of its fields itself, and only four
 * of its eight fields have getters: the interval, the masked PAN, the result code and the trace
 * id.
 */
package au.com.velnelor.express.moa.recharge.creditcard.model;

import java.io.Serializable;

public class MSCAppSetupResponse implements Serializable {

    private Integer autoRechargeInterval;
    private String autoRechargeStatus;
    private String emailAddress;
    private String maskedPan;
    private Integer nextRechargeAmount;
    private String nextRechargeDate;
    private String resultCode;
    private String traceID;

    public Integer getAutoRechargeInterval() {
        return autoRechargeInterval;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTraceID() {
        return traceID;
    }

}
