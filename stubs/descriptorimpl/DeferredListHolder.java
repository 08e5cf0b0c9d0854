// Stand-in for DeferredListHolder (kotlin-reflect internals; declared only so the merged callback compiles).
package descriptorimpl;

public class DeferredListHolder {
    public kotlin.Lazy<Object> lazyList;
}
