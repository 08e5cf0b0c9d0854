// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package com.google.android.gms.common.api.internal

import java.util.concurrent.Executor

class E_2(val executor: Executor, val kind: Int)
