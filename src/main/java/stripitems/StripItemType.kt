package stripitems

/** Kinds of items the touch pad strip can hold. */
@Suppress("EnumEntryName")
enum class StripItemType {
    /**
     * The names are lowercase on purpose. name and valueOf use them exactly as written.
     */
    app,
    key,
    input,
}
