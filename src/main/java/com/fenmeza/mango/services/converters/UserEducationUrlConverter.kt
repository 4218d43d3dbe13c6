/*
 * Copies the educationUrl field of a response into a UserEducationUrl model, and @JvmStatic lets
 * Java callers call it on the class.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.models.UserEducationUrl
import com.fenmeza.mango.services.models.response.EducationUrlResponse
import kotlin.jvm.JvmStatic

class UserEducationUrlConverter {
    companion object {
        @JvmStatic
        fun convertUserEducationUrl(educationUrlResponse: EducationUrlResponse): UserEducationUrl {
            return UserEducationUrl(educationUrl = educationUrlResponse.educationUrl)
        }
    }
}
