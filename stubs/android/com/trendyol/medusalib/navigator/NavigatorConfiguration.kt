// Stand-in for Trendyol's Medusa navigator (com.trendyol.medusalib.navigator), written for
// this project with only the members the app calls.
package com.trendyol.medusalib.navigator

class NavigatorConfiguration(val initialTabIndex: Int = 0)
