/*
 * Holds a trial-eligibility result as three boolean flags and a reason string.
 */
package com.fenmeza.mango.models

data class ResetTrialInfo (
    val isAutoTrialEligible: Boolean,
    val isTrialEligible: Boolean,
    val isExistingUser: Boolean,
    val reason: String
)
