/*
 * Decides whether a stored token record is expired. A missing or empty auth token counts as
 * expired. Otherwise creation time plus lifetime is compared with the current system time plus a
 * one-hour margin.
 */
package app.token;

import android.text.TextUtils;

import app.store.TokenRecord;
import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {

  public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);

  public final Clock clock;

  public TokenExpiryChecker(final Clock clock) {
    this.clock = clock;
  }

  public static TokenExpiryChecker sharedInstance;
  public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

  // A token that expires within the next hour already counts as expired.
  public final boolean isExpired(final TokenRecord token) {

    if (TextUtils.isEmpty(token.authToken)) {

      return true;
    } else {

      // For example, a token created at 1000 seconds with a 3600-second lifetime ends at 4600. The
      // check is 4600 < now + 3600, so the token counts as expired once now passes 1000.
      return token.creationTimeSeconds + token.expiresInSeconds
          < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS;
    }
  }
}
