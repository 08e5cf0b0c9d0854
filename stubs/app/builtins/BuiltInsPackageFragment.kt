// Stand-in for kotlin-reflect's BuiltInsPackageFragmentImpl: the parts of a loaded built-ins package.
package app.builtins

class BuiltInsPackageFragment(
    @JvmField val fqName: Any?,
    @JvmField val storageManager: Any?,
    @JvmField val module: Any?,
    @JvmField val proto: Any?,
    @JvmField val metadataVersion: Any?,
)
