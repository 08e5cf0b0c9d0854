package guidecontent

/** A session that has a guide to show on the touch pad page. */
interface GuideService {
    /**
     * Null when the session has no guide to show.
     */
    fun guideData(): GuideData?

    interface GuideData {
        fun slides(): List<Any?>
    }
}
