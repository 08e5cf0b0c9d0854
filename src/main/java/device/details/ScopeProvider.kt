package device.details

/** The callback a device cell ([BottomDeviceDetailsView]) reports to: it gives the screen's scope. */
typealias ScopeProvider = fragments.FragmentHolder
