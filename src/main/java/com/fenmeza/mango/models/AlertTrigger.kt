/*
 * Serializable trigger with an id, type, title, description and optional settings; equality
 * compares identity.
 */
package com.fenmeza.mango.models

import java.io.Serializable

class AlertTrigger(
    val triggerId: String,
    val triggerType: AlertTriggerType,
    val title: String,
    val description: String,
    val triggerSettings: AlertTriggerSettings?

) : Serializable
