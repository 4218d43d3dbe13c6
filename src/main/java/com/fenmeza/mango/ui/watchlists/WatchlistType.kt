/*
 * Lists three kinds of watchlist: user, basic and group.
 */
package com.fenmeza.mango.ui.watchlists

enum class WatchlistType {
    User,

    Basic,

    Group
}
