package devicedetails

/** The view that shows a [DeviceDetailsAdapter] and handles its rows' actions. */
interface ConnectionListener
