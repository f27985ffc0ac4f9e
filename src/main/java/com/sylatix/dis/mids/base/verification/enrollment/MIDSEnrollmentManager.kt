package com.sylatix.dis.mids.base.verification.enrollment

import app.verification.audit.ServiceAuditData
import app.verification.audit.VerificationResult
import app.verification.listener.VerificationCallback
import com.ixrerex.nv.custom.JalratorCountry
import com.sylatix.dis.mids.base.common.enumeration.ManagerType
import com.sylatix.dis.mids.base.verification.authentication.MIDSAuthenticationManager
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentType
import com.sylatix.dis.mids.base.verification.data.enumeration.MIDSDocumentVariant
import com.sylatix.dis.mids.base.verification.data.model.MIDSCountry
import com.sylatix.dis.mids.base.verification.data.model.MIDSVerificationError
import com.sylatix.dis.mids.verification.data.exception.VerificationException

/**
 * Manager for enrolling a user to the system.
 *
 * @constructor
 *
 * @param listener for listening the callbacks of the Verification status.
 * @param data ServiceAuditData as input for the Enrollment Manager.
 */
class MIDSEnrollmentManager(listener: VerificationCallback, data: ServiceAuditData) : MIDSAuthenticationManager(listener, data, ManagerType.ENROLLMENT) {

    /**
     * This map is empty until onCountriesReceived runs. Every lookup below reads it, so queries
     * made before then find no countries.
     */
    private var countryMap: Map<String, JalratorCountry> = HashMap()

    override fun onCountriesReceived(countryList: Map<String, JalratorCountry>?) {
        // A null list clears the map instead of keeping the previous countries.
        countryMap = countryList ?: emptyMap()
    }

    /**
     * For fetching the list of Countries allowed for enrollment.
     *
     * @return list of Countries allowed for enrollment.
     */
    fun getCountries(): VerificationResult<List<MIDSCountry>> {
        var vltResult: VerificationResult<List<MIDSCountry>>
        "Fetching countries list from $managerName".printDebugLog()

        when (sdkManager.isInitialized()) {
            true -> {
                // Map keys are dropped, and each country is rebuilt from its ISO code and sorted
                // by name. An empty map gives an empty list with no error.
                val countryList = countryMap.values.map { MIDSCountry(it.isoCode) }.sortedWith(CountryNameComparator())
                vltResult = VerificationResult(response = countryList)
            }
            false -> {
                val error = MIDSVerificationError.SDK_NOT_INITIALIZED
                vltResult = VerificationResult(error = error)
                "Failed to fetching countries list from $managerName - $error".printDebugLog()
            }
        }
        return vltResult
    }

    /**
     * For fetching the list of DocumentTypes allowed for enrollment under a country with given [MIDSCountry]
     * @param country [MIDSCountry] in which the document types are fetched.
     * @return list of DocumentTypes ([MIDSDocumentType])supported basing on input country
     */
    fun getDocumentTypes(country: MIDSCountry): VerificationResult<List<MIDSDocumentType>> {
        var vltResult: VerificationResult<List<MIDSDocumentType>>
        "Fetching document types from Country(${country.name}) in $managerName".printDebugLog()

        when (sdkManager.isInitialized()) {
            true -> {
                // The key is checked first so an unknown code reports INVALID_COUNTRY_CODE. A
                // known country with null document types still gives null data and no error.
                if (countryMap.containsKey(country.isoCode)) {
                    // This converts by ordinal, so MIDSDocumentType order must match the SDK's
                    // document type enum.
                    val documentTypes = countryMap[country.isoCode]?.documentTypes?.map { MIDSDocumentType.values()[it.ordinal] }
                    vltResult = VerificationResult(response = documentTypes, error = null)
                } else {
                    val error = MIDSVerificationError.INVALID_COUNTRY_CODE
                    vltResult = VerificationResult(response = null, error = error)
                    "Failed to fetch document types from Country(${country.name}) in $managerName - $error".printDebugLog()
                }
            }
            false -> {
                val error = MIDSVerificationError.SDK_NOT_INITIALIZED
                vltResult = VerificationResult(error = error)
                "Failed to fetch document types from Country(${country.name}) in $managerName - $error".printDebugLog()
            }
        }
        return vltResult
    }

    /**
     * Starts the scan of a [MIDSDocumentVariant] document
     * of a particular [MIDSDocumentType] under a [MIDSCountry].
     *
     * @param country Country of the Document which will be scanned.
     * @param documentType Document type of the scanned document scanned.
     * @param variant Document Variant of the input documentType under the given Country.
     * @return [Boolean] value if the scan was started. Note : Returns [VerificationResult]
     * with [MIDSVerificationError.SDK_SCANNING_ERROR] if the country is not available.
     */
    fun startScan(country: MIDSCountry, documentType: MIDSDocumentType, variant: MIDSDocumentVariant = MIDSDocumentVariant.PLASTIC): VerificationResult<out Boolean> {
        "Starting scan on $managerName".printDebugLog()

        return try {
            var vltResult: VerificationResult<Boolean>?
            val jalratorCountry = countryMap[country.isoCode]
            // An unknown country falls through to SDK_SCANNING_ERROR below, not
            // INVALID_COUNTRY_CODE.
            vltResult = if (jalratorCountry != null) {
                sdkManager.configureDocument(jalratorCountry, documentType.toNVDocumentType(), variant.toNVDocumentVariant())
                // The document type is recorded only after sdkManager.configureDocument returns. If that
                // call throws, the stored document type stays unchanged.
                this.documentType = documentType
                VerificationResult(response = true)
            } else {
                null
            }

            if (vltResult == null) {
                val result = MIDSVerificationError.SDK_SCANNING_ERROR
                vltResult = VerificationResult(error = result)
                "Failed to start scan on $managerName - ${result.name}".printDebugLog()
            }
            vltResult
        } catch (exception: VerificationException) {
            // Only VerificationException is translated, and any other exception propagates to the
            // caller.
            val midsError = toMIDSVerificationError(exception.error)
            "Failed to start scan on $managerName - ${exception.error.name}".printDebugLog()
            VerificationResult(error = midsError)
        }
    }

    /**
     * Both arguments are cast to MIDSCountry, so sorting any other type throws ClassCastException.
     */
    class CountryNameComparator<T> : Comparator<T> {
        override fun compare(country1: T, country2: T): Int {
            return compareValues((country1 as MIDSCountry).name, (country2 as MIDSCountry).name)
        }
    }
}
