/*
 * Holds one alert list row: an untyped alert payload, its row type, title, optional counts and
 * flags.
 */
package com.fenmeza.mango.ui.widgets

data class AlertRow(
    val alert: Any?,
    val alertRowType: AlertRowViewType,
    val title: String,
    val subtitle: String? = null,
    val count: Int? = null,
    val hasToggle: Boolean = false,
    val isEmptyState: Boolean = false,
    val unreadCount: Int? = null
)
