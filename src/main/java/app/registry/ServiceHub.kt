/*
 * Provides one class that plays many unrelated roles, chosen by the constructor and recorded in
 * kind: a network monitor holder, a request tracker, a substitute logger factory, an
 * instance-creator lookup for reflective deserialization, a protobuf extension writer, a transport
 * listener, a one-shot Glide registry supplier and an index-backed document query helper. Each
 * role reads primary and secondary as different types and casts them where they are used, so
 * calling a method meant for another role fails at the cast. The started flag is shared state
 * whose meaning changes with the role: a one-shot guard in next, get and computeResult, the paused
 * state in clearRequests, the message-set switch in writeFields, the unsafe-allocation switch in
 * getInstanceCreator, and the shutdown marker that transportTerminated requires.
 */
package app.registry

import access.Reflection
import adapters.TypedFactory
import android.content.Context
import android.os.Build
import androidx.tracing.Trace
import builders.CollectionFactory
import checks.Checks
import collections.SortedDocMap
import collections.SortedDocSet
import comparing.EqualityBridge
import creation.InstanceFactory
import creation.Types
import descriptors.Callable
import descriptors.TypeParam
import documents.Document
import documents.IndexOffset
import documents.Version
import encoding.CodedOutput
import equality.TypeEquality
import errors.ErrorFactory
import factories.ReflectiveFactory
import failures.UnsafeFailure
import holders.Holder
import imaging.RegistryBuilder
import items.GeneratedModule
import items.Item
import makers.SetFactory
import memo.Memoized
import monitors.CallbackMonitor
import network.ServiceLookup
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger
import preconditions.Verify
import producers.QueueFactory
import proto.EntryIterator
import proto.EntrySetView
import proto.ExtensibleMessage
import proto.ExtensionInfo
import proto.FieldKind
import proto.FieldSet
import proto.MessageValue
import proto.ValueKind
import query.Query
import query.SlotPair
import reflection.TypeKey
import requests.Request
import results.ScanResult
import rpc.CallStatus
import rpc.LogIdentified
import sections.Section
import storage.DocumentCache
import storage.IndexManager
import streams.MessageReader
import transport.ConnectionTransport
import transport.ListenerTask
import transport.ManagedTransport
import transport.StreamProducer
import transport.Subchannel
import transport.TransportListener
import transport.TransportTask
import runnables.TransportEvent
import typecheck.Checker
import types.TypeHead
import utilities.Snapshots
import utilities.Supplier
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture

/**
 * Multi-purpose holder; [kind] selects which role an instance plays and
 * how [primary], [secondary] and [started] are interpreted.
 */
class ServiceHub : TransportListener, StreamProducer, TypeEquality, Supplier, ILoggerFactory {
    /**
     * Fixed at construction; only toString branches on it directly, while the other methods simply
     * assume the matching constructor was used.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var started: Boolean = false

    /**
     * Builds the kind 0 singleton handed out by getInstance, with an empty HashSet in secondary
     * and a monitor in primary.
     */
    constructor(context: Context) {
        kind = 0
        secondary = HashSet<Any?>()
        val lookup = ServiceLookup(context)
        val memoized = Memoized(lookup)
        val listener = ConnectivityListener(this)
        // CallbackMonitor is used from Android 7.0 (API level 24) on, and LegacyMonitor is used
        // below it, which also needs the context.
        primary = if (Build.VERSION.SDK_INT >= 24) CallbackMonitor(memoized, listener) else LegacyMonitor(context, memoized, listener)
        started = false
    }

    /**
     * Kind 9 leaves primary, secondary and started at their defaults, kind 10 prepares the state
     * read by getLogger and clearCaches, and every other kind gets the two request sets used by
     * clearRequests, removeAt and toString.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
            }
            10 -> {
                started = false
                primary = HashMap<Any?, Any?>()
                secondary = LinkedBlockingQueue<Any?>()
            }
            else -> {
                // The set in primary is backed by a WeakHashMap, so a request referenced only here
                // can be garbage-collected, while requests moved into the HashSet in secondary
                // stay strongly referenced.
                primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                secondary = HashSet<Any?>()
            }
        }
    }

    /**
     * The arguments cross over: the one named primary is stored in secondary and the one named
     * secondary in primary.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.secondary = primary
        started = false
        this.primary = secondary
    }

    /**
     * Kind 7 serves areEqual, which reads both callables and forwards started to the checker.
     */
    constructor(primary: Callable, secondary: Callable, started: Boolean) {
        kind = 7
        this.started = started
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 5 serves getInstanceCreator: primary maps types to creators, secondary is the filter
     * list, and started enables the final reflective fallback.
     */
    constructor(primary: Map<*, *>, secondary: List<*>, started: Boolean) {
        kind = 5
        this.primary = primary
        this.started = started
        this.secondary = secondary
    }

    constructor(glide: com.bumptech.glide.Glide, modules: ArrayList<*>, generatedModule: GeneratedModule?) {
        kind = 8
        primary = glide
        secondary = modules
    }

    /**
     * Kind 6 keeps an iterator over the message's extension entries in primary and the next entry
     * to write in secondary, wrapping the iterator in EntryIterator when the field set has a lazy
     * field.
     */
    constructor(message: ExtensibleMessage) {
        kind = 6
        val fieldSet = message.extensions
        val hasLazyField = fieldSet.hasLazyField
        val fields = fieldSet.fields
        val iterator: Iterator<*>
        if (hasLazyField) {
            val inner = (fields.entries as EntrySetView).iterator()
            val lazyIterator = EntryIterator()
            iterator = lazyIterator
            lazyIterator.inner = inner
        } else {
            iterator = (fields.entries as EntrySetView).iterator()
        }
        primary = iterator
        // Primes secondary with the first entry; with no extensions it stays null, and writeFields
        // then returns at once.
        if (iterator.hasNext()) {
            secondary = iterator.next() as Map.Entry<*, *>
        }
        started = false
    }

    constructor(primary: Any?) {
        kind = 3
        this.primary = primary
        started = false
        secondary = null
    }

    /**
     * Kind 5 prints the creator map, and kind 4 reports only the size of the weak set in primary
     * together with started as the paused state.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> (primary as Map<*, *>).toString()
            4 -> super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + started + "}"
            else -> super.toString()
        }
    }

    /** Writes the pending extension entries whose field number is below [limit]. */
    fun writeFields(limit: Int, output: CodedOutput) {
        // Writes entries in the iterator's order and stops at the first entry whose number reaches
        // limit, leaving that entry in secondary so a later call with a higher limit resumes
        // there; with entries 3, 7 and 12 and limit 10, fields 3 and 7 are written and 12 stays
        // pending.
        while (true) {
            val current = secondary as Map.Entry<*, *>?
            if (current == null || (current.key as ExtensionInfo).number >= limit) {
                return
            }
            val key = (secondary as Map.Entry<*, *>).key as ExtensionInfo
            val started = this.started
            var size = 0
            // Only a singular message-valued extension gets the message-set layout, and only while
            // started is true; every other entry uses the ordinary field encoding below.
            if (started && key.fieldKind.valueKind == ValueKind.MESSAGE && !key.repeated) {
                // Message-set layout: an item group carrying the type id and the message.
                val value = (secondary as Map.Entry<*, *>).value as MessageValue
                // Field 1 opens a group (wire type 3), field 2 carries the extension number as a
                // varint, field 3 holds the message, and field 1 closes the group (wire type 4).
                output.writeTag(1, 3)
                output.writeTag(2, 0)
                output.writeRawVarint(key.number)
                output.writeMessage(3, value)
                output.writeTag(1, 4)
            } else {
                val value = (secondary as Map.Entry<*, *>).value
                FieldSet.DEFAULT
                val fieldKind = key.fieldKind
                val repeated = key.repeated
                val number = key.number
                if (repeated) {
                    val list = value as List<*>
                    // Packed elements share one length-delimited tag (wire type 2) followed by
                    // their total byte size, so the list is walked twice: once to sum elementSize
                    // and once to write; three elements of one byte each give a length prefix of
                    // 3.
                    if (key.packed) {
                        output.writeTag(number, 2)
                        for (element in list) {
                            size += FieldSet.elementSize(fieldKind, element)
                        }
                        output.writeRawVarint(size)
                        for (element in list) {
                            FieldSet.writeElement(output, fieldKind, element)
                        }
                    } else {
                        for (element in list) {
                            // Group elements are never packed; each one is bracketed by
                            // start-group and end-group tags with the same field number and has no
                            // length prefix.
                            if (fieldKind == FieldKind.GROUP) {
                                val group = element as MessageValue
                                output.writeTag(number, 3)
                                group.writeTo(output)
                                output.writeTag(number, 4)
                                continue
                            }
                            // Any other unpacked repeated element gets its own tag with the wire
                            // type of its field kind.
                            output.writeTag(number, fieldKind.wireType)
                            FieldSet.writeElement(output, fieldKind, element)
                        }
                    }
                } else if (fieldKind == FieldKind.GROUP) {
                    val group = value as MessageValue
                    output.writeTag(number, 3)
                    group.writeTo(output)
                    output.writeTag(number, 4)
                } else {
                    output.writeTag(number, fieldKind.wireType)
                    FieldSet.writeElement(output, fieldKind, value)
                }
            }
            // Advancing past the last entry sets secondary to null, which ends this loop and makes
            // every later call write nothing.
            val iterator = primary as Iterator<*>
            if (iterator.hasNext()) {
                secondary = iterator.next() as Map.Entry<*, *>
                continue
            }
            secondary = null
        }
    }

    /**
     * The first call runs the Runnable in primary exactly once; each call then takes the next
     * stream from the reader's buffer, and ArrayDeque.poll returns null instead of blocking when
     * the buffer is empty.
     */
    override fun next(): InputStream? {
        if (!started) {
            (primary as Runnable).run()
            started = true
        }
        return (((secondary as MessageReader).source as Holder).buffer as ArrayDeque<*>).poll() as InputStream?
    }

    fun clearRequests() {
        // Loops over a snapshot copy, so changes to the set in primary during the loop do not
        // change which requests are visited.
        for (request in Snapshots.copyOf(primary as Set<*>) as ArrayList<Request>) {
            // Complete and already-cleared requests are skipped; each other request is cleared,
            // then begun again at once when not paused (started false), or otherwise kept in the
            // strong set in secondary.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear()
                if (!started) {
                    request.begin()
                    continue
                }
                (secondary as HashSet<Request>).add(request)
            }
        }
    }

    /**
     * Tries a sequence of sources and returns the first non-null factory: EnumSet or EnumMap
     * handling, a no-argument constructor, default collection and map factories, an error for
     * interfaces and abstract types, and finally the started-dependent fallback.
     */
    fun getInstanceCreator(typeKey: TypeKey): InstanceFactory {
        val type: Type = typeKey.type
        val creators = primary as Map<Any?, Any?>
        Checks.inspect(creators[type])
        val rawType: Class<*> = typeKey.rawType
        Checks.inspect(creators[rawType])
        // EnumSet subclasses match through isAssignableFrom, while EnumMap must match the raw
        // class exactly.
        val special: InstanceFactory? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            ReflectiveFactory(type, 26)
        } else if (rawType == EnumMap::class.java) {
            TypedFactory(type, 24)
        } else {
            null
        }
        if (special != null) {
            return special
        }
        // Filters are checked before any constructor is looked up or made accessible.
        Types.checkFilters(secondary as List<*>)
        var constructorFactory: InstanceFactory? = null
        // Abstract classes skip constructor lookup because their constructors cannot create
        // instances.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                Reflection.shared
                // When setAccessible throws, the exception's message is wrapped in an ErrorFactory
                // that is returned instead of being thrown here.
                val message: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + Reflection.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message
                }
                constructorFactory = if (message != null) {
                    ErrorFactory(message, 3)
                } else {
                    ReflectiveFactory(declaredConstructor, 27)
                }
            }
        }
        if (constructorFactory != null) {
            return constructorFactory
        }
        var factory: InstanceFactory? = null
        // Branch order matters because the tests overlap: SortedSet is tried before Set, and the
        // concurrent map checks come before SortedMap, so ConcurrentSkipListMap, which is both a
        // ConcurrentNavigableMap and a SortedMap, takes the first map branch.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            factory = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(20)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                SetFactory(21)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QueueFactory(21)
            } else {
                CollectionFactory(21)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            factory = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                SetFactory(22)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                QueueFactory(22)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(22)
            } else {
                // Maps whose key type is not a String get a different factory.
                var mapFactory: InstanceFactory? = null
                // Only a parameterized map exposes its key type: Map<Int, String> has a non-String
                // key and gets SetFactory(23), while Map<String, Int> or a raw Map falls through
                // to QueueFactory(23).
                if (type is ParameterizedType) {
                    val keyType = type.actualTypeArguments[0]
                    Objects.requireNonNull(keyType)
                    val canonicalKey = Types.canonical(keyType)
                    val keyClass = Types.rawClass(canonicalKey)
                    canonicalKey.hashCode()
                    if (!String::class.java.isAssignableFrom(keyClass)) {
                        mapFactory = SetFactory(23)
                    }
                }
                mapFactory ?: QueueFactory(23)
            }
        }
        if (factory != null) {
            return factory
        }
        // Reached only by types that match nothing above; interfaces and abstract classes get an
        // error factory carrying the explanation.
        val message = describeUninstantiable(rawType)
        if (message != null) {
            return ErrorFactory(message, 2)
        }
        // When started is true, the last resort is a reflective factory on the raw class;
        // otherwise the result is a failure that explains that JDK Unsafe usage is disabled.
        return if (started) {
            ReflectiveFactory(rawType, 25)
        } else {
            UnsafeFailure(
                "Unable to create instance of " + rawType +
                    "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.",
                4,
            )
        }
    }

    /**
     * Does not act on the calling thread but hands the transport, the subchannel and the flag to
     * the subchannel's syncContext as an event.
     */
    override fun transportInUse(inUse: Boolean) {
        val transport = primary as ConnectionTransport
        val subchannel = secondary as Subchannel
        val event = TransportEvent(1, subchannel, transport, inUse)
        subchannel.syncContext.execute(event)
    }

    /** Returns null when the indexes cannot serve the query. */
    fun fetchDocuments(query: Query): SortedDocMap? {
        // A null result tells the caller the indexes cannot serve the query, which is always the
        // case for queries that match all documents and for targets whose index type matches 1.
        if (query.matchesAllDocuments()) {
            return null
        }
        val target = query.toTarget()
        val indexType = (secondary as IndexManager).indexType(target)
        if (Checks.matches(indexType, 1)) {
            return null
        }
        // For a limited query whose index type matches 2, the query is rebuilt from its path,
        // group, filters, order and bounds only, dropping the limit, and that query is run
        // instead.
        if (query.limit != -1L && Checks.matches(indexType, 2)) {
            Query.LIMIT_MODE
            return fetchDocuments(
                Query(query.path, query.collectionGroup, query.filters, query.explicitOrder, query.startAt, query.endAt),
            )
        }
        val keys = (secondary as IndexManager).documentKeys(target)
        com.bumptech.glide.d.p(keys != null, "index manager must return results for partial and full indexes.")
        val documents = (primary as DocumentCache).getAll(keys)
        // The index's minimum offset supplies the read time for needsRetry and the offset from
        // which collectResults adds newer cache documents.
        val offset = (secondary as IndexManager).minOffset(target)
        val indexed = filterMatching(query, documents)
        // When the indexed results cannot be trusted at the edge of the limit, the query is rerun
        // without its limit, as in the step above.
        if (needsRetry(query, (keys as ArrayList<*>).size, indexed, offset.readTime)) {
            Query.LIMIT_MODE
            return fetchDocuments(
                Query(query.path, query.collectionGroup, query.filters, query.explicitOrder, query.startAt, query.endAt),
            )
        }
        return collectResults(indexed, query, offset)
    }

    fun collectResults(
        indexed: SortedDocSet,
        query: Query,
        offset: IndexOffset,
    ): SortedDocMap {
        // Starts from the cache's documents for the query after the index offset and then adds
        // every document that came through the index.
        var results = (primary as DocumentCache).matching(query, offset, null)
        val iterator = indexed.iterator()
        while (true) {
            // The end of the loop is decided by the inner iterator of the EntryIterator, while
            // each document is taken from its own next().
            val entries = iterator as EntryIterator
            if (!entries.inner.hasNext()) {
                return results
            }
            val document = entries.next() as Document
            results = results.insert(document.key, document)
        }
    }

    fun set(future: ScheduledFuture<*>?) {
        // Locks on primary, which must be non-null; the future is stored only while started is
        // false, so it is dropped once started is set.
        synchronized(primary!!) {
            if (!started) {
                secondary = future
            }
        }
    }

    /**
     * Logs READY at level 2, then queues a ListenerTask with argument 0 on the subchannel's
     * syncContext.
     */
    override fun transportReady() {
        val subchannel = secondary as Subchannel
        subchannel.channelLog.log(2, "READY")
        val task = ListenerTask(this, 0)
        subchannel.syncContext.execute(task)
    }

    /**
     * A null request counts as removed; otherwise both sets are always tried, because the primary
     * removal runs before the || expression, and the request is cleared only if either set held
     * it.
     */
    fun removeAt(request: Request?): Boolean {
        if (request == null) {
            return true
        }
        val remove = (primary as MutableSet<Any?>).remove(request)
        // If a request is only in primary, remove is true, the secondary removal returns false, z
        // is true, and the request is cleared.
        val z = (secondary as HashSet<Any?>).remove(request) || remove
        if (z) {
            request.clear()
        }
        return z
    }

    /**
     * Synchronized, so concurrent calls with one name get the same SubstituteLogger; each new
     * logger shares the event queue in secondary and gets a copy of started as it is at creation
     * time.
     */
    @Synchronized
    override fun getLogger(name: String): Logger {
        var logger = (primary as HashMap<String, SubstituteLogger?>)[name]
        if (logger == null) {
            logger = SubstituteLogger(name, secondary as LinkedBlockingQueue<SubstituteLoggingEvent>, started)
            (primary as HashMap<String, SubstituteLogger?>)[name] = logger
        }
        return logger
    }

    override fun transportTerminated() {
        // Relies on transportShutdown having already set started; if it has not, the check fails
        // before anything is logged or removed.
        Verify.checkState(started, "transportShutdown() must be called before transportTerminated().")
        val subchannel = secondary as Subchannel
        val channelLog = subchannel.channelLog
        val transport: LogIdentified = primary as ManagedTransport
        channelLog.logFormat(2, "{0} Terminated", transport.logId())
        // Drops the transport's socket entry by its log id, then queues the not-in-use event
        // before the ListenerTask with argument 1, so both run in that order on the same context.
        subchannel.registry.sockets.remove(transport.logId().id)
        val connection = transport as ConnectionTransport
        val event = TransportEvent(1, subchannel, connection, false)
        val context = subchannel.syncContext
        context.execute(event)
        context.execute(ListenerTask(this, 1))
    }

    override fun transportShutdown(status: CallStatus) {
        val subchannel = secondary as Subchannel
        subchannel.channelLog.logFormat(
            2,
            "{0} SHUTDOWN with {1}",
            (primary as ManagedTransport).logId(),
            Subchannel.describeStatus(status),
        )
        // Started is set before the task is queued, so a later transportTerminated passes its
        // state check.
        started = true
        val task = TransportTask(18, this, status)
        subchannel.syncContext.execute(task)
    }

    override fun get(): Any? {
        // One-shot guard: started is set before the build, so a re-entrant call made during
        // RegistryBuilder.build throws; since started is never reset, a call after a failed build
        // also throws.
        if (started) {
            throw IllegalStateException(
                "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!",
            )
        }
        started = true
        Trace.beginSection("Glide registry")
        try {
            return RegistryBuilder.build(primary as com.bumptech.glide.Glide, secondary as ArrayList<*>)
        } finally {
            // Closes the trace section even when the build throws, keeping begin and end paired.
            Trace.endSection()
        }
    }

    override fun areEqual(
        c1: TypeHead,
        c2: TypeHead,
    ): Boolean {
        val a = primary as Callable
        val b = secondary as Callable
        val z: Boolean
        // Identical heads are equal at once; otherwise both descriptors must be TypeParam for the
        // checker to decide, and any other mix gives false.
        if (c1 == c2) {
            z = true
        } else {
            val first = c1.descriptor()
            val second = c2.descriptor()
            z = if (first is TypeParam && second is TypeParam) {
                Checker.shared.areEquivalent(first, second, started, EqualityBridge(1, a, b))
            } else {
                false
            }
        }
        return z
    }

    fun clearCaches() {
        (primary as HashMap<*, *>).clear()
        (secondary as LinkedBlockingQueue<*>).clear()
    }

    fun computeResult(): ScanResult {
        val started = this.started
        val pair = primary as SlotPair
        val holder = secondary as Holder
        val section: Section
        // The first call uses slot 0 when it holds at least one entry and slot 1 otherwise; every
        // later call uses slot 1, because started is set after resolving. With two items in slot
        // 0, the first call resolves slot 0 and the second resolves slot 1.
        if (started) {
            section = (pair.slots as Array<Section>)[1]
        } else {
            val sections = pair.slots as Array<Section>
            section = if ((if (sections.size > 0) (sections[0].entries as Array<Item>).size else 0) > 0) sections[0] else sections[1]
        }
        val result = Holder.resolve(holder, section)
        this.started = true
        return result
    }

    companion object {
        /**
         * Volatile makes the double-checked locking in getInstance publish a fully constructed
         * instance to other threads.
         */
        @Volatile
        @JvmField
        var instance: ServiceHub? = null

        @JvmStatic
        fun getInstance(context: Context): ServiceHub {
            if (instance == null) {
                synchronized(ServiceHub::class.java) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two instances, and the singleton keeps the application context
                    // rather than the caller's context.
                    if (instance == null) {
                        instance = ServiceHub(context.applicationContext)
                    }
                }
            }

            return instance!!
        }

        @JvmStatic
        fun describeUninstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            when {
                // Interfaces are tested first because reflection also reports them as abstract,
                // and otherwise they would get the abstract-class message.
                Modifier.isInterface(modifiers) ->
                    return ("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                        + type.name)
                Modifier.isAbstract(modifiers) ->
                    return ("Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                        + type.name)
                else ->
                    return null
            }
        }

        @JvmStatic
        fun needsRetry(
            query: Query,
            expectedCount: Int,
            results: SortedDocSet,
            readTime: Version,
        ): Boolean {
            // Unlimited queries never need a retry, and a count mismatch always does; for example,
            // ten index keys with only nine matching documents give true.
            if (query.limit == -1L) {
                return false
            }
            val documents = results.map
            if (expectedCount != documents.size()) {
                return true
            }
            // The document at the edge of the limit decides whether the indexed result is still usable.
            val edge: Document? = if (query.limitType == 1) {
                documents.maxKey() as Document?
            } else {
                documents.minKey() as Document?
            }
            if (edge == null) {
                return false
            }
            return edge.hasLocalMutations() || Checks.matches(edge.state, 2) || edge.version.compareWith(readTime) > 0
        }

        @JvmStatic
        fun filterMatching(
            query: Query,
            documents: SortedDocMap,
        ): SortedDocSet {
            // Starts from an empty set ordered by the query's comparator and reassigns the result
            // of each insert, so only documents that match the query end up in the returned set.
            var result = SortedDocSet(Collections.emptyList<Any>(), query.comparator())
            val iterator: Iterator<*> = documents.iterator()
            while (iterator.hasNext()) {
                val value = (iterator.next() as Map.Entry<*, *>).value as Document
                if (query.matches(value)) {
                    result = result.insert(value)
                }
            }
            return result
        }
    }
}
