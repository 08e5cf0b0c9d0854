// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package metadata;

public final class SerializeTask implements Runnable {
    public SerializeTask(SerializableKeysMap keys, int kind) {}

    @Override
    public void run() {}
}
