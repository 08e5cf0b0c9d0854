package stripitems

/** Where an app offered for the touch pad strip comes from. */
enum class AppOrigin {
    /**
     * The only origin, so a when over it needs no else branch.
     */
    INSTALLED,
}
