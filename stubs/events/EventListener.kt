// Stand-in for a library listener marker interface under a shrunk name.
package events

interface EventListener
