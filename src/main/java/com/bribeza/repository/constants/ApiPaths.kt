package com.bribeza.repository.constants

/**
 * 仓库层 API 路径常量
 */
object ApiPaths {

    const val HI = "hi"

    /** 与 HI 相同 */
    const val HI_PLACEHOLDER = "hi"

    /** 实际请求 URL 为此绝对地址 */
    const val TIMESTAMP_URL = "https://functions.example/timestamp"

    const val INSTALL_CALL = "install_call"
    /**
     * Unlike the other paths, this one keeps a trailing slash.
     */
    const val FIRST_OPEN = "api/first_open/"
    const val USAGE_USER = "usage/user"
    const val BLOCK_WHITE_LIST = "goddo/block_white_list"
    const val VISITOR_LOGIN = "login/visitor"
}
