/*
 * Resets a device's trial state through EnterpriseService and reports the resulting eligibility as
 * a ResetTrialInfo. resetDeviceInfo chains two requests: the eligibility request starts only
 * inside the reset's success callback, and the same error listener receives a failure from either
 * step.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.ResetTrialInfo
import com.fenmeza.mango.services.impl.EnterpriseService
import com.fenmeza.mango.services.models.response.TrialResponse

/**
 * The private constructor keeps the service used here and the one in the list passed to
 * BaseDataService the same instance; callers supply only a view tag.
 */
class TrialDataService private constructor(private val enterpriseService: EnterpriseService) : BaseDataService(listOf(enterpriseService)) {

    constructor(viewTag: Any) : this(EnterpriseService(viewTag))

    fun resetDeviceInfo(
            deviceId: String,
            successListener: ISuccessListener<ResetTrialInfo>,
            errorListener: IErrorListener) {
        // After the reset, fetch the device's current trial eligibility and report that.
        enterpriseService.resetDeviceInfo(deviceId, object : ISuccessListener<TrialResponse> {
            override fun onSuccess(response: TrialResponse) {
                enterpriseService.getTrialEligibility(deviceId, object : ISuccessListener<TrialResponse> {
                    override fun onSuccess(trialResponse: TrialResponse) {
                        // A null reason becomes "N/A".
                        successListener.onSuccess(ResetTrialInfo(trialResponse.isAutoTrialEligible, trialResponse.isTrialEligible, trialResponse.isExistingUser, trialResponse.reason ?: "N/A"))
                    }
                }, errorListener)
            }
        }, errorListener)
    }
}
