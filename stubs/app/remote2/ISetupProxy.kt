// Stand-in for Glide's model loader factories picked by kind (InputStream rewinder, asset and content loaders).
package app.remote2

class ISetupProxy(@JvmField val source: Any?, @JvmField val kind: Int)
