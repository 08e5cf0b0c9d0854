// Stand-in for ClassProto (kotlin-reflect internals; declared only so the merged action compiles).
package javastructure;

public class ClassProto {
}
