/*
 * Gson reads the JSON key Url into the educationUrl property.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class EducationUrlResponse(
  @SerializedName("Url")
  val educationUrl: String
)
