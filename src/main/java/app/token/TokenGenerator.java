/*
 * Builds a random 22-character URL-safe Base64 identifier from a random UUID whose first byte has
 * its high four bits forced to 0111.
 */
package app.token;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class TokenGenerator {

  public static final byte versionBits = Byte.parseByte("01110000", 2);
  public static final byte randomMask = Byte.parseByte("00001111", 2);

  public static String generate() {
    final UUID uuid = UUID.randomUUID();

    final ByteBuffer ours = ByteBuffer.wrap(new byte[17]);
    ours.putLong(uuid.getMostSignificantBits());
    ours.putLong(uuid.getLeastSignificantBits());

    final byte[] theirs = ours.array();
    // Keep the first byte in the spare slot, then force the 0111 prefix onto it.
    theirs[16] = theirs[0];
    theirs[0] = (byte) ((theirs[16] & randomMask) | versionBits);

    // The 17 bytes hold 136 bits, and 22 Base64 characters hold 132. The substring therefore drops
    // only the low four bits of the copied byte, bits that theirs[0] already keeps through
    // randomMask.
    return (new String(
            Base64.encode(theirs, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
            Charset.defaultCharset()))
        .substring(0, 22);
  }
}
