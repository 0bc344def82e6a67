// Stand-in for Trendyol's Medusa navigator (com.trendyol.medusalib.navigator), written for
// this project with only the members the app calls.
package com.trendyol.medusalib.navigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * One stack of fragments per tab, all added to containerId. Only the top of the current tab's
 * stack is shown; every other fragment stays added but hidden. A tab's root fragment is built from
 * its provider on the tab's first visit.
 */
class MultipleStackNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val rootFragmentProviders: List<() -> Fragment>,
    private val navigatorListener: Navigator.NavigatorListener? = null,
    navigatorConfiguration: NavigatorConfiguration = NavigatorConfiguration()
) : Navigator {

    private class Entry(val tag: String, val groupName: String?)

    private val initialTab = navigatorConfiguration.initialTabIndex
    private var currentTab = initialTab
    private val stacks = HashMap<Int, MutableList<Entry>>()
    private var tagCounter = 0

    /**
     * Shows the initial tab's root. Fragments left in the container by a restored state are
     * removed, as the stacks are not restored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initialize(savedState: Bundle?) = commit {
        fragmentManager.fragments.filter { it.id == containerId }.forEach { remove(it) }
        stacks.clear()
        currentTab = initialTab
        showTop()
    }

    fun start(fragment: Fragment, fragmentGroupName: String? = null) = commit {
        top()?.let { hide(it) }
        push(fragment, fragmentGroupName)
    }

    /** Does nothing for the current tab, so onTabChanged is only called on a real change. */
    fun switchTab(tabIndex: Int) {
        if (tabIndex == currentTab) return
        commit {
            top()?.let { hide(it) }
            currentTab = tabIndex
            showTop()
        }
        navigatorListener?.onTabChanged(tabIndex)
    }

    /** Pops the tab's stack back to its root. The root of another tab stays hidden. */
    fun reset(tabIndex: Int = currentTab) = commit {
        val stack = stack(tabIndex)
        while (stack.size > 1) find(stack.removeAt(stack.lastIndex))?.let { remove(it) }
        if (tabIndex == currentTab) showTop()
    }

    /** Removes the fragments started with that group name from the current tab's stack. */
    fun clearGroup(fragmentGroupName: String) = commit {
        val stack = stack(currentTab)
        stack.filter { it.groupName == fragmentGroupName }.forEach { entry ->
            stack.remove(entry)
            find(entry)?.let { remove(it) }
        }
        showTop()
    }

    fun canGoBack(): Boolean = stack(currentTab).size > 1 || currentTab != initialTab

    /**
     * Pops the current tab's top fragment unless it is an OnGoBackListener that refuses. At the
     * root of a tab other than the initial one, switches to the initial tab instead.
     */
    fun goBack() {
        val top = top()
        if (top is Navigator.OnGoBackListener && !top.onGoBack()) return
        val stack = stack(currentTab)
        if (stack.size > 1) {
            commit {
                stack.removeAt(stack.lastIndex)
                top?.let { remove(it) }
                showTop()
            }
        } else if (currentTab != initialTab) {
            switchTab(initialTab)
        }
    }

    private fun stack(tabIndex: Int) = stacks.getOrPut(tabIndex) { mutableListOf() }

    private fun find(entry: Entry): Fragment? = fragmentManager.findFragmentByTag(entry.tag)

    private fun top(): Fragment? = stack(currentTab).lastOrNull()?.let { find(it) }

    private fun FragmentTransaction.push(fragment: Fragment, groupName: String?) {
        val tag = "tab${currentTab}_${tagCounter++}"
        add(containerId, fragment, tag)
        stack(currentTab).add(Entry(tag, groupName))
    }

    /** Shows the current tab's top fragment, building the tab's root if the stack is empty. */
    private fun FragmentTransaction.showTop() {
        val entry = stack(currentTab).lastOrNull()
        if (entry == null) push(rootFragmentProviders[currentTab](), null)
        else find(entry)?.let { show(it) }
    }

    /** Runs the transaction at once, so the new state is visible as soon as a call returns. */
    private inline fun commit(block: FragmentTransaction.() -> Unit) {
        fragmentManager.beginTransaction().apply(block).commitNowAllowingStateLoss()
    }
}
