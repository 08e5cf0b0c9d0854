package devices

/** The kinds of device a remote drives. */
enum class DeviceType { TV, EXTERNAL_TV }
