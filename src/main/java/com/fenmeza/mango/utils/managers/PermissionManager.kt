/*
 * Decides access by mapping a permission type or a list of group names to subscription groups and
 * testing whether they intersect the current user's groups.
 */
package com.fenmeza.mango.utils.managers

import kotlin.jvm.JvmStatic

class PermissionManager {

    companion object {
        @JvmStatic
        fun hasPermission(permission: PermissionType): Boolean {
            return SubscriptionGroup.getSubscriptionGroup(permission).intersects(
                SubscriptionGroup.getCurrentUserSubscriptionGroup())
        }

        @JvmStatic
        fun hasPermission(subscriptionGroup: List<String>?) : Boolean {
            return SubscriptionGroup.getSubscriptionGroup(subscriptionGroup).intersects(
                SubscriptionGroup.getCurrentUserSubscriptionGroup())
        }

        /**
         * Unlike hasPermission, this ignores the current user and only compares the permission's
         * groups with the given list.
         */
        fun isGroupInPermissionGroup(subscriptionGroup: List<String>?, permissionType: PermissionType) : Boolean {
            return SubscriptionGroup.getSubscriptionGroup(permissionType).intersects(
                SubscriptionGroup.getSubscriptionGroup(subscriptionGroup))
        }
    }
}
