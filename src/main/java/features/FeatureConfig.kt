package features

import app.cast.CastMode

/**
 * Which features the top bar offers on the current screen.
 */
interface FeatureConfig {
    /**
     * Asked for the current screen; the top bar offers just these modes.
     */
    fun visibleFeatures(): List<CastMode>
}
