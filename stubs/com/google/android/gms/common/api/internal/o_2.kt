// Stand-in for play-services-base's ListenerHolder (not on the class path): a listener, its looper and key.
package com.google.android.gms.common.api.internal

import android.os.Looper

class o_2<L>(@JvmField val looper: Looper?, @JvmField val listener: L?, @JvmField val listenerKey: String?)
