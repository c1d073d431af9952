package com.caldetec.chat.data.response

import java.io.Serializable

/**
 * One entry of FaqInfo.qas. No caller reads its fields, so none are declared.
 */
class QasInfo : Serializable
