package services

import rows.DetailRow

/** Something a service channel hands to its listener. */
open class Service

/** The details of a device: [title] and its [rows]. */
class DetailsService(val title: String, val rows: List<DetailRow>) : Service()

/** Takes what a service channel delivers. */
fun interface ServiceListener {
    fun onService(service: Service)
}
