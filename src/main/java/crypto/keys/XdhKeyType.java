/*
 * Converts between raw bytes and Java XEC key objects. Private key bytes go straight into a spec
 * for the named curve. Public keys are read as an unsigned u-coordinate, with unused high bits
 * masked off when the curve's bit size is not a multiple of 8. They are written back reduced by a
 * per-curve modulus and sized to 32 or 57 bytes. Invalid key specs become JoseException.
 */
package crypto.keys;

import codec.CodecUtils;

import java.math.BigInteger;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.XECPrivateKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import java.util.Arrays;

import org.jose4j.lang.JoseException;

public final class XdhKeyType extends OkpKeyType {
    /**
     * Moduli used by encodeRawPublicKey: shortModulus for the one curve name it checks, and
     * longModulus for all others.
     */
    public static final BigInteger shortModulus = new BigInteger("");
    public static final BigInteger longModulus = new BigInteger("");

    @Override // pool.LearnCallbackHolder
    public final String getAlgorithm() {
        return "";
    }

    @Override // crypto.keys.OkpKeyType
    public final PrivateKey decodePrivateKey(String str, byte[] bArr) throws JoseException {
        XECPrivateKeySpec spec = androidx.webkit.internal.b.w(OkpKeyType.namedCurve(str), bArr);
        try {
            return (XECPrivateKey) createKeyFactory().generatePrivate(spec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException("" + e, e);
        }
    }

    @Override // crypto.keys.OkpKeyType
    public final PublicKey decodePublicKey(String str, byte[] bArr) throws JoseException {
        NamedParameterSpec namedSpec = OkpKeyType.namedCurve(str);
        byte[] bArr2 = CodecUtils.reverse(bArr);
        // The bit size is 255 for the one name checked here and 448 for any other name.
        int bits = "".equals(str) ? 255 : 448;
        // For 255 bits, 255 % 8 = 7, so the mask is (1<<7)-1 = 127 and only the top bit of byte 0,
        // the most significant byte after reversal, is cleared; 0xFF becomes 0x7F. For 448 bits,
        // 448 % 8 = 0 and the bytes are left unchanged.
        int extraBits = bits % 8;
        if (extraBits != 0) {
            byte firstByte = bArr2[0];
            int masked = ((1 << extraBits) - 1) & firstByte;
            bArr2[0] = (byte) masked;
        }
        XECPublicKeySpec publicSpec = androidx.webkit.internal.b.x(namedSpec, new BigInteger(1, bArr2));
        try {
            return (XECPublicKey) createKeyFactory().generatePublic(publicSpec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException("" + e, e);
        }
    }

    @Override // crypto.keys.OkpKeyType
    public final byte[] encodeRawPublicKey(Key key) {
        XECPublicKey publicKey = (XECPublicKey) key;
        BigInteger u = publicKey.getU();
        String name = ((NamedParameterSpec) publicKey.getParams()).getName();
        // A single name test chooses both the modulus and the output size, so the two always
        // match.
        boolean zEquals = "".equals(name);
        if (zEquals) {
            u = u.mod(shortModulus);
        } else {
            u = u.mod(longModulus);
        }
        // toByteArray can add a sign byte or give fewer bytes. After reversal, copyOf truncates at
        // the end or pads the end with zeros to reach the size.
        byte[] bArr = CodecUtils.reverse(u.toByteArray());
        int size = zEquals ? 32 : 57;
        if (bArr.length != size) {
            return Arrays.copyOf(bArr, size);
        }
        return bArr;
    }

    public XdhKeyType(Object obj, int i) {
        super(obj, i);
    }
}
