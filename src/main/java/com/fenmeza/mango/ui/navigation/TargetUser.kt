/*
 * Defines two enum constants, NEW and CURRENT, with no extra data or behavior.
 */
package com.fenmeza.mango.ui.navigation

enum class TargetUser {
    NEW, CURRENT
}
