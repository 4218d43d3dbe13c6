/*
 * Memberless marker type for AlertNotice's optional noticeContext property.
 */
package com.fenmeza.mango.models

interface AlertNoticeContext {
}
