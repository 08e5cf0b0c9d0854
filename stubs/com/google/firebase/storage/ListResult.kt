// Stand-in for Firebase Storage (not served): the files and folders in a storage folder.
package com.google.firebase.storage

class ListResult(val items: List<StorageReference>, val prefixes: List<StorageReference>)
