// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package com.google.android.gms.internal.firebase_auth_api

class zzagq
