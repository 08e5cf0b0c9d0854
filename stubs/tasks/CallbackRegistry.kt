// Stand-in for Firebase Storage's task listener registry (Firebase Storage is not served).
package tasks

class CallbackRegistry(@JvmField val owner: Any?, @JvmField val callbacks: Any?, @JvmField val pending: Any?)
