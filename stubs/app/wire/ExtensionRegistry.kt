// Stand-in for T8.h (kotlin-reflect's ExtensionRegistryLite, the same thing as T8.h).
package app.wire

typealias ExtensionRegistry = T8.h
