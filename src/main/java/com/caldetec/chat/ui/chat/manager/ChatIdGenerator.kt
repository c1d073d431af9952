/*
 * Creates random 32-character hexadecimal ids by removing the dashes from a UUID.
 */
package com.caldetec.chat.ui.chat.manager

import java.util.UUID

object ChatIdGenerator {

    /**
     * 通过UUID 生成id
     */
    fun newId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

}
