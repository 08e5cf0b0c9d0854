// Stand-in for an obfuscated settable future of Guava's concurrent utilities (only a library branch of app.ui.DispatchRunnable uses it).
package futures

abstract class SettableResult
