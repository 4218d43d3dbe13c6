/*
 * Carries six nullable app and device fields as a plain data class, so readers must handle any of
 * them being absent.
 */
package com.fenmeza.mango.ui.web

data class WebAppData(
    val appVersionNumber: String?,
    val devicePlatform: String?,
    val deviceIdiom: String?,
    val isTrialFlow: Boolean?,
    val isFullscreen: Boolean?,
    val isTestInstall: Boolean?
)
