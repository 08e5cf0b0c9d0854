package devices

/** The dialog of a device: its options and details, under the name the details list's clicks use. */
typealias DevicesOverlayView = device.details.BottomDeviceDetailsView
