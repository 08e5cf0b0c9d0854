package app.cast.discovery

import app.connection3.RemoteViewModel

/** Control panel helper of a RemoteViewModel. */
class ControlHelper(val adapter: RemoteViewModel)
