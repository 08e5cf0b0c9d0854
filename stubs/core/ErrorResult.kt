// Stand-in for kotlin.Result.Failure (internal in the stdlib): a failed result holding its exception.
package core

import java.io.Serializable

class ErrorResult(@JvmField val exception: Throwable) : Serializable
