/*
 * Creates pool keys for array pooling: kind2 0 gives a Key2 and any other value gives an ArrayKey,
 * each bound to this pool. Passing 0 to the base constructor makes the base value an ArrayDeque,
 * and recycle caps it at 20 entries. Key2.offer returns keys to that deque.
 */
package pool;

import app.net.ProtocolParser;

public final class ArrayPool extends LearnCallbackHolder {
  public final int kind2;

  public ArrayPool(int kind2) {
    super(0);
    this.kind2 = kind2;
  }

  public final Poolable createKey() {
    Poolable key;
    switch (this.kind2) {
      case 0:
        key = new Key2(this);
        break;
      default:
        key = new ArrayKey(this);
    }

    return key;
  }

  // Abstract members of the shared base that a key pool never uses.
  @Override
  public String getAlgorithm() {
    throw new AbstractMethodError();
  }

  @Override
  public LearnCallbackHolder copy() {
    throw new AbstractMethodError();
  }

  @Override
  public void onFirstAdded() {
    throw new AbstractMethodError();
  }

  @Override
  public void onLastRemoved() {
    throw new AbstractMethodError();
  }

  @Override
  public void setCallback(ProtocolParser callback) {
    throw new AbstractMethodError();
  }

  @Override
  public void applyStrings(String[] sx) {
    throw new AbstractMethodError();
  }
}
