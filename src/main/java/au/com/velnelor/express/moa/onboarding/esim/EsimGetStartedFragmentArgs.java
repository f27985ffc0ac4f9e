/*
 * Rebuilds the get-started screen's optional token from a navigation Bundle into a private map,
 * which the getter, equals, hashCode and toString read.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EsimGetStartedFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EsimGetStartedFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EsimGetStartedFragmentArgs fromBundle(Bundle bundle) {
        EsimGetStartedFragmentArgs __result = new EsimGetStartedFragmentArgs();
        // The class loader is set before reading, as in the other argument classes, so that
        // restored values resolve against this class's loader.
        bundle.setClassLoader(EsimGetStartedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tokenId")) {
            // getString returns null when the key maps to null, so a token that is present but
            // null ends up stored the same way as an absent one.
            String tokenId = bundle.getString("tokenId");
            __result.arguments.put("tokenId", tokenId);
        } else {
            // A missing key is stored as null, so the key is present in every instance and
            // equality depends only on the token value.
            __result.arguments.put("tokenId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTokenId() {
        return (String) arguments.get("tokenId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        EsimGetStartedFragmentArgs that = (EsimGetStartedFragmentArgs) object;

        if (arguments.containsKey("tokenId") != that.arguments.containsKey("tokenId")) {
            return false;
        }
        return getTokenId() == null ? that.getTokenId() == null : getTokenId().equals(that.getTokenId());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null token gives 31*1+0 = 31; otherwise the result is 31 plus the String hash of the
        // token.
        result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EsimGetStartedFragmentArgs{" +
                "tokenId=" + getTokenId() +
                "}";
    }

}
