/*
 * AES secret key whose toString reports only a bit length, computed from the length of the encoded
 * key, never the key bytes themselves.
 */
package crypto.keys;

import codec.CodecUtils;

import javax.crypto.spec.SecretKeySpec;

public final class AesSecretKey extends SecretKeySpec {
    @Override // javax.crypto.spec.SecretKeySpec, java.lang.Object
    public final String toString() {
        return CodecUtils.bitLength(getEncoded().length) + " bit AES key";
    }

    public AesSecretKey(byte[] bArr, String str) {
        super(bArr, str);
    }
}
