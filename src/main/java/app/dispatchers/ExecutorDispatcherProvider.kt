/*
 * Builds coroutine dispatchers for Firebase's component system from executors that the container
 * registers under concurrency qualifier annotations. The type number chosen at construction picks
 * the qualifier. 0 means Blocking, 1 means Lightweight and 2 means Background, and any other value
 * means UiThread. The companion holds one ready provider for each of these four cases. Each create
 * call looks the executor up again and wraps it with asCoroutineDispatcher.
 */
package app.dispatchers

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.Blocking as a
import com.google.firebase.annotations.concurrent.Background as b
import com.google.firebase.annotations.concurrent.Lightweight as c_2
import com.google.firebase.annotations.concurrent.UiThread as d

public class ExecutorDispatcherProvider(type: Int) : ComponentFactory<CoroutineDispatcher> {
    public val type : Int = type

    public override fun create(container: ComponentContainer): CoroutineDispatcher {
        val own : Int = this.type;
        // The imports rename the annotations to a, b, c_2 and d, so the order of the branches
        // differs from the order of the letters. Any number outside 0..2, not only 3, falls
        // through to UiThread.
        when (own) {
            0 -> {
                var executor : Executor = container.get(Qualified.qualified(a::class.java, Executor::class.java))
                return executor.asCoroutineDispatcher()
            }
            1 -> {
                var executor2 : Executor = container.get(Qualified.qualified(c_2::class.java, Executor::class.java))
                return executor2.asCoroutineDispatcher()
            }
            2 -> {
                var executor3 : Executor = container.get(Qualified.qualified(b::class.java, Executor::class.java))
                return executor3.asCoroutineDispatcher()
            }
            else -> {
                var executor4 : Executor = container.get(Qualified.qualified(d::class.java, Executor::class.java))
                return executor4.asCoroutineDispatcher()
            }
        }
    }

    public companion object {
        public val blockingProvider : ExecutorDispatcherProvider = ExecutorDispatcherProvider(0)
        public val lightweightProvider : ExecutorDispatcherProvider = ExecutorDispatcherProvider(1)
        public val backgroundProvider : ExecutorDispatcherProvider = ExecutorDispatcherProvider(2)
        public val defaultProvider : ExecutorDispatcherProvider = ExecutorDispatcherProvider(3)
    }
}
