/*
 * Converts between raw bytes and Java EdEC key objects for the EDDSA algorithm. Private key bytes
 * go straight into a spec for the named curve. Public keys are read from bytes whose last byte
 * carries the x-oddness flag in its top bit, and are encoded back the same way. Invalid key specs
 * from the key factory are rethrown as JoseException with the cause attached.
 */
package crypto.keys;

import codec.CodecUtils;

import java.math.BigInteger;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.EdECPrivateKey;
import java.security.interfaces.EdECPublicKey;
import java.security.spec.EdECPoint;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.EdECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import org.jose4j.lang.JoseException;

public final class EdDsaKeyType extends OkpKeyType {
    @Override // pool.LearnCallbackHolder
    public final String getAlgorithm() {
        return "EDDSA";
    }

    @Override // crypto.keys.OkpKeyType
    public final PrivateKey decodePrivateKey(String str, byte[] bArr) throws JoseException {
        EdECPrivateKeySpec spec = androidx.webkit.internal.b.s(OkpKeyType.namedCurve(str), bArr);
        try {
            return (EdECPrivateKey) createKeyFactory().generatePrivate(spec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException("Invalid key spec: " + e, e);
        }
    }

    @Override // crypto.keys.OkpKeyType
    public final PublicKey decodePublicKey(String str, byte[] bArr) throws JoseException {
        // Works on a clone, so clearing the flag bit leaves the caller's array unchanged.
        byte[] copy = (byte[]) bArr.clone();
        // The last byte is saved before its top bit is cleared. For example, 0x85 gives xOdd true
        // and the stored byte becomes 0x05.
        byte lastByte = copy[copy.length - 1];
        copy[copy.length - 1] = (byte) (copy[copy.length - 1] & 127);
        boolean xOdd = (lastByte & 128) != 0;
        // After CodecUtils.reverse, BigInteger(1, ...) reads the bytes as an unsigned big-endian
        // magnitude, so y is never negative.
        byte[] bArr2 = CodecUtils.reverse(copy);
        BigInteger bigInteger = new BigInteger(1, bArr2);
        EdECPublicKeySpec spec = androidx.webkit.internal.b.t(OkpKeyType.namedCurve(str), androidx.webkit.internal.b.r(xOdd, bigInteger));
        try {
            return (EdECPublicKey) createKeyFactory().generatePublic(spec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException("Invalid key spec: " + e, e);
        }
    }

    @Override // crypto.keys.OkpKeyType
    public final byte[] encodeRawPublicKey(Key key) {
        EdECPublicKey edECPublicKey = (EdECPublicKey) key;
        EdECPoint point = edECPublicKey.getPoint();
        BigInteger y = point.getY();
        byte[] bArr = CodecUtils.reverse(y.toByteArray());
        // The target length is 32 bytes for the one curve name checked here and 57 for any other
        // name.
        int size = edECPublicKey.getParams().getName().equals("") ? 32 : 57;
        // toByteArray can add a leading sign byte or give fewer bytes for a small y. After
        // reversal, copyOf either truncates at the end or pads the end with zeros.
        if (bArr.length != size) {
            bArr = Arrays.copyOf(bArr, size);
        }
        // -128 is the byte 0x80, so an odd x sets the top bit of the last byte and an even x
        // leaves the byte as it is. For example, 0x05 with odd x becomes 0x85.
        int length = (point.isXOdd() ? -128 : 0) | bArr[bArr.length - 1];
        int length2 = bArr.length - 1;
        bArr[length2] = (byte) length;
        return bArr;
    }

    public EdDsaKeyType(Object obj, int i) {
        super(obj, i);
    }
}
