// Stand-in for an obfuscated async function of Guava's concurrent utilities (only a library branch of app.ui.DispatchRunnable uses it).
package futures

interface AsyncTransform
