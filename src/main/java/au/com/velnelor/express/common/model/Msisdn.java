package au.com.velnelor.express.common.model;

import java.io.Serializable;

/**
 * The mobile number that header enrichment found for the data connection.
 */
public class Msisdn implements Serializable {

    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }
}
