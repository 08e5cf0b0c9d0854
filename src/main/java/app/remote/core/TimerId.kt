package app.remote.core

/** Names a delayed task of a queue, so tests can run it at once. */
class TimerId(val name: String)
