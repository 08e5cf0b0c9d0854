// Stand-in for protobuf-lite's ByteString (protobuf is not on the class path).
package com.google.protobuf

abstract class l_2
