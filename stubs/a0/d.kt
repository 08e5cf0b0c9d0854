// Stand-in for an obfuscated animated drawable (used only by MultiAnimatorUpdater's library branch).
package a0

import android.graphics.drawable.Drawable

abstract class d : Drawable()
