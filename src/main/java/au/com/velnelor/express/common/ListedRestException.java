package au.com.velnelor.express.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body that lists its errors: {"Errors": {"Error": [{"Code": 400, "Message": "..."}]}}.
 * Factory.toRestException uses the first item.
 */
public class ListedRestException {

    @SerializedName("Errors")
    private Errors errors;

    public Errors getErrors() {
        return errors;
    }

    public static class Errors {

        @SerializedName("Error")
        private List<ListedRestExceptionError> items;

        public List<ListedRestExceptionError> getItems() {
            return items;
        }
    }
}
