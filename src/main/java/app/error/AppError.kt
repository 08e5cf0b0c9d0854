/*
 * Defines an Error subclass; the Int variant argument is accepted but ignored.
 */
package app.error

class AppError : Error {
    constructor(message: String) : super(message)
    constructor(message: String?, variant: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
