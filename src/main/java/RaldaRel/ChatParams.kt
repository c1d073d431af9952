/*
 * Gson request body for one chat message; conversationId is the only field without a default, so
 * every caller must supply it.
 */
package RaldaRel

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields default to null, which a default Gson instance leaves out, while isTranslate and
 * firstOpenTs are always written (false and 0 unless set).
 */
data class ChatParams(
    // 消息内容
    @SerializedName("content") val content: String? = null,
    // 会话id
    @SerializedName("conversation_id") val conversationId: String,
    // 角色id
    @SerializedName("role_id") val roleId: String? = null,
    // 功能工具id
    @SerializedName("tool_id") val toolId: String? = null,
    // 模型名称
    @SerializedName("model") val model: String? = null,
    // 是否是翻译请求
    @SerializedName("is_translate") val isTranslate: Boolean = false,
    // 是否重新回复
    @SerializedName("reply_again") val replyAgain: Boolean? = null,
    // 首次打开时间戳
    @SerializedName("first_open_ts") val firstOpenTs: Long = 0L
)
