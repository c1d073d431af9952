/*
 * Classifies a chat message by its from and state fields; the two placeholder checks flag empty
 * photo or video entries older than twelve hours.
 */
package VelsaRia

/**
 * 是否是过期的空照片提示（创建超过 12 小时）
 */
fun ChatMessageInfo.isStalePhotoPlaceholder(): Boolean {
    return if(this.from == "photo" && this.state == "empty"){
        // A photoCreateTime of zero or less counts as unset, so the entry is never reported stale.
        if(this.photoCreateTime <= 0L){
            false
        }else{
            System.currentTimeMillis() - this.photoCreateTime >= 43200000L
        }
    }else{
        false
    }
}

/**
 * 是否是过期的空视频提示（创建超过 12 小时）
 */
fun ChatMessageInfo.isStaleVideoPlaceholder(): Boolean {
    return if(this.from == "video" && this.state == "empty"){
        if(this.photoCreateTime <= 0L){
            false
        }else{
            // Video entries also use photoCreateTime; 43200000 ms is 12 hours.
            System.currentTimeMillis() - this.photoCreateTime >= 43200000L
        }
    }else{
        false
    }
}

/**
 * 是否是用户消息
 */
fun ChatMessageInfo.isFromUser(): Boolean {
    return this.from == "user"
}

/**
 * 是否是 retry 的回复
 */
fun ChatMessageInfo.isRetryResponse(): Boolean {
    return this.from == "retry_response"
}

/**
 * 是否是照片信息
 */
fun ChatMessageInfo.isFromPhoto(): Boolean {
    return this.from == "photo"
}
