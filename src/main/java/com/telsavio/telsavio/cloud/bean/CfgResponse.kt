package com.telsavio.telsavio.cloud.bean

import java.io.Serializable

/**
 * Data of the ad module's GET /cfg. No code reads its fields, so none are declared; Gson skips
 * what the server sends.
 */
class CfgResponse : Serializable
