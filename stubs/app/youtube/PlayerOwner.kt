// Stand-in for an android-youtube-player internal (obfuscated): the owner of a player's web view.
package app.youtube

class PlayerOwner(@JvmField val host: Any?)
