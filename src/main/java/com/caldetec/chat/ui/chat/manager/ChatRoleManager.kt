/*
 * Holds app-wide role state in one singleton: the selected role ID, fixed role IDs, per-role
 * lookup maps and the idle and init video paths. The question-and-answer lists are read lazily
 * from ChatConfigManager.roleResponse. currentRole() resolves the selected ID against the fetched
 * chat list, or else the bundled roleConfig list, and rewrites currentRoleId when it falls back.
 */
package com.caldetec.chat.ui.chat.manager

import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.RoleItem
import java.util.UUID

object ChatRoleManager {

    val iconRes = R.mipmap.gpt

    val idleVideo = "role_video/idle/emma_idel.mp4"

    val initVideo = "role_video/init/emma_init.mp4"

    /**
     * Computed once on first access and then cached; it is empty if roleResponse is not a
     * ChatRoleResponse, has no chatList, or has no entry for either GPT role ID, and a response
     * loaded later is not picked up.
     */
    val gptQas: ArrayList<RoleItem.Qas> by lazy {
        (ChatConfigManager.roleResponse as? ChatRoleResponse)?.chatList?.let {
            it.find{ qas -> qas.roleId == gptRoleId || qas.roleId == gpt40RoleId }?.qas?: arrayListOf()
        }?: arrayListOf()
    }

    /**
     * Reads currentRoleId only on first access, so switching roles afterwards leaves this list
     * holding the earlier role's entries.
     */
    val otherRoleQas: ArrayList<RoleItem.Qas> by lazy {
        (ChatConfigManager.roleResponse as? ChatRoleResponse)?.chatList?.let {
            it.find{ qas -> qas.roleId == currentRoleId }?.qas?: arrayListOf()
        }?: arrayListOf()
    }

    val gptRoleId = "29784588"

    val gpt40RoleId = "29784592"

    val defaultRoleId = "29784562"
    
    val roleHashes = hashMapOf(
        "29784562" to "1178638b65762c2ab7c08b018a222dc2",
        "29784564" to "9129292f850270bc1877e76e0a4c8a88",
        "29784566" to "56a4082406a1e0077ba0cd6ed8090a85",
        "29784568" to "b5f7a2f932e1af6b49c41b268027e460",
        "29784572" to "317c6cf983d4ddc6e35ad67dfb0c2830",
        "29784574" to "57a123063014deaa9667251b28a5efcf",
        "29784576" to "98d883239545b6549b6690655e03fe84",
        "29784578" to "cffdf3707b72cd531470613dbdd1d941",
        "29784582" to "52a0b4b4d77deca17b43ac38a9bcd60b",
        "29784584" to "5a763572eccddc52d992456ee8588702",
        "29784586" to "737dfbf1060a15141f8ddfe4acbdbf0b",
        "29784588" to "3f57bce3e0a148249674d6f8a5dd5b5c",
        "29784592" to "98a33dcaa1ccdf5599b5d5e952d5d337"
    )

    val roleIcons = hashMapOf(
        "29784588" to R.mipmap.gpt,
        "29784592" to R.mipmap.gpt40
    )

    val roleVideos = hashMapOf<String, String>()

    val roleInitVideos = hashMapOf<String, String>()
        
    val roleTexts = hashMapOf<String, String>()

    val roleTags = hashMapOf<String, String>()

    var currentRoleId = "29784562"

    fun currentRole(): RoleItem {
        val chatResponse = ChatConfigManager.roleResponse as? ChatRoleResponse

        // A non-null chatList from the response wins over the bundled roleConfig list; if the
        // chosen list is empty, first() below throws NoSuchElementException.
        val list = chatResponse?.chatList ?: ChatConfigManager.roleConfig.chatList

        if (currentRoleId.isNotEmpty()) {
            list.find {
                it.roleId == currentRoleId
            }?.let { return it }
        }
        // No matching role selected: fall back to the first one
        currentRoleId = list.first().roleId
        return list.first()
    }

    fun randomId(): String {
        // Gives 32 lowercase hex characters, which is the 36-character UUID form with its hyphens
        // removed.
        return UUID.randomUUID().toString().replace("-","")
    }
        
}
