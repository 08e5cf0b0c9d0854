// Stand-in for an obfuscated library internal merged into app.helpers.CloseableUtils (no such name in a served jar)
package com.google.android.gms.internal.ads

enum class zzfnc {
    SCAR_REQUEST_TYPE_UNSPECIFIED, SCAR_REQUEST_TYPE_ADMOB, SCAR_REQUEST_TYPE_INBOUND_MEDIATION, SCAR_REQUEST_TYPE_GBID,
    SCAR_REQUEST_TYPE_GOLDENEYE, SCAR_REQUEST_TYPE_YAVIN, SCAR_REQUEST_TYPE_UNITY, SCAR_REQUEST_TYPE_PAW,
    SCAR_REQUEST_TYPE_GUILDER, SCAR_REQUEST_TYPE_GAM_S2S
}
