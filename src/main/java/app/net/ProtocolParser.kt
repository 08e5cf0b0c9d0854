/*
 * Parses HTTP and ICY status lines, and turns a character stream into nested maps, lists and
 * scalar values. One class fills several roles. The constructor picks the role and records it in
 * kind, and the same four fields hold different things in each role. toString formats by kind. For
 * text, parse wraps the string in a reader and calls parseReader, which resets the tokenizer held
 * in data and calls scanToken once per step. scanToken walks fixed transition tables over a
 * refillable char buffer and leaves each token in value, and parseReader builds the result using
 * code as its state plus two stacks. Only an instance from the no-argument constructor holds a
 * tokenizer in data.
 */
package app.net

import app.remote2.ConnectToDeviceContinuation
import app.tunnel.TunnelProtocol
import okhttp3.Protocol

import java.io.IOException
import java.io.StringReader
import java.math.BigInteger
import java.net.ProtocolException
import java.util.ArrayList
import java.util.LinkedList

import org.jose4j.json.internal.json_simple.parser.ParseException

class ProtocolParser {
    /**
     * Set once by the constructor: 0 from parseStatusLine, 2 for the tokenizer, 3 for channel
     * data, 5 for message and code, or whatever a four-argument caller passes. toString branches
     * on it.
     */
    val kind: Int
    /**
     * Holds the status code in the status-line role and the channel id in role 3. During
     * parseReader it is the parser state: 0 start, 1 complete, 2 in map, 3 in list, 4 after key,
     * -1 error.
     */
    var code: Int = 0
    /**
     * Holds the status message, the last token from scanToken, or the channel items, depending on
     * role.
     */
    var value: Any? = null
    /**
     * Holds the protocol enum, the tokenizer, an IntArray, or the Long that build reads, depending
     * on role.
     */
    var data: Any? = null

    companion object {
        /**
         * Returns a protocol parser for `statusLine`, like "HTTP/1.0 200 OK".
         *
         * @param statusLine the status string, like "HTTP/1.0 200 OK"
         * @return protocol parser
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): ProtocolParser {
            val protocol: Protocol
            val codeStart: Int
            val code: Int
            // Parse protocol like "HTTP/1.1 200 OK" or "ICY 200 OK".
            if (statusLine.startsWith("HTTP/1.")) { // Parse 9 chars to accommodate "HTTP/1.1" and the first space.
                // The prefix check already guarantees at least 7 chars, so this guards index 8,
                // the space after the version. "HTTP/1.1200" is rejected here.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Char arithmetic gives the digit value: '1' - '0' = 1. Any other minor version,
                // such as "HTTP/1.2", is rejected.
                val httpMinorVersion = statusLine[7] - '0'
                if (httpMinorVersion == 0) {
                    protocol = Protocol.HTTP_1_0
                } else if (httpMinorVersion == 1) {
                    protocol = Protocol.HTTP_1_1
                } else {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 9
            } else if (statusLine.startsWith("ICY ")) {
                // ICY lines carry no version, so HTTP/1.0 is used, and the code starts right after
                // the four-char "ICY " prefix.
                protocol = Protocol.HTTP_1_0 // assume
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Parse response code like "200". Always 3 digits.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            try {
                // Reads three chars from codeStart. For "HTTP/1.1 404 Not Found", codeStart is 9
                // and this reads "404".
                code = statusLine.substring(codeStart, codeStart + 3).toInt()
            } catch (e: NumberFormatException) {
                // Turns non-numeric codes such as "2x0" into ProtocolException, so callers see a
                // single exception type for every bad line.
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Parse an optional response message like "OK" or "Not Modified".
            // If it exists, it is separated from the response code by a space.
            val message = when  {
                // Anything after the code must begin with a space. For "ICY 200 OK" the length 10
                // exceeds 7 and char 7 is ' ', giving message "OK". "HTTP/1.1 200" has length 12,
                // which is not more than 12, so the message is empty.
                statusLine.length > codeStart + 3 -> {
                    if (statusLine[codeStart + 3] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    statusLine.substring(codeStart + 4)
                }
                else -> {
                    ""
                }
            }

            // kind 0 marks the status-line role, which toString formats back into a line.
            return ProtocolParser(
                protocol = protocol,
                code = code,
                message = message,
                kind = 0
            )
        }
    }

    /**
     * Bare instance: code is 0, and value and data are null until a caller sets them.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The caller chooses the role. toString reads data as the protocol for kinds 0 and 1.
     */
    constructor(protocol: Enum<*>, code: Int, message: String?, kind: Int) {
        this.kind = kind
        this.data = protocol
        this.code = code
        this.value = message
    }

    /**
     * kind 5 role: value holds the message and code the number. toString uses the default
     * formatting for this kind.
     */
    constructor(message : String, code: Int) {
        this.kind = 5
        this.value = message
        this.code = code
    }

    /**
     * kind 3 with integer data. data holds the array and value stays null, which is how toString
     * tells this form from the Array<Any> form.
     */
    constructor(channelId : Int, data: IntArray) {
        kind = 3
        code = channelId
        this.data = data
        this.value = null
    }
    /**
     * kind 3 with object items. data is null, so toString prints value[0] and needs at least one
     * item.
     */
    constructor(channelId : Int, data: Array<Any>) {
        kind = 3
        code = channelId
        this.data = null
        this.value = data
    }

    /**
     * Tokenizer role, required by scanToken and parseReader, which cast data to fa.a. Mode c
     * starts at 0, with a 16384-char buffer and an empty StringBuilder. The reader is attached
     * later by parseReader.
     */
    constructor()  {
        kind = 2
        val tok = fa.a()
        tok.c = 0
        tok.d = CharArray(16384)
        tok.k = StringBuilder()
        tok.a = null
        data = tok
        value = null
        code = 0
    }
    /* Parsing methods */
    fun build(): s3.b {
        // Only data is checked, and its absence is reported under the name
        // tokenExpirationTimestamp.
        val missingProperties =
            "" + (if (data == null) " tokenExpirationTimestamp" else "")
        // When data is null this throws IllegalStateException with the missing names.
        check(missingProperties.isEmpty()) { "Missing required properties:$missingProperties" }
        // data must be a Long and value a String or null, otherwise the casts throw
        // ClassCastException.
        return s3.b(value as String?, data as Long, code)
    }

    /** Fetch the next token and store it in [value]. */
    @Throws(IOException::class, ParseException::class)
    fun scanToken() {
        // Cached buffer and end offset. Both are refreshed after every refill, because a refill
        // can replace the array and shift offsets.
        val tok = data as fa.a
        var tc_aux: CharArray = tok.d
        var tok_end = tok.h


        /* Keep on retrying to start of token until a token is found
		 * or the end-of-stream is hit
		 */
        tokenLoop@ while (true) {
            /* Set the offset to the start of the token */
            var currentPos = tok.e
            // Adds e minus g, the span consumed since the previous token start, to i.
            // ParseException calls receive i as the position.
            tok.i = currentPos - tok.g + tok.i
            tok.g = currentPos
            tok.f = currentPos

            // The start state comes from table l indexed by mode c, so switching modes changes
            // which tokens can match.
            tok.b = fa.a.l[tok.c]
            var newStart = currentPos
            var action = -1
            var nextChar = -1
            /* Try and find a token. If we have reached the end of the token, and
			 * have not found one, get some more data
			 */
            tcloop@ while (true) {
                val nextPos: Int
                /* This may be the end of the current buffer
				 */if (currentPos < tok_end) {
                    /* We are still searching the current buffer, keep going
					 */
                    nextPos = currentPos + 1
                    nextChar = tc_aux[currentPos].code
                } else {
                    // Once j is set, no more reads are attempted, and the scan ends with nextChar
                    // -1.
                    if (tok.j) {
                        /* We have tried to find a token, but have still not found one!
					     * So return the EOS token
					     */
                        nextChar = -1
                        break@tcloop
                    }

                    /* We have hit the end of the current buffer. Need to get more
					 * data.
					 */
                    /* Discard data we have no-longer need by copying whats left
					 */
                    tok.f = currentPos
                    tok.e = newStart
                    val start = tok.g
                    // Compacts the buffer. Chars before g are no longer needed, so the rest moves
                    // to index 0 and every offset drops by g. For example, g=100 and h=300 moves
                    // 200 chars and sets h to 200.
                    if (start > 0) {
                        val buffer = tok.d
                        System.arraycopy(buffer, start, buffer, 0, tok.h - start)
                        tok.h -= tok.g
                        tok.f -= tok.g
                        tok.e -= tok.g
                        tok.g = 0
                    }

                    /* Ensure that the buffer can hold the current position
					 */if (tok.f >= tok.d.size) {
                        // Grows to twice the needed position and copies the old contents. For
                        // example, f=16384 on a 16384-char array gives 32768.
                        val new_tok_nums = CharArray(tok.f * 2)
                        System.arraycopy(tok.d, 0, new_tok_nums, 0, tok.d.size)
                        tok.d = new_tok_nums
                    }
                    /* Fill the available space in the buffer
					 */
                    val readLength = tok.a.read(tok.d, tok.h, tok.d.size - tok.h)
                    val endOfStream: Boolean
                    // read returns a count, 0, or -1 at end. A zero count is followed by a
                    // single-char read, so an empty read does not by itself end the scan.
                    if (readLength > 0) {
                        /* Increase the end of buffer marker
						 */
                        tok.h += readLength
                        endOfStream = false
                    } else if (readLength == 0) {
                        /* Nothing was read, so try to read a single character
						 */
                        val c = tok.a.read()
                        if (c != -1) {
                            tok.d[tok.h++] = c.toChar()
                            endOfStream = false
                        } else {
                            endOfStream = true
                        }

                    } else /* (n < 0) */ {
                        endOfStream = true
                    }
                    // Offsets are reread here because compaction may have shifted them.
                    val readPos = tok.f
                    newStart = tok.e
                    tc_aux = tok.d
                    tok_end = tok.h
                    if (endOfStream) {
                        nextChar = -1
                        break@tcloop
                    }
                    nextChar = tc_aux[readPos].code
                    nextPos = readPos + 1
                }

                /* Find the state reached with the character that was read in
				 */
                val nextState: Int = fa.a.p[fa.a.o[tok.b] + fa.a.m[nextChar]]
                // The next state is table p at offset o[state] plus the char class m[nextChar]. A
                // result of -1 means no transition.
                if (nextState == -1) { /* No token can continue from here. So break off and
					 * return the last token found (if any)
					 */
                    break@tcloop
                }

                // b keeps the current state for the next lookup.
                tok.b = nextState
                if ((fa.a.r[nextState] and 1) == 1) { /* We are in a matching state, so this might be a feasible
					 * place to stop.
					 *
					 * Different tokens will try and match at different
					 * starting points, so we record the token and the
					 * token length for tokens as we find them.
					 *
					 * The token with the longest match length will be
					 * used.
					 */
                    if ((fa.a.r[nextState] and 8) == 8) { /* We are in a return matching state. So mark the length at which
						 * the last found token matched
						 */
                        newStart = nextPos
                        action = nextState
                        break@tcloop
                    }
                    newStart = nextPos
                    action = nextState
                }
                currentPos = nextPos
            }

            // e becomes the end of the accepted token, so the next call starts there. With no
            // match, newStart is still the token start.
            tok.e = newStart
            if (action >= 0) {
                // Maps the accepting state to an action number through table n. A value of -1
                // stays -1 and falls to the else branch.
                action = fa.a.n[action]
            }

            val yylvalue: ConnectToDeviceContinuation?
            when (action) {
                1 -> {
                    /* Unexpected Character in token */
                    throw ParseException(tok.i, 0, tc_aux[tok.g])
                }
                // No token for these actions, keep scanning
                3, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48 -> continue@tokenLoop
                8 -> yylvalue = ConnectToDeviceContinuation(4, null, 7)
                // Resets the accumulator and switches mode, so the following scans append chars
                // until action 13 emits them as one value.
                4 -> {
                    tok.k = null
                    tok.k = StringBuilder()
                    tok.c = 2 //switch to string mode
                    continue@tokenLoop
                }
                24 -> {
                    val ex =
                        try {
                            // Takes the matched text from tok.a(), drops its first two chars and
                            // parses the rest as base 16. A bad digit becomes ParseException with
                            // code 2.
                            tok.a().substring(2).toInt(16)
                        } catch (e: Exception) {
                            throw ParseException(tok.i, 2, e)
                        }
                    // toChar keeps the low 16 bits. For example, hex 0041 = 65 appends 'A'.
                    tok.k.append(ex.toChar())
                    continue@tokenLoop
                }
                12 -> {
                    tok.k.append('\\')
                    continue@tokenLoop
                }
                // Ends the accumulated text. Mode returns to 0, and the built string becomes a
                // type-0 value, the only kind parseReader accepts as a map key.
                13 -> {
                    //switch to main mode
                    tok.c = 0
                    val keyVal = tok.k.toString()
                    yylvalue = ConnectToDeviceContinuation(0, keyVal, 7)
                }
                14 -> {
                    tok.k.append('\"')
                    continue@tokenLoop
                }
                15 -> {
                    tok.k.append('/')
                    continue@tokenLoop
                }
                16 -> {
                    tok.k.append('\b')
                    continue@tokenLoop
                }
                17 -> {
                    tok.k.append('\u000c')
                    continue@tokenLoop
                }
                18 -> {
                    tok.k.append('\n')
                    continue@tokenLoop
                }
                19 -> {
                    tok.k.append('\r')
                    continue@tokenLoop
                }
                20 -> {
                    tok.k.append('\t')
                    continue@tokenLoop
                }
                // Tries Long first, then BigInteger on overflow. "123" gives Long 123, while
                // "99999999999999999999" exceeds Long.MAX_VALUE and becomes a BigInteger.
                2 -> {
                    val longVal: String = tok.a()
                    var numVal: Any?
                    try {
                        numVal = java.lang.Long.valueOf(longVal)
                    } catch (e: NumberFormatException) {
                        numVal = BigInteger(longVal)
                    }
                    yylvalue = ConnectToDeviceContinuation(0, numVal, 7)
                }
                11 -> {
                    tok.k.append(tok.a())
                    continue@tokenLoop
                }
                21 -> {
                    val doubleVal = tok.a().toDouble()
                    yylvalue = ConnectToDeviceContinuation(0, doubleVal, 7)
                }
                22 -> {
                    // A type-0 token with a null value, stored as null in maps and lists.
                    yylvalue = ConnectToDeviceContinuation(0, null, 7)
                }
                23 -> {
                    // toBoolean gives true only for "true", ignoring case, and false for any other
                    // text.
                    val boolVal = tok.a().toBoolean()
                    yylvalue = ConnectToDeviceContinuation(0, boolVal, 7)
                }
                // These token types drive parseReader: 1 opens a map, 2 closes it, 3 opens a list,
                // 4 closes it, 5 is skipped inside maps and lists, and 6 is skipped after a key.
                5 -> {
                    yylvalue = ConnectToDeviceContinuation(1, null, 7)
                }
                6 -> {
                    yylvalue = ConnectToDeviceContinuation(2, null, 7)
                }
                7 -> {
                    yylvalue = ConnectToDeviceContinuation(3, null, 7)
                }
                9 -> {
                    yylvalue = ConnectToDeviceContinuation(5, null, 7)
                }
                10 -> {
                    yylvalue = ConnectToDeviceContinuation(6, null, 7)
                }
                else -> if (nextChar == -1 && tok.g == tok.f) {
                    // End of input with nothing consumed. j is set and no token is made, so value
                    // becomes the type -1 end marker below.
                    tok.j = true
                    yylvalue = null
                } else {
                    // Any other action throws Error. Its message comes from table q at index 1,
                    // falling back to index 0.
                    val messages = fa.a.q
                    val message = try {
                        messages[1]
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        messages[0]
                    }
                    throw Error(message)
                }
            }
            // The token is handed over through value, not a return value. parseReader reads it
            // from there right after the call.
            value = yylvalue
            if (yylvalue == null) {
                // End of stream
                value = ConnectToDeviceContinuation(-1, null, 7)
            }
            // Only actions that yield a token reach this point. Skipped actions restart tokenLoop.
            return
        }
    }

    /**
     * Resets every tokenizer offset, the mode and the end flag, so one instance can parse several
     * inputs in turn. code starts at 0, the initial state.
     */
    @Throws(IOException::class, ParseException::class)
    fun parseReader(reader: StringReader): Any? {
        val tok = data as fa.a
        tok.a = reader
        tok.j = false
        tok.g = 0
        tok.h = 0
        tok.e = 0
        tok.f = 0
        tok.i = 0
        tok.c = 0
        value = null
        code = 0

        // context holds, for each open container, the state to return to. valueStack holds the
        // open containers, with a pending key on top of its map.
        val context = LinkedList<Int>()
        val valueStack =  LinkedList<Any?>()

        do {
            scanToken()
            if (code == -1) {
                throw ParseException(tok.i, 1, value)
            }
            val token = value as ConnectToDeviceContinuation
            when (code) {
                // Initial state
                0 -> {
                    when (token.type) {
                        // A bare value at top level completes the parse, and only the end of input
                        // may follow.
                        0 -> {
                            code = 1
                            context.addFirst(1)
                            valueStack.addFirst(token.value)
                        }
                        1 -> {
                            code = 2
                            context.addFirst(2)
                            // da.a() supplies the map. It is cast to MutableMap when entries are
                            // added.
                            valueStack.addFirst(da.a())
                        }
                        3 -> {
                            code = 3
                            context.addFirst(3)
                            valueStack.addFirst(ArrayList<Any?>())
                        }
                        else -> code = -1
                    }
                }
                // A complete value was read, only the end of stream may follow
                1 -> {
                    // Any token after a complete value, such as a second value, is an error.
                    if (token.type != -1) {
                        throw ParseException(tok.i, 1, token)
                    }
                    // Returns the root. Each inner container was popped when it closed, so only
                    // the root remains.
                    return valueStack.removeFirst()
                }
                // Inside an object
                2 -> {
                    when (token.type) {
                        0 -> {
                            val key = token.value
                            // Keys must be strings. A number, boolean or null in key position sets
                            // the error state.
                            if (key is String) {
                                valueStack.addFirst(key)
                                code = 4
                                context.addFirst(4)
                            } else {
                                code = -1
                            }
                        }
                        2 -> {
                            // More than one value on the stack: the closed object is nested,
                            // else it is the root value
                            if (valueStack.size > 1) {
                                context.removeFirst()
                                valueStack.removeFirst()
                                // Returns to the parent's state. The closed map already sits
                                // inside its parent, because it was added when opened.
                                code = if (context.size == 0) -1 else context.first
                            } else {
                                code = 1
                            }
                        }
                        5 -> {}
                        else -> code = -1
                    }
                }
                // Inside an array
                3 -> {
                    when (token.type) {
                        0 -> {
                            // Scalars are appended in place, and the list stays on top.
                            val array = valueStack.first as MutableList<Any?>
                            array.add(token.value)
                        }
                        1 -> {
                            val array = valueStack.first as MutableList<Any?>
                            val newMap = da.a()
                            array.add(newMap)
                            code = 2
                            context.addFirst(2)
                            valueStack.addFirst(newMap)
                        }
                        3 -> {
                            val array = valueStack.first as MutableList<Any?>
                            val newArray = ArrayList<Any?>()
                            array.add(newArray)
                            code = 3
                            context.addFirst(3)
                            valueStack.addFirst(newArray)
                        }
                        4 -> {
                            // Uses the same close rule as maps: a nested list pops back to its
                            // parent, while the root list completes the parse.
                            if (valueStack.size > 1) {
                                context.removeFirst()
                                valueStack.removeFirst()
                                code = if (context.size == 0) -1 else context.first
                            } else {
                                code = 1
                            }
                        }
                        5 -> {}
                        else -> code = -1
                    }
                }
                // After the key of an object entry
                4 -> {
                    when (token.type) {
                        0 -> {
                            // Pops the after-key state and the key, leaving the map on top to
                            // receive the entry. A repeated key overwrites the earlier value.
                            context.removeFirst()
                            val key = valueStack.removeFirst() as String
                            val map = valueStack.first as MutableMap<Any?, Any?>
                            map[key] = token.value
                            code = if (context.size == 0) -1 else context.first
                        }
                        1 -> {
                            context.removeFirst()
                            val key = valueStack.removeFirst() as String
                            val map = valueStack.first as MutableMap<Any?, Any?>
                            val newMap = da.a()
                            // The child is stored under the key before it is opened, so closing it
                            // later only needs to pop.
                            map[key] = newMap
                            code = 2
                            context.addFirst(2)
                            valueStack.addFirst(newMap)
                        }
                        3 -> {
                            context.removeFirst()
                            val key = valueStack.removeFirst() as String
                            val map = valueStack.first as MutableMap<Any?, Any?>
                            val newArray = ArrayList<Any?>()
                            map[key] = newArray
                            code = 3
                            context.addFirst(3)
                            valueStack.addFirst(newArray)
                        }
                        // Type 6 between key and value is skipped without changing state.
                        6 -> {}
                        else -> code = -1
                    }
                }
            }

            // A state of -1 from any branch above aborts with the offending token and position.
            if (code == -1) {
                throw ParseException(tok.i, 1, token)
            }
        } while (token.type != -1)

        throw ParseException(tok.i, 1, value)
    }

    @Throws(ParseException::class)
    fun parse(jsonData: String): Any? {
        val yyreturn: Any?
        val dataStringReader = StringReader(jsonData)

        try {
            yyreturn =  this.parseReader(dataStringReader)
        } catch (ex: IOException) {
            // An IOException from the reader is wrapped as ParseException with position -1 and
            // code 2.
            throw ParseException(-1, 2, ex)
        }

        return yyreturn
    }

    override fun toString(): String =
        when(kind) {
            0 -> {
                val result = StringBuilder()
                // Any data other than HTTP_1_0 prints as HTTP/1.1. Protocol HTTP_1_1, code 200 and
                // message "OK" give "HTTP/1.1 200 OK".
                result.append(if (data === Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                    .append(' ').append(code)
                val message = value as String?
                if (message != null) {
                    result.append(' ').append(message)
                }
                result.toString()
            }
            1 -> {
                val result = StringBuilder()
                // Reads data as a TunnelProtocol and always appends value. StringBuilder prints a
                // null String as "null".
                result.append(if (data === TunnelProtocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                    .append(' ').append(code)
                    .append(' ').append(value as String?)
                result.toString()
            }
            3 -> {
                /* Build string */
                val str = StringBuilder()
                // For code 7 and IntArray [1, 2], this branch yields "TransmitInfo [7]:  Count:2:
                // , 1, 2".
                str.append("TransmitInfo [$code]: ")
                if (data != null) {
                    str.append(" Count:${(data as IntArray).size}: ")
                    for (item in data as IntArray) {
                        str.append(", $item")
                    }
                } else {
                    val items = value as Array<Any>
                    str.append(items[0].toString())
                }
                str.toString()
            }

            else -> super.toString()
        }

}
