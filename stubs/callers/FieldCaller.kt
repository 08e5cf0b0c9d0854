// Stand-in for kotlin-reflect's CallerImpl.FieldGetter/FieldSetter base.
package callers

import java.lang.reflect.Field

abstract class FieldCaller(field: Field) : MemberCaller<Field>(field)
