// Stand-in for a library callback holder (internal under this name, not in any served jar).
package app.search;

public class SearchCallbackFactory {
    public Object callback;
}
