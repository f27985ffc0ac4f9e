/*
 * Gson model of one error item, bound by its Code and Message JSON keys.
 */
package au.com.velnelor.express.common;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a ListedRestException.
 */
public class ListedRestExceptionError {

    /**
     * Stays 0 when the item has no Code key.
     */
    @SerializedName("Code")
    private int code;

    @SerializedName("Message")
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Null when the item has no Message key.
     */
    public String getErrorMessage() {
        return message;
    }
}
