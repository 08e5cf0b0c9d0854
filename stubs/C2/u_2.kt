// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package C2

import com.google.android.gms.internal.firebase_auth_api.zzagq

class u_2(val uid: String?, val name: String?, val timestamp: Long, val info: zzagq?) : m_2()
