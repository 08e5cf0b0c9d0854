// Stand-in for an obfuscated library state enum (used only by TargetUpdateListener's library branch).
package i

enum class a { ENABLED }
