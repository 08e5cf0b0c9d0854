package probes

import android.content.Context
import infrared.IrLogger

/** What a detector may look at to tell whether its IR transmitter exists. [kind] and [flag] are unused. */
class ProbeContext(val kind: Int, val context: Context, val logger: IrLogger, val flag: Boolean)
