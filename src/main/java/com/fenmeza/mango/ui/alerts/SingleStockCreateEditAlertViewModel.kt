/*
 * Forwards the create/edit alert screen's requests to the repository unchanged. Creating, updating
 * and deleting a stock-cross trigger all pass their arguments straight through, and so does
 * reading the triggers cache status. It keeps no state, so every result comes from the repository.
 */
package com.fenmeza.mango.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.AlertStockCrossTriggerDirection
import com.fenmeza.mango.repositories.AlertsRepository
import com.fenmeza.mango.repositories.CacheStatus
import java.math.BigDecimal

public class SingleStockCreateEditAlertViewModel : ViewModel() {
    /**
     * The price threshold stays a BigDecimal, so it is passed on without floating-point rounding.
     */
    public fun createStockCrossTrigger(stockCrossTriggerDirection: AlertStockCrossTriggerDirection, stockId: String, stockPrice: BigDecimal, useExtendedHours: Boolean) {
        AlertsRepository.createStockCrossTrigger(stockCrossTriggerDirection, stockId, stockPrice, useExtendedHours)
    }

    /**
     * Takes the same arguments as creation, plus the id of the trigger being changed.
     */
    public fun updateStockCrossTrigger(triggerId: String, stockCrossTriggerDirection: AlertStockCrossTriggerDirection, stockId: String, stockPrice: BigDecimal, useExtendedHours: Boolean) {
        AlertsRepository.updateStockCrossTrigger(triggerId, stockCrossTriggerDirection, stockId, stockPrice, useExtendedHours)
    }

    public fun deleteTrigger(triggerId: String) {
        AlertsRepository.deleteTrigger(triggerId)
    }

    public val triggersCacheStatus: LiveData<CacheStatus>
        get() = AlertsRepository.getTriggersCacheStatus()
}
