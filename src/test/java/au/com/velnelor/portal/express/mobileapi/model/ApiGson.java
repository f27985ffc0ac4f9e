package au.com.velnelor.portal.express.mobileapi.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson that au.com.velnelor.express.common.retrofit.Factory hands the API's Retrofit
 * converters, rebuilt until that class compiles: its date format, no naming policy, no type
 * adapters. Factory also calls a scrambled builder method (.e()), left out until its real name is
 * known.
 */
public final class ApiGson {

    public static final Gson GSON = new GsonBuilder()
            .setDateFormat("MMM dd, yyyy hh:mm:ss a")
            .create();

    private ApiGson() {
    }
}
