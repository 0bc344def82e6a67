/*
 * Chooses the first screen at launch. On one specific device model and brand it opens the TV
 * activity flagged as a hotel TV. On any other device it asks the view model for the channel list
 * and shows progress from the view model's status stream. It then passes the list as a JSON string
 * to the main activity, and offers a retry dialog on failure.
 */
package com.altaro.yerelmedya.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.altaro.yerelmedya.MainActivity
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseActivity
import com.altaro.yerelmedya.databinding.ActivitySplashBinding
import com.altaro.yerelmedya.ui.tv.MainTvActivity
import com.altaro.yerelmedya.utils.Status
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.show
import com.altaro.yerelmedya.utils.showDialog
import org.kodein.di.generic.instance

class SplashActivity : BaseActivity() {

    override fun getLayoutId(): ViewBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override val binding: ActivitySplashBinding
        get() = super.binding as ActivitySplashBinding

    /**
     * Created on first access, so the Kodein-resolved factory and the view model are only built on
     * the non-hotel branch.
     */
    private val vm: SplashViewModel by lazy {
        val factory: SplashViewModel.SplashViewModelFactory by instance()
        ViewModelProvider(this, factory).get(SplashViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Playmore PLM-300 devices go straight to the hotel TV screen
        if (Build.MODEL == "PLM-300" && Build.BRAND == "Playmore") {
            Intent(this, MainTvActivity::class.java).also {
                it.putExtra("isHotelTv", true)
                startActivity(it)
                finish()
            }
        } else {
            // getChannelList returns the same LiveData on every call, so this one observer also
            // receives the results of retries. It ignores null and finishes the splash once a
            // string arrives.
            vm.getChannelList().observe(this, {
                it?.let { string ->
                    Intent(this, MainActivity::class.java).also { intent ->
                        intent.putExtra("list_of_tv", string)
                        startActivity(intent)
                        finish()
                    }
                }
            })

            vm.status.observe(this, {
                // The status value is a map read by key: "status" selects the branch and "message"
                // fills the error dialog.
                val status = it["status"]

                when (status) {
                    Status.LOADING -> {
                        binding.progressBar.show()
                    }

                    Status.SUCCESS -> {
                        binding.progressBar.hide()
                    }

                    Status.NO_NETWORK, Status.TIMEOUT, Status.API_ERROR -> {
                        showDialog(
                            mContext = this,
                            message = it["message"].toString(),
                            callbacks = { dialog ->
                                dialog.positiveButton(text = resources.getString(R.string.txt_try_again)) {
                                    // The returned LiveData can be discarded because it is the
                                    // same instance already observed above.
                                    vm.getChannelList()
                                }
                            }
                        )
                    }
                }
            })
        }
    }
}
