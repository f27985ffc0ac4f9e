/*
 * Reads the email and isActivation values the result screen receives from a navigation Bundle and
 * exposes them through typed getters. fromBundle requires both keys, checks email first, and
 * throws IllegalArgumentException for the first absent one. email may still be null, while
 * isActivation is stored as a Boolean so its getter can unbox it. equals, hashCode and toString
 * are built from the two getters.
 */
package au.com.velnelor.express.moa.entertainment.gamepath;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GamePathResultFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private GamePathResultFragmentArgs() {
    }

    public static GamePathResultFragmentArgs fromBundle(Bundle bundle) {
        GamePathResultFragmentArgs gamePathResultFragmentArgs = new GamePathResultFragmentArgs();
        bundle.setClassLoader(GamePathResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            String string = bundle.getString("email");
            gamePathResultFragmentArgs.arguments.put("email", string);
            if (bundle.containsKey("isActivation")) {
                // Bundle.getBoolean returns false if the stored value is not a boolean, so only
                // the presence of the key is validated here.
                gamePathResultFragmentArgs.arguments.put("isActivation", Boolean.valueOf(bundle.getBoolean("isActivation")));
                return gamePathResultFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"isActivation\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }

    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    public boolean getIsActivation() {
        // Not null for objects from fromBundle, which is the only way to build one, because that
        // method always puts a non-null Boolean under this key.
        return ((Boolean) this.arguments.get("isActivation")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            GamePathResultFragmentArgs gamePathResultFragmentArgs = (GamePathResultFragmentArgs) object;
            if (this.arguments.containsKey("email") != gamePathResultFragmentArgs.arguments.containsKey("email")) {
                return false;
            }
            if ((getEmail() != null ? !getEmail().equals(gamePathResultFragmentArgs.getEmail()) : gamePathResultFragmentArgs.getEmail() != null) || this.arguments.containsKey("isActivation") != gamePathResultFragmentArgs.arguments.containsKey("isActivation")) {
                return false;
            }
            if (getIsActivation() == gamePathResultFragmentArgs.getIsActivation()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: email null and isActivation true gives (0 + 31) * 31 + 1 = 962.
        return (((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getIsActivation() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GamePathResultFragmentArgs{email=" + getEmail() + ", isActivation=" + getIsActivation() + "}";
    }
}
