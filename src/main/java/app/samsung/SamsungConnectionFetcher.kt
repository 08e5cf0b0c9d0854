/*
 * Fetches the Samsung connection data from TalvoLinController under fixed keys, returning it as a
 * Result.
 */
package app.samsung

import unnamed.TalvoLinController

public object SamsungConnectionFetcher {

    public suspend operator fun invoke(): Result<Any?> {
        return TalvoLinController.fetchDict("samsung", "connection", "samsung_connection_updates_made", "samsung_connection_updates_made", "samsung_connection_dict")
    }
}
