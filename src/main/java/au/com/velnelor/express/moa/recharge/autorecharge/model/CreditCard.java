/*
 * Serializable wrapper holding a single Card, passed in through the constructor.
 */
package au.com.velnelor.express.moa.recharge.autorecharge.model;

import java.io.Serializable;

public class CreditCard implements Serializable  {

    private Card card;

    public CreditCard(Card card) {
        this.card = card;
    }
}
