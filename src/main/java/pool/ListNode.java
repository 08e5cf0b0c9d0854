/*
 * Node of a circular list that starts linked to itself, holding a value and items.
 */
package pool;

import java.util.ArrayList;

public final class ListNode {
   public ArrayList items;
   public ListNode next = this;
   public ListNode prev = this;
   public final Object value;

   public ListNode(Object value2) {
      this.value = value2;
   }
}
