// Stand-in for kotlin-reflect's JvmPropertySignature.JavaField under a shrunk name.
package reflection

import java.lang.reflect.Field

class FieldPropertySignature(@JvmField val field: Field)
