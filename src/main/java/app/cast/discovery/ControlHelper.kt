package app.cast.discovery

/** The Samsung session's voice module: it carries out the voice commands on the TV. */
typealias ControlHelper = SamsungDeviceController
