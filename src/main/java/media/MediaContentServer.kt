/*
 * Serves the current media item from StaticStore over HTTP through NanoHTTPD, and the server
 * doubles as a CastController whose connect call starts it. Each request is routed by its first
 * path segment. "image" returns the in-memory byte array whole, "video" and "slideshow" stream a
 * content URI through the context's content resolver with single byte-range support, and anything
 * else gets 403. StaticStore's currentType, currentImage and currentUri are read afresh on every
 * request, so changing them switches what the next request receives. contextProvider must be
 * assigned before the first request arrives.
 */
package media

import app.cast.CastController
import imageload.ContextProvider
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Method
import fi.iki.elonen.NanoHTTPD.Response
import store.StaticStore
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.BindException

class MediaContentServer(port: Int) : NanoHTTPD(port), CastController {
    /**
     * Must be set before any request is served, because serve reads it first and an unassigned
     * lateinit property throws.
     */
    lateinit var contextProvider: ContextProvider

    /**
     * Reports true while the NanoHTTPD server is alive.
     */
    override val isConnected: Boolean
        get() = isAlive

    override fun connect() = startServer()

    fun isRunning(): Boolean = isAlive

    override fun serve(session: IHTTPSession): Response {
        val uri = session.uri
        // For "/video/x" the split gives ["", "video", "x"], so index 1 is the first segment. For
        // "" there is no index 1, so getOrNull yields null and the request lands in the forbidden
        // branch.
        val uriParts = uri.split("/")
        val context = contextProvider.getContext()
        val mime = StaticStore.currentType

        return when (uriParts.getOrNull(1)) {
            "image" -> {
                val image = StaticStore.currentImage
                // All three values must be non-null even though this branch never uses the
                // context. A missing one gives 404.
                if (image != null && mime != null && context != null) {
                    val imageInputStream = try {
                        ByteArrayInputStream(image)
                    } catch (e: Exception) {
                        null
                    }
                    if (imageInputStream != null) {
                        try {
                            val fileSize = image.size
                            // Returns from serve directly and always sends the whole array, even
                            // though Accept-Ranges is advertised.
                            return newFixedLengthResponse(
                                Response.Status.OK,
                                mime,
                                imageInputStream,
                                fileSize.toLong()
                            ).apply {
                                addHeader("Accept-Ranges", "bytes")
                            }
                        } catch (e: Exception) {
                            // Falls through to the not-found response below
                        }
                        // Reached only when building the response threw, and the code then falls
                        // through to 404.
                        imageInputStream.close()
                    }
                    newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found")
                } else {
                    newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found")
                }
            }
            "video", "slideshow" -> {
                val uriData = StaticStore.currentUri
                if (uriData != null && mime != null && context != null) {
                    val headers = session.headers
                    val contentResolver = context.contentResolver
                    // Size reported by the content provider, or -1 if unknown
                    val providerSize = contentResolver.query(uriData, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // An absent "_size" column, a null value, an empty cursor or a null
                            // cursor all end as -1.
                            val columnIndex = cursor.getColumnIndex("_size")
                            if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                                cursor.getLong(columnIndex)
                            } else {
                                -1L
                            }
                        } else {
                            -1L
                        }
                    } ?: -1L
                    // When the provider has no size, the URI path is tried as a local file.
                    // Anything that is not a regular file leaves length at -1, and that value then
                    // appears in Content-Range and in the full response length.
                    val length = if (providerSize == -1L) {
                        uriData.path?.let { File(it) }?.takeIf { it.isFile }?.length() ?: -1L
                    } else {
                        providerSize
                    }
                    // Derived from the URI's hash, so the same URI gives the same tag no matter
                    // what the content is.
                    val etag = uriData.hashCode().toString()

                    val rangeHeader = headers["range"]
                    // Only ranges with a start are handled here. "bytes=100-" and "bytes=100-199"
                    // qualify, while "bytes=-500" has '-' at index 0 and falls through to the full
                    // response.
                    if (rangeHeader != null && rangeHeader.startsWith("bytes=") && rangeHeader.substring(6).indexOf('-') > 0) {
                        try {
                            val inputStream = contentResolver.openInputStream(uriData)
                            if (inputStream != null) {
                                val range =
                                    rangeHeader.substring(6).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                val startFrom = range[0].toLong()
                                var endAt = if (range.size > 1) {
                                    range[1].toLong()
                                } else {
                                    length - 1
                                }
                                // Clamps the end to the last byte when the size is known. With
                                // length 1000, "bytes=900-2000" becomes 900-999.
                                if (length >= 0 && endAt > length - 1) {
                                    endAt = length - 1
                                }
                                if (startFrom < 0 || endAt < startFrom) {
                                    inputStream.close()
                                    return newFixedLengthResponse(
                                        Response.Status.RANGE_NOT_SATISFIABLE,
                                        MIME_PLAINTEXT,
                                        "Range not satisfiable"
                                    ).apply {
                                        addHeader("Content-Range", "bytes */$length")
                                    }
                                }

                                // skip may move fewer bytes than requested, and a short skip is
                                // answered as 404.
                                if (inputStream.skip(startFrom) < startFrom) {
                                    return newFixedLengthResponse(
                                        Response.Status.NOT_FOUND,
                                        MIME_PLAINTEXT,
                                        "File not found"
                                    )
                                }

                                // Both ends of the range are inclusive, so "bytes=0-99" with
                                // length 1000 sends 100 bytes under "bytes 0-99/1000".
                                val contentLen = endAt - startFrom + 1

                                // The response streams exactly contentLen bytes and closes the stream when done
                                val response = newFixedLengthResponse(
                                    Response.Status.PARTIAL_CONTENT,
                                    mime,
                                    inputStream,
                                    contentLen
                                )
                                response.addHeader(
                                    "Content-Range",
                                    "bytes $startFrom-$endAt/$length"
                                )
                                response.addHeader("ETag", etag)
                                return response
                            }
                            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found")
                        } catch (e: Exception) {
                            throw RuntimeException(e)
                        }
                    }

                    val response = try {
                        val contentLength = length.toString()
                        // A HEAD request gets the headers only, and the content stream is opened
                        // only for other methods.
                        val res = if (session.method != Method.HEAD) {
                            val inputStream =
                                contentResolver.openInputStream(uriData)
                            newFixedLengthResponse(
                                Response.Status.OK, mime, inputStream, length
                            )
                        } else {
                            newFixedLengthResponse(Response.Status.OK, mime, null)
                        }
                        res.apply {
                            // Set explicitly so that HEAD also reports the size, even though it
                            // carries no body.
                            addHeader("Content-Length", contentLength)
                            addHeader(
                                "CONTENTFEATURES.DLNA.ORG",
                                "DLNA.ORG_PN=AVC_MP4_EU;DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000"
                            )
                            addHeader("TRANSFERMODE.DLNA.ORG", "Streaming")
                            addHeader("Connection", "Keep-Alive")
                            addHeader("Accept-Ranges", "bytes")
                            addHeader("Cache-Control", "no-cache")
                            addHeader("Server", "ExampleServer")
                            addHeader("Last-Modified", "Tue, 30 May 2023 14:36:35 GMT")
                            addHeader("Etag", etag)
                            status = Response.Status.OK
                        }
                    } catch (e: IOException) {
                        newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found")
                    }
                    response
                } else {
                    newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "File not found")
                }
            }
            else -> newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "Forbidden")
        }
    }

    fun startServer() {
        try {
            // Starts NanoHTTPD with the library's socket read timeout and non-daemon threads, so
            // the listener does not end when the caller's thread ends.
            start(SOCKET_READ_TIMEOUT, false)
        } catch (e: BindException) {
            // A bind failure is caught and not rethrown, so callers see no error and must check
            // isRunning or isConnected to learn whether the server is up.
            if (e.message?.contains("EADDRINUSE") == true) {
                // Port already in use; nothing is done
            }
        }
    }
}
