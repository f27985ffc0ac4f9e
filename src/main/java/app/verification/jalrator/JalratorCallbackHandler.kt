package app.verification.jalrator

import android.os.Bundle
import android.util.Log
import com.ixrerex.core.data.document.ScanSide
import com.ixrerex.nv.custom.JalratorCountry
import com.ixrerex.nv.custom.JalratorCustomSDKInterface
import com.sylatix.dis.mids.base.common.enumeration.AuditOperation
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.verification.authentication.MIDSAuthenticationManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSScanSide
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError

class JalratorCallbackHandler(
    private val authManager: MIDSAuthenticationManager
): JalratorCustomSDKInterface {

    // Called when the country list is received
    override fun onJalratorCountriesReceived(countryList: Map<String, JalratorCountry>?, userCountryCode: String) {
        Log.v(authManager.managerName, "onJalratorCountriesReceived")
        authManager.onCountriesReceived(countryList)
        // This runs for every manager type. For AUTHENTICATION, onInitialized is called again when
        // resources load.
        authManager.listener.onInitialized()
        
        // audit start for enrolment at this point
        if (authManager.getManagerType() == ManagerType.ENROLLMENT){
            // Enrollment records the INITIALIZE_SDK audit once the country list arrives.
            // Authentication records it in onJalratorResourcesLoaded instead.
            authManager.logAuditOnIO(authManager.transactionType(), AuditOperation.INITIALIZE_SDK, true, 1)
        }
    }

    //Called when an error occurs
    override fun onJalratorError(errorCode: String, errorMessage: String, retryPossible: Boolean, scanReference: String?, merchantScanReference: String?) {
        Log.v(authManager.managerName, "onJalratorError - $errorCode - $errorMessage")
        authManager.listener.onVerificationError(authManager.mapErrorCode(errorCode))
        authManager.terminate()
    }

    //Called when Jalrator SDK success is finished
    override fun onJalratorFinished(jalratorResult: Bundle?) {
        // The completion audit is recorded before the bundle is read, so it runs even when no scan
        // reference comes back.
        authManager.logAuditOnIO(authManager.transactionType(), AuditOperation.VERIFICATION_COMPLETE, true, 0, authManager.documentType)
        // A null bundle or a missing key gives an empty reference, which is still passed on.
        val scanReferenceNo = jalratorResult?.getString("com.ixrerex.nv.JalratorSDK.EXTRA_SCAN_REFERENCE") ?: ""
        Log.v(authManager.managerName, "onJalratorFinished - scanReferenceNo - $scanReferenceNo")
        authManager.listener.onReferenceReceived(scanReferenceNo)
    }

    //Called when the Jalrator SDK resources are loaded
    override fun onJalratorResourcesLoaded(scanSides: MutableList<ScanSide>?) {
        Log.v(authManager.managerName, "onJalratorResourcesLoaded - $scanSides")
        if (authManager.getManagerType() == ManagerType.AUTHENTICATION){
            authManager.listener.onInitialized()
            authManager.logAuditOnIO(authManager.transactionType(), AuditOperation.INITIALIZE_SDK, true, 1)
        }
        // Scan sides are mapped by ordinal, so MIDSScanSide must list its constants in the same
        // order as ScanSide and have at least as many. Otherwise the wrong side is picked or the
        // index throws. A null list becomes an empty list.
        authManager.listener.onScanSidesLoaded(scanSides?.map { MIDSScanSide.values()[it.ordinal] } ?: listOf())
    }

    //Called when user consent is required by the Ixrerex Jalrator SDK
    override fun onJalratorUserConsentRequried(errorMessage: String?) {
        Log.v(authManager.managerName, "onJalratorUserConsentRequried - $errorMessage")
        // Missing consent is reported as a verification error, and errorMessage is only logged.
        authManager.listener.onVerificationError(MIDSVerificationError.SDK_USER_CONSENT_REQUIRED_ERROR)
        authManager.terminate()
    }
}
