/*
 * Resolves terms-of-use and privacy-policy URLs for a country of residence, falling back to
 * defaults read from remote config when the view model is created. setCountryList supplies the
 * per-country list; until it is set with a non-empty list, every lookup returns the default.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.CountryModel
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager

class LegalAndPrivacyViewModel : ViewModel() {
    private val defaultTermsOfUse = MutableLiveData<String>()
    private val defaultPrivacyPolicy = MutableLiveData<String>()
    private val countryList = MutableLiveData<List<CountryModel>>()

    init {
        defaultTermsOfUse.value = RemoteConfigDataManager.getString(RemoteConfigData.termsOfUseUrlDefault)
        defaultPrivacyPolicy.value = RemoteConfigDataManager.getString(RemoteConfigData.privacyPolicyUrlDefault)
    }

    fun setCountryList(countries: List<CountryModel>) {
        countryList.value = countries
    }

    /**
     * Matching is by exact countryName. For example, "France" with no matching entry, or a
     * matching entry whose legalUrl is null, returns the default.
     */
    fun getTermsOfUseUrl(countryOfResidence: String?): String? {
        if (countryOfResidence.isNullOrEmpty() || countryList.value.isNullOrEmpty()) {
            return defaultTermsOfUse.value
        }

        val c = countryList.value?.firstOrNull { it.countryName == countryOfResidence }
        return c?.legalUrl ?: defaultTermsOfUse.value
    }

    /**
     * Follows the same rules as getTermsOfUseUrl but reads privacyUrl.
     */
    fun getPrivacyPolicyUrl(countryOfResidence: String?): String? {
        if (countryOfResidence.isNullOrEmpty() || countryList.value.isNullOrEmpty()) {
            return defaultPrivacyPolicy.value
        }

        val c = countryList.value?.firstOrNull { it.countryName == countryOfResidence }
        return c?.privacyUrl ?: defaultPrivacyPolicy.value
    }
}
