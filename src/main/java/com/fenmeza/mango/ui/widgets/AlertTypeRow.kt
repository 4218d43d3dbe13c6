/*
 * Open base class holding a single mutable item of any type, set at construction.
 */
package com.fenmeza.mango.ui.widgets

open class AlertTypeRow(alertItem: Any) {
    var alertItem: Any = alertItem
}
