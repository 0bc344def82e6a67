/*
 * Shows a bottom-navigation screen whose three tabs each keep their own fragment stack in a
 * MultipleStackNavigator. Setup runs only when the launching intent carries a "list_of_tv" string.
 * That JSON goes to the view model, and then the share button, bottom menu and navigator are
 * wired. View-model LiveData events then push, clear, reset, switch or pop fragments. Tab taps
 * drive the navigator, the navigator's listener writes tab changes back into the menu, and the
 * back button pops the current stack or sends the task to the background.
 */
package com.altaro.yerelmedya

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.altaro.yerelmedya.base.BaseActivity
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.databinding.ActivityMainBinding
import com.altaro.yerelmedya.utils.changeNavigationBarColor
import com.altaro.yerelmedya.utils.debug
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.isInternetAvaibable
import com.altaro.yerelmedya.utils.makeShareBundle
import com.altaro.yerelmedya.utils.openSystemShare
import com.altaro.yerelmedya.utils.show
import com.altaro.yerelmedya.utils.showNoInternetDialog
import com.altaro.yerelmedya.utils.toColor
import com.altaro.yerelmedya.utils.whichVariant
import com.trendyol.medusalib.navigator.MultipleStackNavigator
import com.trendyol.medusalib.navigator.Navigator
import com.trendyol.medusalib.navigator.NavigatorConfiguration
import org.kodein.di.generic.instance

class MainActivity : BaseActivity() {


    /**
     * Index (0..2) and menu item id of the last selected tab; -1 means nothing is selected yet, so
     * the first tap can never match and trigger a reset.
     */
    private var mSelectedMenuIndex = -1
    private var mSelectedMenuItemId = -1

    override fun getLayoutId(): ActivityMainBinding {

        return ActivityMainBinding.inflate(layoutInflater)
    }

    override val binding: ActivityMainBinding
        get() = super.binding as ActivityMainBinding

    private val vm: MainViewModel by lazy {
        val factory: MainViewModel.MainViewModelFactory by instance()
        ViewModelProvider(this, factory).get(MainViewModel::class.java)
    }

    private val medusaNavigatorListener: MedusaNavigatorListener by lazy {
        MedusaNavigatorListener()
    }

    /**
     * Created on first use in initMedusaFragment, after the view model has received the channel
     * JSON; vm.rootFragmentList is read at that moment.
     */
    private val multipleStackNavigator by lazy {
        MultipleStackNavigator(
            supportFragmentManager,
            R.id.ac_main_fr_container,
            vm.rootFragmentList,
            medusaNavigatorListener,
            NavigatorConfiguration(0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.changeNavigationBarColor(R.color.black.toColor(this))

        // Without this extra none of the setup below runs, so no menu listener is attached and no
        // observers are registered.
        if (intent.hasExtra("list_of_tv")) {
            val listOfTv = intent.getStringExtra("list_of_tv")

            listOfTv?.let {

                vm.setChannelListResponseAsJson(it)

                if (whichVariant() == "googleplay") {
                    binding.btnToolbarShare.show()

                    binding.btnToolbarShare.setOnClickListener {
                        val shareBundle =
                            makeShareBundle("https://play.google.com/store/apps/details?id=com.altaro.yerelmedya")
                        openSystemShare(this, shareBundle)
                    }

                } else {
                    binding.btnToolbarShare.hide()
                }

                // The bottom menu gets its initial selection before its listener is attached, so
                // that selection does not switch tabs before the navigator is initialized on the
                // next line.
                initBottomMenu()
                initMedusaFragment(savedInstanceState)

                vm.fragmentClearOnStack.observe(this, Observer {

                    multipleStackNavigator.clearGroup(it)
                })

                vm.fragmentChangedOnUI.observe(this, Observer {

                    // A non-empty group name starts the fragment under that group; otherwise it is
                    // pushed onto the current tab's stack.
                    val addedGroupName = it["addedGroupName"].toString()
                    val fragment = it["fragment"] as BaseFragment

                    when {
                        addedGroupName.isNotEmpty() -> multipleStackNavigator.start(
                            fragment,
                            addedGroupName
                        )
                        else -> multipleStackNavigator.start(fragment)
                    }

                })

                vm.fragmentReset.observe(this, Observer {

                    multipleStackNavigator.reset()

                })

                vm.fragmentSwitch.observe(this, Observer { tabIndex ->
                    multipleStackNavigator.switchTab(tabIndex)
                })

                // A back request from the view model is ignored when the current stack has nothing
                // to go back to.
                vm.fragmentCanBack.observe(this, Observer {

                    if (multipleStackNavigator.canGoBack())
                        multipleStackNavigator.goBack()
                })


            } ?: kotlin.run {
                // Reached when the extra exists but its value is null.
                debug("hata var")
            }

        }

    }

    private fun initBottomMenu() {

        binding.bottomNav.itemIconTintList = null

        binding.bottomNav.selectedItemId = R.id.menu_channels

        binding.bottomNav.setOnNavigationItemSelectedListener(mOnNavigationSelectedListener)
    }


    /// bottom menu listener
    private val mOnNavigationSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        if (!isInternetAvaibable(this)) {
            showNoInternetDialog(this)
            return@OnNavigationItemSelectedListener false
        }

        // re-selecting the current tab resets its stack
        if (mSelectedMenuItemId == item.itemId) multipleStackNavigator.reset(mSelectedMenuIndex)


        // Each branch switches the navigator and records the index and id used by the reselect
        // check. For example, tapping channels twice makes the second tap find mSelectedMenuItemId
        // equal to menu_channels, so reset(0) runs before switchTab(0).
        when (item.itemId) {
            R.id.menu_channels -> {

                multipleStackNavigator.switchTab(0)

                mSelectedMenuIndex = 0
                mSelectedMenuItemId = item.itemId

                true
            }
            R.id.menu_about_us -> {

                multipleStackNavigator.switchTab(1)

                mSelectedMenuItemId = item.itemId
                mSelectedMenuIndex = 1

                true
            }
            R.id.menu_contact_us -> {

                multipleStackNavigator.switchTab(2)

                mSelectedMenuItemId = item.itemId
                mSelectedMenuIndex = 2

                true
            }
            else -> {
                false
            }
        }
    }

    // hardware back button interception
    override fun onBackPressed() {

        if (multipleStackNavigator.canGoBack()) {
            multipleStackNavigator.goBack()
        } else {
            // With no back step left, the task goes to the background instead of the activity
            // finishing.
            moveTaskToBack(true)
        }


    }

    private fun initMedusaFragment(savedInstanceState: Bundle?) {

        // This call forces the lazy navigator to be created; the saved state is handed to it for
        // use when the activity is recreated.
        multipleStackNavigator.initialize(savedInstanceState)
    }


    /**
     * Assigning selectedItemId passes through mOnNavigationSelectedListener, so the menu highlight
     * and the recorded index follow tab changes made by the navigator itself. The safe call skips
     * the update if the view is not found.
     */
    private inner class MedusaNavigatorListener : Navigator.NavigatorListener {

        override fun onTabChanged(tabIndex: Int) {

            // Indices outside 0..2 leave the menu unchanged; the mapping mirrors the ids used in
            // mOnNavigationSelectedListener.
            when (tabIndex) {
                0 -> binding.root.findViewById<BottomNavigationView>(R.id.bottom_nav)?.selectedItemId =
                    R.id.menu_channels
                1 -> binding.root.findViewById<BottomNavigationView>(R.id.bottom_nav)?.selectedItemId =
                    R.id.menu_about_us
                2 -> binding.root.findViewById<BottomNavigationView>(R.id.bottom_nav)?.selectedItemId =
                    R.id.menu_contact_us

            }


        }
    }


}
