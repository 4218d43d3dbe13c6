/*
 * Cache states: loading progress, then paired create, update and delete progress states.
 */
package com.fenmeza.mango.repositories

enum class CacheStatusCode {
    UNKNOWN,
    NOT_INITIALIZED,
    REQUESTING_DATA,
    UP_TO_DATE,
    ERROR,

    CREATING_DATA,
    DATA_CREATED,
    UPDATING_DATA,
    DATA_UPDATED,
    DELETING_DATA,
    DATA_DELETED
}
