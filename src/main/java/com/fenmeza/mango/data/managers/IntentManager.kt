/*
 * Routes intent updates pushed by IntentsDataService to handlers registered per IntentType,
 * delivering each one on the main thread. start issues the intents request, whose updater callback
 * feeds publishIntentUpdate, and stop cancels the service's requests. Screens register handlers
 * under a view tag and remove all of them with that same tag. The handler set is shared across
 * threads, and every access to it locks on the set itself.
 */
package com.fenmeza.mango.data.managers

import android.os.Handler
import android.os.Looper
import com.fenmeza.mango.data.impl.IntentsDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.IntentType
import com.fenmeza.mango.utils.VVLog
import org.json.JSONObject

object IntentManager {

    private val TAG = IntentManager::class.java.simpleName
    private val viewTag = Any()

    /**
     * Created on first use, and its updater forwards every update to publishIntentUpdate.
     */
    private val intentsDataService: IntentsDataService by lazy {
        IntentsDataService(viewTag, IntentsDataService.IIntentUpdater { intentType, intentUpdate -> publishIntentUpdate(intentType, intentUpdate) })
    }

    /**
     * Entries are data-class values, so registering the same tag, type and handler twice keeps one
     * entry.
     */
    private val intentHandlers = mutableSetOf<IntentHandler>()

    @JvmStatic
    fun start() {
        intentsDataService.getIntents(object : ISuccessListener<Void> {
            override fun onSuccess(v: Void?) {
                VVLog.d(TAG, "Intents Service request made")
            }
        },
                object : IErrorListener {
                    override fun onError(error: ErrorResponse) {
                        VVLog.e(TAG, error.errorMessage)
                    }
                }
        )
    }

    @JvmStatic
    fun stop() {
        intentsDataService.cancelAllRequests()
    }

    @JvmStatic
    fun registerIntentHandler(viewTag: Any, intentTypes: List<IntentType>, handler: IntentsDataService.IIntentUpdater) {
        synchronized(intentHandlers) {
            intentTypes.forEach { intentType ->
                intentHandlers.add(IntentHandler(viewTag, intentType, handler))
            }
        }
    }

    @JvmStatic
    fun unregisterIntentHandlers(viewTag: Any) {
        synchronized(intentHandlers) { intentHandlers.removeAll { it.viewTag == viewTag } }
    }

    private fun publishIntentUpdate(intentType: IntentType, intentUpdate: JSONObject) {
        val mainLooperHandler = Handler(Looper.getMainLooper())

        synchronized(intentHandlers) {
            intentHandlers.forEach {
                if (it.intentType == intentType) {
                    // The post runs outside the lock, so an update that is already posted still
                    // reaches a handler unregistered before it runs.
                    mainLooperHandler.post { it.handler.updateIntent(intentType, intentUpdate) }
                }
            }
        }
    }

    data class IntentHandler(val viewTag: Any, val intentType: IntentType, val handler: IntentsDataService.IIntentUpdater)
}
