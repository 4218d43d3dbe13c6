/*
 * Lists the stages a region switch passes through, as published by CurrentRegionViewModel.
 */
package com.fenmeza.mango.viewmodels

enum class RegionStatus {
    NOT_INITIALIZED,
    REQUESTING,
    REQUIRE_AGREEMENTS,
    REQUIRE_DISCLAIMER,
    SUCCESS,
    FAILURE
}
