/*
 * Records that a notification was opened by forwarding its message id and push token to a
 * NotificationSelectedService made from the view tag.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.services.impl.NotificationSelectedService

class NotificationSelectedDataService private constructor(private val notificationSelectedService: NotificationSelectedService) : BaseDataService(listOf(notificationSelectedService)) {

    constructor(viewTag: Any) : this(NotificationSelectedService(viewTag))

    /**
     * No listeners are taken, so the caller learns nothing about the outcome.
     */
    fun logNotificationSelected(messageId:String, pushToken:String){
        notificationSelectedService.logNotificationClicked(messageId, pushToken)
    }
}
