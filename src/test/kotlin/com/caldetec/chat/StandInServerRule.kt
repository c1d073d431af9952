package com.caldetec.chat

import com.bribeza.base.app.ApiHosts
import com.caldetec.chat.stub.ApiStandInServer
import org.junit.rules.ExternalResource

/**
 * Runs the API stand-in server on the run's host (chat.api.host) for the length of each test.
 */
class StandInServerRule : ExternalResource() {

    val server = ApiStandInServer()

    override fun before() {
        System.setProperty(ApiHosts.HOST_PROPERTY, server.start())
    }

    override fun after() {
        server.shutdown()
    }
}
