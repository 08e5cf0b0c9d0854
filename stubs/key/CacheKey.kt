// Stand-in for Glide's cache Key under a shrunk name.
package key

interface CacheKey
