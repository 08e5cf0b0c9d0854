// Stand-in for reCAPTCHA (not served): there is no verification service, tasks fail.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RecaptchaTasksClient {
    /**
     * Always fails in this stub, unlike reCAPTCHA, which returns a token.
     */
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException("No reCAPTCHA service in this build."));
    }
}
