// Stand-in for a library logger interface only held in a field (never called).
package logging

interface Logger2
