package app.ir

import app.ir.core.IrLedCore
import infrared.IrLogger

/** The IR sender of the built-in emitter, shared by the IR session; [counter] picks the next pattern. */
class IrHandler {
    /**
     * Reading logger or core before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var logger: IrLogger
    lateinit var core: IrLedCore
    /**
     * Keep ConverterType's order: IrLedCore converts ints to and from it by ordinal.
     */
    var converterType: ConverterType = ConverterType.UNDEFINED
    var counter = 0

    /** The transmitter types detection can report. */
    enum class ConverterType { UNDEFINED, BUILT_IN, LEGACY, AUDIO }
}
