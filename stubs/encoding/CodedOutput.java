// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package encoding;

public class CodedOutput {
    public void writeTag(int number, int wireType) {}

    public void writeRawVarint(int value) {}

    public void writeMessage(int number, Object message) {}
}
