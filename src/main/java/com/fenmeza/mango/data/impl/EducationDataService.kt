/*
 * Fetches the user's education URL through an EnterpriseService created from the caller's view tag
 * and reports back through the given listeners.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.UserEducationUrl
import com.fenmeza.mango.services.impl.EnterpriseService

class EducationDataService private constructor(private val enterpriseService: EnterpriseService): BaseDataService(listOf(enterpriseService)) {

    /**
     * The service is built here and shared with the base class.
     */
    constructor(viewTag: Any) : this(EnterpriseService(viewTag))

    fun getEducationUrl(successListener: ISuccessListener<UserEducationUrl>, errorListener: IErrorListener) {
        enterpriseService.getEducationUrl(successListener, errorListener)
    }
}
