/*
 * Lists the selectable environments, each with its raw property file and a label suffix, and keeps
 * the chosen one in a private SharedPreferences file. loadSelected matches the stored name without
 * regard to case and falls back to STAGING when nothing matches. saveSelected writes the choice
 * and reloads SandBox. Proxy host and port are stored through the shared Pref helper.
 */
package au.com.velnelor.express.moa.sandbox

import android.content.SharedPreferences
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.util.Pref
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Class that enums all available build configuration needs to support
 */
enum class  SandBoxEnv (val prop:Int, val accountTypeSuffix:String){
    PPT(R.raw.ppt, "pptDebug"),
    SIT0(R.raw.sit0, "sit0Debug"),
    SIT1(R.raw.sit1, "sit1Debug"),
    SIT2(R.raw.sit2, "sit2Debug"),
    SIT3(R.raw.sit3, "sit3Debug"),
    SIT4(R.raw.sit4, "sit4Debug"),
    SIT5(R.raw.sit5, "sit5Debug"),
    SIT6(R.raw.sit6, "sit6Debug"),
    SIT7(R.raw.sit7, "sit7Debug"),
    SIT8(R.raw.sit8, "sit8Debug"),
    STAGING(R.raw.staging, "staging"),
    UAT(R.raw.uat, "uatDebug");

   companion object {

       @JvmStatic
       val environmentLabel get() = AppUtils.getStringRes(R.string.environment) + "." + loadSelected().accountTypeSuffix

       @JvmStatic
       fun loadSelected():SandBoxEnv{
           for (env in SandBoxEnv.values()) {
               // The stored name is read under the companion's canonical class name. A missing
               // value is null, never matches, and so leads to STAGING.
               if (env.name.equals(preferences.getString(Companion::class.java.canonicalName, null), `ignoreCase` = true)) return env
           } ;
           return SandBoxEnv.STAGING
       }

       /**
        * SandBox loads this base file before any environment file.
        */
       val defaultPropId: Int
           get() = R.raw.base

       @JvmStatic
       fun fromPosition(position : Int):SandBoxEnv{
           for (env in SandBoxEnv.values()) {
               // Valid positions run from 0 (PPT) to 11 (UAT). Any other value, such as -1 or 12,
               // returns STAGING.
               if (env.ordinal == position) return env
           } ;
           return SandBoxEnv.STAGING
       }

       @JvmStatic
       fun isSit0Selected() = loadSelected() == SandBoxEnv.SIT0

       @JvmStatic
       fun isStagingSelected() = loadSelected() == SandBoxEnv.STAGING

       @JvmStatic
       @JvmOverloads
       fun saveProxy(proxyHost: String, proxyPort: Int) {
           au.com.velnelor.express.general.util.Pref.setString(Pref.Key.PROXY_HOST, proxyHost)
           au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.PROXY_PORT, proxyPort)
       }

       /**
        * The file name joins the app package name and the companion class name; mode 0 keeps it
        * private to the app.
        */
       private val preferences: SharedPreferences = AppUtils.getContext().getSharedPreferences(AppUtils.getContext().applicationInfo.packageName + javaClass.canonicalName, 0)!!

       @JvmStatic
       fun saveSelected(env: SandBoxEnv) {
           // commit writes synchronously before SandBox reloads. If SandBox has not been used yet,
           // its init already loads the new environment, and this call loads it a second time.
           preferences.edit().putString(Companion::class.java.canonicalName, env.name).commit()
           SandBox.loadConfig(env)
       }
   }

}
