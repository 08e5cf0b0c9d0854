// Stand-in for protobuf-lite's AbstractMessageLite (protobuf is not on the class path).
package com.google.protobuf

abstract class a
