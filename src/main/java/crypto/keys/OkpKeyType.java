/*
 * Base for key types on named curves that turn raw key bytes into key objects and back. Subclasses
 * supply decodePrivateKey, decodePublicKey and encodeRawPublicKey. namedCurve resolves a curve
 * name to a NamedParameterSpec. Calling any of the inherited hooks here fails with
 * AbstractMethodError.
 */
package crypto.keys;

import codec.CodecUtils;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.NamedParameterSpec;

import org.jose4j.lang.JoseException;

import app.remote.PrefsHelper;

import app.net.ProtocolParser;

import pool.LearnCallbackHolder;

public abstract class OkpKeyType extends LearnCallbackHolder {
    public static NamedParameterSpec namedCurve(String str) throws JoseException {
        // Both calls sit inside the try, so a missing class surfaces as JoseException instead of
        // escaping as an Error.
        try {
            androidx.webkit.internal.b.y();
            return androidx.webkit.internal.b.u(str);
        } catch (NoClassDefFoundError e) {
            // The message starts with the curve name, then the fixed text, then
            // CodecUtils.describe of the error.
            throw new JoseException(PrefsHelper.builderOf(str, " NamedParameterSpec not available. ").append(CodecUtils.describe(e)).toString());
        }
    }

    public abstract PrivateKey decodePrivateKey(String str, byte[] bArr) throws JoseException;

    public abstract PublicKey decodePublicKey(String str, byte[] bArr) throws JoseException;

    public abstract byte[] encodeRawPublicKey(Key key);

    public OkpKeyType(Object obj, int i) {
        super(obj, i);
    }

    // Abstract members of the shared base that a key type never uses.
    @Override
    public LearnCallbackHolder copy() {
        throw new AbstractMethodError();
    }

    @Override
    public void onFirstAdded() {
        throw new AbstractMethodError();
    }

    @Override
    public void onLastRemoved() {
        throw new AbstractMethodError();
    }

    @Override
    public void setCallback(ProtocolParser callback) {
        throw new AbstractMethodError();
    }

    @Override
    public void applyStrings(String[] sx) {
        throw new AbstractMethodError();
    }
}
