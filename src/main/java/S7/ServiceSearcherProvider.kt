package S7

import app.discovery.ServiceSearcher

/** The search for the services on the network, shared by the screens. */
object ServiceSearcherProvider {
    /**
     * Returns ServiceSearcher.instance on each call, so all the screens share it.
     */
    @JvmStatic
    fun instance(): ServiceSearcher = ServiceSearcher.instance
}
