// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package jvmsigs;

public final class FieldSignature extends jvmsig.JvmSignature {}
