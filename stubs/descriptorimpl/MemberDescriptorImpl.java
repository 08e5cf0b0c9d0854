// Stand-in for MemberDescriptorImpl (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public class MemberDescriptorImpl {
}
