// Stand-in for Firestore's local store (Firestore is not served).
package sync

abstract class ListenManager {
    abstract val idGenerator: IdGenerator
    abstract val persistence: Persistence
    abstract val targetStore: TargetStore

    abstract class IdGenerator {
        var nextId: Int = 0
    }

    interface Persistence {
        fun sequenceSource(): SequenceSource
    }

    interface SequenceSource {
        fun currentSequenceNumber(): Long
    }

    interface TargetStore {
        fun add(record: TargetRecord?)
    }
}
