// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.storage

interface StorageManager
