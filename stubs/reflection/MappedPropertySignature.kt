// Stand-in for kotlin-reflect's JvmPropertySignature.MappedKotlinProperty under a shrunk name.
package reflection

class MappedPropertySignature(@JvmField val getterSignature: MethodData, @JvmField val setterSignature: MethodData?) {
    class MethodData(@JvmField val signature: Signature)

    class Signature(@JvmField val name: String, @JvmField val desc: String)
}
