package versions

import java.io.Serializable

/** The string resources that explain each version of the voice commands, oldest first. */
class VersionsBundle : Serializable {
    var versionsResIds: ArrayList<Int> = ArrayList()

    val list: List<Int> get() = versionsResIds
}
