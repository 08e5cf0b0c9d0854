package device.details

/** The callback a device cell ([BottomDeviceDetailsView]) reports to. */
interface ScopeProvider
