/*
 * Holds the video player screen's state as plain mutable fields (current media item, resume
 * position, retry count, full-screen flag, channel list and playing index) so it lives as long as
 * the view model, plus fixed audio attributes for media playback. The channel list response is
 * kept as a JSON string and parsed with Gson only when asked for. The nested factory builds the
 * view model from a repository, post params and Gson.
 */
package com.altaro.yerelmedya.ui.videoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.gson.Gson
import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.base.BaseViewModel
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ChannelListResponse
import com.altaro.yerelmedya.data.network.response.modules.custom.channels.ModuleItemsForChannel
import com.altaro.yerelmedya.utils.PostParams

class VideoPlayerViewModel(
    private val repository: BaseRepository,
    private val postParams: PostParams,
    private val gson: Gson
) : BaseViewModel() {

    var title = ""
    var mediaItem: MediaItem? = null
    var resumePosition = 0L
    var retryCount = 0
    var playingID = -1
    var shareURL = ""
    var isFullScreen = false
    val maximumRetryCount = 1
    var playingIndex = 0
    var channelList = arrayListOf<ModuleItemsForChannel>()
    /**
     * Built once per view model with media usage and music content type; getAudioAttributes
     * returns this same instance on every call.
     */
    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .build()

    fun getAudioAttributes() = audioAttributes

    var channelListResponseAsJson = ""


    var playerErrorType: PlaybackException? = null

    var mediaURL = ""

    /**
     * Parses channelListResponseAsJson anew on each call, so every call yields a separate object,
     * and the string must hold ChannelListResponse JSON before this is called.
     */
    fun getChannelResponse(): ChannelListResponse {
        return gson.fromJson(channelListResponseAsJson, ChannelListResponse::class.java)
    }



    class VideoPlayerViewModelFactory(
        private val repository: BaseRepository,
        private val postParams: PostParams,
        private val gson: Gson
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns a VideoPlayerViewModel, so the unchecked cast
            // holds only when that class is requested.
            return VideoPlayerViewModel(repository, postParams, gson) as T
        }
    }


}
