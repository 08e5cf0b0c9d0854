package app.descriptors

import properties.SoftProperties

/**
 * moduleData is loaded through TopBarCallback id 0, which looks up data by the container's class.
 */
abstract class MRJavaTypeResolver(container: DeclarationContainer) {

    // Computed on first access from the container's class.
    val moduleData by SoftProperties.lazySoft(null, TopBarCallback(container, 0))
}
