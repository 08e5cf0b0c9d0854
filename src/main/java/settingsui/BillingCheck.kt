package settingsui

import billing.BillingService
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** The settings screen opened: the purchases are read again from [service]. */
class BillingCheck(
    private val service: Ref.ObjectRef<BillingService?>,
    private val activity: Any?,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing while the ref holds no billing service.
        service.element?.refreshPurchases()
    }
}
