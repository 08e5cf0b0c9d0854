package app.connectivity

/**
 * State of the cast session's search for the TV's media renderer: IDLE before a search and after
 * a stop, SEARCHING while looking, SUCCESS once the renderer's control address is known, ERROR when
 * the search failed.
 */
enum class ConnectionStatus {
    /**
     * Observers start at IDLE, because the monitor's LiveData is created with it.
     */
    IDLE,
    SEARCHING,
    SUCCESS,
    ERROR,
}

/** The statuses as the observers name them. */
typealias ConnectionStates = ConnectionStatus
