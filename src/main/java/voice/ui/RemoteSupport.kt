package voice.ui

/** The image remote page, as the remote picker sees it. */
interface RemoteSupport {
    /** Saves the remote picked in the picker as the remote to use. */
    fun sendSelectedRemote()
}
