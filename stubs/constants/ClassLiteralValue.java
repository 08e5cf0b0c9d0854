// Stand-in for kotlin-reflect's class-literal value (internal under this name, not in the served jar).
package constants;

public class ClassLiteralValue {}
