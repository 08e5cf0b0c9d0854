package app.ir.input

import android.content.Context
import app.ir.core.IrLedCore
import infrared.IrLogger

/** The headset-jack IR sender, made on first use. */
object IrLedCoreProvider {
    /**
     * Guarded by the synchronized getInstance. A first call with a null context throws
     * NullPointerException; later calls ignore the context.
     */
    private var instance: IrLedCore? = null

    /** The sender; [context] is needed the first time only. */
    @JvmStatic
    @Synchronized
    fun getInstance(context: Context?): IrLedCore =
        instance ?: IrLedCore(context!!.applicationContext, IrLogger("IrLedCore", 4)).also { instance = it }
}
