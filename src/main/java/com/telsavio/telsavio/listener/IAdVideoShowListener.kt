package com.telsavio.telsavio.listener

/**
 * Events of a shown full-screen video ad (rewarded): shown, playing, clicked, reward earned,
 * dismissed.
 */
abstract class IAdVideoShowListener {

    abstract fun onShow(adScenes: String?, adTag: String?, channelId: String?)

    abstract fun onStartPlay(adScenes: String?, adTag: String?, channelId: String?)

    abstract fun onClick(adScenes: String?, adTag: String?, channelId: String?)

    abstract fun onReward(adScenes: String?, adTag: String?, channelId: String?)

    abstract fun onDismiss(adScenes: String?, adTag: String?, channelId: String?)
}
