// Stand-in for a messaging library internal (obfuscated), for a library branch of app.cast.discovery.AppFetchReference.
package app.checks

import app.messaging.Message
import app.messaging.Reply

interface ReplyCheck {
    suspend fun check(message: Message, reply: Reply): Boolean
}
