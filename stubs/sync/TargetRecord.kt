// Stand-in for Firestore's target data (Firestore is not served).
package sync

import events.ListenTarget

class TargetRecord(val target: ListenTarget, val targetId: Int, val sequenceNumber: Long, val purpose: TargetPurpose)
