/*
 * Gson maps a JSON alert trigger onto AlertTriggerResponse, and every field is nullable.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

/**
 * triggerSettings is typed Any?, so Gson fills it with generic maps, lists, strings or doubles.
 */
data class AlertTriggerResponse(
  @SerializedName("TriggerId")
  val triggerId: String?,
  @SerializedName("TriggerType")
  val triggerType: String?,
  @SerializedName("Title")
  val title: String?,
  @SerializedName("Description")
  val description: String?,
  @SerializedName("Icon")
  val icon: String?,
  @SerializedName("Image")
  val image: String?,
  @SerializedName("TriggerSettings")
  val triggerSettings: Any?
)
