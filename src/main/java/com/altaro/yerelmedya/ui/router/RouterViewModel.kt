/*
 * Turns a service URL into a screen: setting serviceURL feeds requestURL, and getData's switchMap
 * launches a coroutine that fetches the URL, reads its meta, builds an argument Bundle and posts a
 * fragment to tempData. Before a load, the setters store the title, origin, toolbar flag and
 * extras, which are copied into that Bundle. Load progress goes out through setStatus as LOADING,
 * then SUCCESS or an error status. The nested factory builds the view model with its repository,
 * request parameters and Gson.
 */
package com.altaro.yerelmedya.ui.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.altaro.yerelmedya.ChannelListFragment
import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.base.BaseViewModel
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ChannelListResponse
import com.altaro.yerelmedya.data.network.response.modules.generic.category.CategoryResponse
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.category.Modules
import com.altaro.yerelmedya.data.network.response.modules.generic.list.ListResponse
import com.altaro.yerelmedya.ui.generic_ui.category.GenericCategoryFragment
import com.altaro.yerelmedya.ui.generic_ui.list.GenericListFragment
import com.altaro.yerelmedya.utils.ApiException
import com.altaro.yerelmedya.utils.ApiLoginRequiredException
import com.altaro.yerelmedya.utils.NoInternetException
import com.altaro.yerelmedya.utils.PostParams
import com.altaro.yerelmedya.utils.Status
import com.altaro.yerelmedya.utils.TimeOutException
import com.altaro.yerelmedya.utils.createFragment
import com.altaro.yerelmedya.utils.debug
import com.altaro.yerelmedya.utils.getMeta
import com.altaro.yerelmedya.utils.lazyDeferred
import kotlinx.coroutines.launch

class RouterViewModel(
    private val repository: BaseRepository,
    private val postParams: PostParams,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * The same Bundle object is reused across loads and written into directly, so a subtitle from
     * an earlier response stays in it unless a later response supplies a new one.
     */
    private var extras = Bundle()
    private var pageTitle = ""
    private var from = ""
    private val gsonBuilder by lazy { GsonBuilder() }

    /**
     * Only stored and returned here; nothing in this class reads it during a load.
     */
    private var podcastFilterData = ""

    // Service url değişirse Getdata Tetiklenecek
    private val requestURL = MutableLiveData<String>()

    // Hata olup olmadığını kontrol etmek için
    private var pageHasFailed = false

    /**
     * Copied into the page Bundle under "removeToolbar" on each load.
     */
    private var isRemoveToolbar = false

    // Route edilen veriyi içeren nesnedir
    val tempData = MutableLiveData<Fragment>()

    fun setPodcastFilterData(url: String) {
        this.podcastFilterData = url
    }

    fun getPodcastFilterData(): String = podcastFilterData

    fun setPageHasFailed(status: Boolean) {
        pageHasFailed = status
    }

    fun getPageHasFailed(): Boolean = pageHasFailed

    fun setExtras(params: Bundle) {
        extras = params
    }

    /**
     * Setting a value triggers a new load through getData, and setValue must be called on the main
     * thread. Reading it before any set returns the text "null", because toString is called on a
     * null value.
     */
    var serviceURL: String
        get() = requestURL.value.toString()
        set(url) {
            requestURL.value = url
        }

    var firstLoad = true

    /**
     * The switchMap lambda runs for each new requestURL value, and only while getData has an
     * active observer. It always returns the same tempData, so observers see fragments posted by
     * every load.
     */
    val getData: LiveData<Fragment> = Transformations.switchMap(requestURL) { serviceUrl ->
        setStatus("", Status.LOADING)
        // The parameters are read once, before the coroutine starts, so that load uses the values
        // current at that moment.
        val params = postParams.postParams

        uiScope.launch {
            try {

                // The lazy deferred is created and awaited right away, so the request runs here
                // and its exceptions reach the catch blocks below.
                val data =
                    lazyDeferred { repository.getDataFromURL(serviceUrl, params) }.value
                        .await()

                // The response is turned back into JSON so getMeta and the typed fromJson calls
                // can each parse it into their own shapes.
                val bodyJson = gson.toJson(data)
                val meta = getMeta(bodyJson, gson)

                val pageData = Bundle().apply {

                    // Başlık elimizde varsa title bar başlığını elimizde olandan al
                    putString("pageTitle", meta.title ?: pageTitle)

                    // Gelinen yeri bilgisini verir
                    putString("from", from)

                    // Toolbar'nın olup olmamasını bilgisini verir

                    putBoolean("removeToolbar", isRemoveToolbar)

                    // Subtitle and serviceUrl go into extras, not pageData, and reach the fragment
                    // through the nested "extras" bundle.
                    if (meta.subTitle != null)
                        extras.putString("subtitle", meta.subTitle)
                    extras.putString("serviceUrl", serviceUrl)
                    putBundle("extras", extras)
                }

                // A null appClass skips fragment creation and ends the load with API_ERROR.
                meta.appClass?.let {
                    // The screen type picks the fragment. For example, type 1 with appClass
                    // "Channels" gives a ChannelListFragment, and type 1 with any other appClass
                    // gives a GenericListFragment.
                    when (meta.screenType) {

                        // CATEGORY
                        0 -> {
                            pageData.apply {
                                putParcelable(
                                    "categoryResponse",
                                    gson.fromJson<CategoryResponse<Modules<ModuleItems>>>(
                                        bodyJson,
                                        object :
                                            TypeToken<CategoryResponse<Modules<ModuleItems>>>() {}.type
                                    )
                                )
                            }
                            tempData.postValue(createFragment(pageData, GenericCategoryFragment()))
                        }

                        // LIST
                        1 -> {
                            pageData.apply {
                                putParcelable(
                                    "listResponse",
                                    gson.fromJson<ListResponse<ModuleItems>>(
                                        bodyJson,
                                        object :
                                            TypeToken<ListResponse<ModuleItems>>() {}.type
                                    )
                                )
                            }
                            // The ChannelListResponse is stored under the same "listResponse" key,
                            // so it replaces the generic list parsed just above.
                            if (it == "Channels") {
                                pageData.apply {
                                    putParcelable(
                                        "listResponse",
                                        gson.fromJson<ChannelListResponse>(
                                            bodyJson,
                                            object :
                                                TypeToken<ChannelListResponse>() {}.type
                                        )
                                    )
                                }
                                tempData.postValue(createFragment(pageData, ChannelListFragment()))
                            } else {
                                tempData.postValue(createFragment(pageData, GenericListFragment()))
                            }
                        }

                        // Bu ekran tipi için fragment oluşturulmuyor
                        2 -> {

                        }
                        // Herhangi bir fragment'e yönlnedirme gerekmiyor
                        else -> tempData.postValue(null)
                    }
                } ?: run {
                    // AppClass boş döndü
                    setStatus("", Status.API_ERROR)
                    // Posted statuses merge: a SUCCESS posted now would replace this one unseen.
                    return@launch
                }

                // Reached after types 0, 1, 2 and the else case, so type 2 reports SUCCESS without
                // posting a fragment.
                setStatus("", Status.SUCCESS)
            } catch (e: ApiException) {
                setStatus(e.message.toString(), Status.API_ERROR)
            } catch (e: NoInternetException) {
                setStatus(e.message.toString(), Status.NO_NETWORK)
            } catch (e: TimeOutException) {
                setStatus(e.message.toString(), Status.TIMEOUT)
            } catch (e: ApiLoginRequiredException) {
                setStatus(e.message.toString(), Status.LOGIN_REQUIRED)
            } catch (e: Exception) {
                // The general catch comes last, so the specific exception types above keep their
                // own statuses.
                debug(e.message)
                setStatus(e.message.toString(), Status.API_ERROR)
            }
        }
        tempData
    }

    fun setIsRemoveToolbar(status: Boolean) {
        isRemoveToolbar = status
    }

    fun setFrom(where: String) {
        from = where
    }

    fun getFrom(): String = from

    fun setPageTitle(title: String) {
        pageTitle = title
    }

    class RouterViewModelFactory(
        private val repository: BaseRepository,
        private val postParams: PostParams,
        private val gson : Gson
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: create returns a RouterViewModel whatever modelClass is asked
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RouterViewModel(repository, postParams, gson) as T
        }
    }
}
