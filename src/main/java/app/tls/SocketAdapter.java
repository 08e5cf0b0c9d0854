/*
 * One adapter covering three unrelated contracts, all driven by value. It can throw a
 * JsonIOException carrying value, write value as an error description, match SSL sockets against
 * value followed by a dot, and locate the OpenSSLSocketImpl ancestor of a socket's class.
 */
package app.tls;

import I0.f;
import I0.g_2;

import O3.m_2;

import S9.e_2;
import S9.k_2;

import android.util.JsonWriter;

import com.google.gson.JsonIOException;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

import app.search.p_2;

public final class SocketAdapter implements f, m_2, k_2 {
    // Selects the variant: 1 formats value as "<value>", 5 presets the Conscrypt package name.
    public final int kind;
    public String value;

    /**
     * For any kind other than 5, value stays null here, so k writes an empty params object.
     */
    public SocketAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.value = "com.google.android.gms.org.conscrypt";
                return;
            default:
                return;
        }
    }

    public SocketAdapter(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override
    public Object v() {
        throw new JsonIOException(this.value);
    }

    @Override
    public void k(JsonWriter jsonWriter) throws IOException {
        Object instance = g_2.b;
        // The writer must already be inside an object. For a value of "bad" this writes
        // "params":{"error_description":"bad"}, and the key is left out when value is null.
        jsonWriter.name("params").beginObject();
        String str = this.value;
        if (str != null) {
            jsonWriter.name("error_description").value(str);
        }
        jsonWriter.endObject();
    }

    @Override
    public boolean a(SSLSocket socket) {
        // Hands p_2.K the socket's runtime class name, value with a trailing dot, and false.
        return p_2.K(socket.getClass().getName(), this.value + ".", false);
    }

    @Override
    public S9.m_2 b(SSLSocket socket) {
        Class<?> cls = socket.getClass();
        Class<?> current = cls;
        // Walks up the superclass chain and matches by simple name only, so a class of that name
        // from any package stops the loop. If the walk goes past Object, getSuperclass yields null
        // and the AssertionError names the starting class.
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        // Wraps the ancestor that was found, not the socket's runtime class.
        return new e_2(current);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                return androidx.activity.result.a.p(sb, this.value, '>');
            default:
                return super.toString();
        }
    }

    // Abstract member of O3.m_2 that this adapter never uses.
    @Override
    public boolean isSupported() {
        throw new AbstractMethodError();
    }
}
