/*
 * Names the three states of a tutorial tooltip: Disabled, OnDeck or Ready.
 */
package com.fenmeza.mango.models

enum class TutorialTooltipStatus {
    Disabled,
    OnDeck,
    Ready
}
