// Stand-in for Firebase Storage (not served): a storage operation that failed.
package com.google.firebase.storage

class StorageException(message: String) : Exception(message)
