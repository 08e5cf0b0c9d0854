/*
 * Function object that builds a new ServiceSearcher on every call.
 */
package app.discovery

class SearchManagerFactory : () -> ServiceSearcher {
    override fun invoke(): ServiceSearcher {
        return ServiceSearcher()
    }

    companion object {
        val instance = SearchManagerFactory()
    }
}
