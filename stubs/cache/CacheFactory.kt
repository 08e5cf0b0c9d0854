// Stand-in for a library factory interface only held in a field (never called).
package cache

interface CacheFactory
