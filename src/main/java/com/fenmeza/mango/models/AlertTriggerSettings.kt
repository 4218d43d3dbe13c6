/*
 * Declares no members, so any class may implement it as trigger settings.
 */
package com.fenmeza.mango.models

@Suppress("SERIALIZER_TYPE_INCOMPATIBLE")
interface AlertTriggerSettings {

}
