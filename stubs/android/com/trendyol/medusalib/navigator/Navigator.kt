// Stand-in for Trendyol's Medusa navigator (com.trendyol.medusalib.navigator), written for
// this project with only the members the app calls.
package com.trendyol.medusalib.navigator

interface Navigator {

    interface NavigatorListener {
        fun onTabChanged(tabIndex: Int) = Unit
    }

    /** Implemented by fragments that may refuse to be popped. */
    interface OnGoBackListener {
        /** Returning false keeps the fragment on its stack. */
        fun onGoBack(): Boolean
    }
}
