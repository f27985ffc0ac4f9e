package au.com.velnelor.express.moa.onboarding.esim

import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile

object EsimProfileUtil {

    /**
     * Returns the given list of profiles unchanged.
     */
    fun filterProfiles(dataList: ArrayList<EsimActivationProfile>, is5G: Boolean): ArrayList<EsimActivationProfile> {
        // This is the same instance, so changing the result changes the input. is5G has no effect.
        return dataList
    }

}
