// Stand-in for a library executor wrapper's permit (a semaphore released after each task).
package executors

import java.util.concurrent.Semaphore

class PermitHolder(@JvmField val semaphore: Semaphore)
