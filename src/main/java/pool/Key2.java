/*
 * Pool key that identifies an array by its size and element class; two keys are equal only when
 * sizes match and both hold the identical Class object. offer hands the key back to its owning
 * ArrayPool, whose recycle keeps at most 20 spare keys.
 */
package pool;

public final class Key2 implements Poolable {
   public final ArrayPool pool;
   public int size;
   public Class arrayClass;

   public Key2(ArrayPool pool) {
      this.pool = pool;
   }

   @Override
   public final void offer() {
      this.pool.recycle(this);
   }

   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Key2) {
         Key2 key = (Key2)other;
         if (this.size == key.size && this.arrayClass == key.arrayClass) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   public final int hashCode() {
      // A null arrayClass adds nothing, so the size alone sets the hash; for example, size 2 with
      // no class hashes to 62.
      int result = this.size * 31;
      Class type = this.arrayClass;
      if (type != null) {
         result += type.hashCode();
      }

      return result;
   }

   public final String toString() {
      return "Key{size=" + this.size + "array=" + this.arrayClass + '}';
   }
}
