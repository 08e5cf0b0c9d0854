// Stand-in for kotlin-reflect's NewCapturedTypeConstructor, only held in a field here.
package connection

interface ConnectionListener
