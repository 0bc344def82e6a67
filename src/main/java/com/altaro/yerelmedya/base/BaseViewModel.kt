/*
 * Base for view models that owns coroutine scopes for main-thread and IO work and a status stream.
 * setStatus packs a message and a status type into a map under "message" and "status" and posts it
 * to observers of status. Clearing the model cancels all work launched in either scope.
 */
package com.altaro.yerelmedya.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.altaro.yerelmedya.utils.SingleLiveEvent

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    /**
     * Both scopes share this job, so cancelling it in onCleared stops coroutines in either scope.
     */
    private val job = Job()
    protected val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    protected val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    protected val appLang by lazy { Locale.getDefault().language }
    private val mStatus = createSingleLiveEvent()

    fun setStatus(message: Any, statusType: Any) {
        // postValue lets this be called from ioScope coroutines, and the value reaches observers
        // on the main thread.
        mStatus.postValue(prepareStatusData(message, statusType))
    }

    protected fun prepareStatusData(message: Any, statusType: Any): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["message"] = message
        map["status"] = statusType

        return map
    }

    val status: LiveData<HashMap<String, Any>> get() = mStatus

    protected fun createSingleLiveEvent(): SingleLiveEvent<HashMap<String, Any>> {
        return SingleLiveEvent()
    }

    protected fun sendMultipleData(): HashMap<String, Any> {
        return HashMap()
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}
