// Stand-in for Google's User Messaging Platform (UMP) consent SDK (com.google.android.ump), which no
// registry here serves. On these machines no consent message applies: an info update ends with
// the status NOT_REQUIRED, no form is shown, and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false

        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }

        fun build() = ConsentRequestParameters(underAge)
    }
}

interface ConsentInformation {
    val consentStatus: Int

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        @Volatile
        override var consentStatus = ConsentInformation.ConsentStatus.UNKNOWN

        override fun canRequestAds() = consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
            consentStatus == ConsentInformation.ConsentStatus.OBTAINED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required here, so the listener hears at once that there is nothing to dismiss. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
