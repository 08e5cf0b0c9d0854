package services

/** What a service channel hands to its listener: a titled group of device details. */
typealias Service = app.devices.ComponentGroupInfo

/** The details of a device: a title and its rows. */
typealias DetailsService = app.devices.ComponentGroupInfo

/** Takes what a service channel delivers. */
fun interface ServiceListener {
    /**
     * Both aliases name the same type, so a DetailsService is accepted here.
     */
    fun onService(service: Service)
}
