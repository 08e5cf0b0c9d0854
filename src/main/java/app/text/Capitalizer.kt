package app.text

/**
 * Capitalize first letter in all string, others will be lowercase
 */
object Capitalizer : (String) -> String {
    override fun invoke(input: String): String {
        var output = input.lowercase()
        // Empty input is returned as is, since output[0] would throw.
        if (output.isNotEmpty())
            output = (output[0].toString().uppercase() + output.substring(1))
        return output
    }
}
