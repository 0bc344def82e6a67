/*
 * Loads the TV channel list for the splash screen. getChannelList marks loading and runs the
 * repository request in a coroutine. It then writes the result as JSON into one shared LiveData
 * and reports success, or maps each caught exception type to a failure status. The nested factory
 * lets the view model be built from its injected repository, parameters and Gson.
 */
package com.altaro.yerelmedya.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.base.BaseViewModel
import com.altaro.yerelmedya.utils.ApiException
import com.altaro.yerelmedya.utils.NoInternetException
import com.altaro.yerelmedya.utils.PostParams
import com.altaro.yerelmedya.utils.Status
import com.altaro.yerelmedya.utils.TimeOutException
import com.altaro.yerelmedya.utils.lazyDeferred
import kotlinx.coroutines.launch

class SplashViewModel(
    private val repository: BaseRepository,
    private val postParams: PostParams,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * One instance per view model, handed out by every getChannelList call so observers stay
     * attached across retries.
     */
    private val response: MutableLiveData<String> by lazy { MutableLiveData<String>() }


    /**
     * Returns before the request finishes, and the value arrives later from the coroutine. Each
     * call starts a new request.
     */
    fun getChannelList(): MutableLiveData<String> {
        setStatus("", Status.LOADING)
        uiScope.launch {
            try {
                val params = postParams.postParams
                val getChannelList = lazyDeferred {
                    repository.getDataFromURL(
                        "v1/Route/get?url=/tv",
                        params = params
                    )
                }

                val list = getChannelList.value.await()
                // The result is re-encoded with Gson, so the activity receives a JSON string
                // whatever type the repository returns.
                response.value = gson.toJson(list)
                setStatus("", Status.SUCCESS)
            } catch (ex: ApiException) {
                setStatus(ex.message!!, Status.API_ERROR)
            } catch (ex: NoInternetException) {
                setStatus(ex.message!!, Status.NO_NETWORK)
            } catch (ex: TimeOutException) {
                setStatus(ex.message!!, Status.TIMEOUT)
            }
        }

        return response
    }

    @Suppress("UNCHECKED_CAST")
    class SplashViewModelFactory(
        private val repository: BaseRepository,
        private val postParams: PostParams,
        private val gson: Gson
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and a SplashViewModel is returned for any request, which is why
         * the unchecked cast is suppressed.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SplashViewModel(
                repository,
                postParams,
                gson
            ) as T
        }
    }
}
