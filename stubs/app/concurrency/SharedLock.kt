// Stand-in for a library lock type only held in a field here.
package app.concurrency

class SharedLock
