/*
 * Describes navigation from the eSIM landing screen to its get-started destination.
 * actionToEsimGetStarted builds an action whose id names that route and whose argument bundle
 * carries an optional tokenId string read from a private map. equals, hashCode and toString are
 * built from the same two pieces: the token and the action id.
 */
package au.com.velnelor.express.moa.onboarding.esim;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class EsimLandingDirections {
  @NonNull
  public static EsimLandingToGetStartedAction actionToEsimGetStarted() {
    return new EsimLandingToGetStartedAction();
  }

  public static class EsimLandingToGetStartedAction implements NavDirections {
    private final HashMap values = new HashMap();

    private EsimLandingToGetStartedAction() {
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.values.containsKey("tokenId")) {
        String tokenId = (String) this.values.get("tokenId");
        __outBundle.putString("tokenId", tokenId);
      } else {
        // An absent token is still written, as a null string, so the receiving side always finds
        // the tokenId key.
        __outBundle.putString("tokenId", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionEsimLandingToEsimGetStarted;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getTokenId() {
      return (String) this.values.get("tokenId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      EsimLandingToGetStartedAction that = (EsimLandingToGetStartedAction) object;
      // Presence of the key is compared separately from its value, so an action holding an
      // explicit null token is unequal to one with no entry, though both hash alike.
      if (this.values.containsKey("tokenId") != that.values.containsKey("tokenId")) {
        return false;
      }
      if (getTokenId() != null ? !getTokenId().equals(that.getTokenId()) : that.getTokenId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTokenId() != null ? getTokenId().hashCode() : 0);
      // With a null token the result is 31 * (31 * 1 + 0) + actionId, that is 961 plus the action
      // id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEsimLandingToEsimGetStarted(actionId=" + getActionId() + "){"
          + "tokenId=" + getTokenId()
          + "}";
    }
  }
}
