package app.ir

/** How a transmitter takes an IR code. */
enum class PatternAdapterType {
    /**
     * Declaration order sets ordinal(); add new kinds at the end.
     */
    INTEGER_ARRAY,
    STRING_ARRAY,
    STRING_ARRAY_COMMA_LIST,
    INTEGER_ARRAY_ALLIGNED2,
}
