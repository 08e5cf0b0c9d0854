// Stand-in for a kotlin-reflect internal (the module data of a class file) that its jar holds under no public name.
package metadata

/** The module a class file belongs to. */
interface ModuleInfo
