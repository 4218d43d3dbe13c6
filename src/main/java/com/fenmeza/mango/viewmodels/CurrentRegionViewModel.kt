/*
 * Runs a region switch as a chain of asynchronous steps: authorize the region, check agreements,
 * then check the disclaimer, publishing each stage through selectedRegionStatus. When the view
 * must show agreements or a disclaimer, the chain pauses until finishedAgreements or
 * finishedDisclaimer resumes it. Declining either one restarts the chain for the region stored in
 * UserPreferences. onCleared cancels the requests of all three data services.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.data.impl.AgreementsDataService
import com.fenmeza.mango.data.impl.DisclaimerDataService
import com.fenmeza.mango.data.impl.LoginDataService
import com.fenmeza.mango.models.Region
import com.fenmeza.mango.utils.UserPreferences

class CurrentRegionViewModel : ViewModel() {
    /**
     * One tag object is shared by all three data services created here.
     */
    private val viewTag: Any = Any()
    private val loginDataService by lazy { LoginDataService(viewTag) }
    private val agreementsDataService by lazy { AgreementsDataService(viewTag) }
    private val disclaimerDataService by lazy { DisclaimerDataService(viewTag) }

    private val _selectedRegion = MutableLiveData<Region?>(UserPreferences.getInstance().currentRegion)
    val selectedRegion = _selectedRegion as LiveData<Region?>

    /**
     * The status starts as SUCCESS when a stored region exists and NOT_INITIALIZED otherwise.
     */
    private val _selectedRegionStatus = MutableLiveData<RegionStatus>(
        if (_selectedRegion.value == null) RegionStatus.NOT_INITIALIZED
        else RegionStatus.SUCCESS
    )
    val selectedRegionStatus = _selectedRegionStatus as LiveData<RegionStatus>

    fun switchRegions(region: Region) {
        _selectedRegionStatus.value = RegionStatus.REQUESTING
        // The first lambda moves on to checkAgreements; the second marks FAILURE and ends the
        // chain.
        loginDataService.authorizeRegion(region,
            { checkAgreements() },
            { _selectedRegionStatus.value = RegionStatus.FAILURE})
    }

    private fun checkAgreements() {
        agreementsDataService.getAgreements({
            if (it.showAgreements) {
                _selectedRegionStatus.value = RegionStatus.REQUIRE_AGREEMENTS
            }
            else {
                checkDisclaimer()
            }
        },{
            _selectedRegionStatus.value = RegionStatus.FAILURE
        })
    }

    /**
     * Meant to follow REQUIRE_AGREEMENTS: acceptance resumes at the disclaimer check, and refusal
     * re-runs switchRegions for the stored region.
     */
    fun finishedAgreements(agreementsAccepted: Boolean) {
        if (agreementsAccepted) {
            checkDisclaimer()
        }
        else {
            changeRegionBack()
        }
    }

    private fun checkDisclaimer() {
        disclaimerDataService.getDisclaimerData({
            if (it.isShowOnLogin) {
                _selectedRegionStatus.value = RegionStatus.REQUIRE_DISCLAIMER
            }
            else {
                changeRegion()
            }
        },{
            _selectedRegionStatus.value = RegionStatus.FAILURE
        })

    }

    fun finishedDisclaimer(disclaimerAccepted: Boolean) {
        if (disclaimerAccepted) {
            changeRegion()
        }
        else {
            changeRegionBack()
        }
    }

    private fun changeRegion() {
        _selectedRegionStatus.value = RegionStatus.SUCCESS
        // Publishes the region currently held in UserPreferences, not the argument given to
        // switchRegions.
        _selectedRegion.value = UserPreferences.getInstance().currentRegion
    }

    private fun changeRegionBack() {
        val region = UserPreferences.getInstance().currentRegion
        region?.let { switchRegions(it) }
    }

    /**
     * Because the services are lazy, cancelling here creates any service that was never used.
     */
    override fun onCleared() {
        super.onCleared()
        loginDataService.cancelAllRequests()
        agreementsDataService.cancelAllRequests()
        disclaimerDataService.cancelAllRequests()
    }
}
