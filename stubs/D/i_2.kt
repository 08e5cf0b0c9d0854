// Stand-in for an obfuscated library internal merged into app.http.HttpHelper (no such name in a served jar)
package D

import java.security.MessageDigest

class i_2(val digest: MessageDigest)
