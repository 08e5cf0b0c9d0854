/*
 * RSA key type that builds RSAPrivateKey objects from a private-key spec through the inherited key
 * factory. Invalid specs are reported as JoseException with the cause attached. The algorithm name
 * depends on the type passed at construction, and the base is always built with the fixed value 7.
 * Copy and callback hooks fail with AbstractMethodError.
 */
package crypto.keys;

import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;

import org.jose4j.lang.JoseException;

import app.net.ProtocolParser;

import pool.LearnCallbackHolder;

public final class RsaKeyType extends LearnCallbackHolder {
    public final int type;

    public RsaKeyType(String str, int type) {
        super(str, 7);
        this.type = type;
    }

    @Override // pool.LearnCallbackHolder
    public final String getAlgorithm() {
        // Type 0 gets its own name, and every other type value yields "RSA".
        switch (this.type) {
            case 0:
                return "";
            default:
                return "RSA";
        }
    }

    public RSAPrivateKey buildPrivateKey(RSAPrivateKeySpec rSAPrivateKeySpec) throws JoseException {
        try {
            // The cast expects the factory to return an RSA private key. Any other key type would
            // throw ClassCastException here.
            return (RSAPrivateKey) createKeyFactory().generatePrivate(rSAPrivateKeySpec);
        } catch (InvalidKeySpecException e) {
            throw new JoseException("Invalid key spec: " + e, e);
        }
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
