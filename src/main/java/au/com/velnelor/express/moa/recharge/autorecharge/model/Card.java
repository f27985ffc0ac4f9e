/*
 * Serializable value holding raw card entry fields (expiry month and year, number, name, security
 * code), all strings set once in the constructor and never checked for format.
 */
package au.com.velnelor.express.moa.recharge.autorecharge.model;

import java.io.Serializable;

public class Card implements Serializable {

    private String expiryMonth;
    private String expiryYear;
    private String number;
    private String name;
    private String securityCode;


    public Card(String expiryMonth, String expiryYear, String number, String name, String securityCode) {
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.number = number;
        this.name = name;
        this.securityCode = securityCode;
    }
}
