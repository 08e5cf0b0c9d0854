package files

/** A file picked for casting. */
interface CastFile {
    /**
     * Only the name is required of a picked file.
     */
    val name: String
}
