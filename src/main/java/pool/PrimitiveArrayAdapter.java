/*
 * Adapts pooling to one primitive array type chosen by kind: 0 means byte arrays and any other
 * value means int arrays. Every method switches on kind the same way, giving the element size in
 * bytes (1 or 4), array length, pool name, or a new array. getLength throws ClassCastException
 * when given the other array type.
 */
package pool;

public final class PrimitiveArrayAdapter {
  public final int kind;

  public PrimitiveArrayAdapter(int kind) {
    this.kind = kind;
  }

  public final int getElementSize() {
    int result;
    switch (this.kind) {
      case 0:
        result = 1;
        break;
      default:
        result = 4;
    }

    return result;
  }

  public final int getLength(Object array) {
    int result;
    switch (this.kind) {
      case 0:
        result = ((byte[])array).length;
        break;
      default:
        result = ((int[])array).length;
    }

    return result;
  }

  public final String getName() {
    String result;
    switch (this.kind) {
      case 0:
        result = "ByteArrayPool";
        break;
      default:
        result = "IntegerArrayPool";
    }

    return result;
  }

  public final Object newArray(int length) {
    Object result;
    switch (this.kind) {
      case 0:
        result = new byte[length];
        break;
      default:
        result = new int[length];
    }

    return result;
  }
}
