package app.util.comparator

import java.io.BufferedReader
import java.io.InputStreamReader

/** Reads the app's own recent log lines for the log dialog. */
object AppInitializer {
    private const val LINE_COUNT = 200

    @JvmStatic
    fun getLastLines(): List<String> = try {
        // -d dumps the last 200 lines and exits; errors are merged into the lines.
        val process = ProcessBuilder("logcat", "-d", "-t", LINE_COUNT.toString()).redirectErrorStream(true).start()
        BufferedReader(InputStreamReader(process.inputStream)).use { it.readLines() }
    } catch (e: Exception) {
        // Any failure to start logcat or read it gives an empty list.
        emptyList()
    }
}
