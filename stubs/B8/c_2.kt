// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package B8

enum class c_2 {
    FROM_BUILTINS
}
