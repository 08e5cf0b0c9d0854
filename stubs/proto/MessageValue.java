// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package proto;

import encoding.CodedOutput;

public interface MessageValue {
    void writeTo(CodedOutput output);
}
