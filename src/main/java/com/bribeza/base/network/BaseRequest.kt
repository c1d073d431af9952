package com.bribeza.base.network

import java.io.Serializable

/**
 * Parent of the request bodies that RequestContent turns into a call's parameters
 * (SpeechToTextParams, ObtainUrlParams); the common parameters are added by the HTTP stack, not
 * here.
 */
open class BaseRequest : Serializable
