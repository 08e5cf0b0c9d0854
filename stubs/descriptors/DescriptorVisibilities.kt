// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package descriptors

import app.jvm.signature.Visibility

object DescriptorVisibilities {
    @JvmField val PRIVATE = Visibility("private")
    @JvmField val PRIVATE_TO_THIS = Visibility("private_to_this")
    @JvmField val PROTECTED = Visibility("protected")
    @JvmField val INTERNAL = Visibility("internal")
    @JvmField val PUBLIC = Visibility("public")
    @JvmField val LOCAL = Visibility("local")
}
