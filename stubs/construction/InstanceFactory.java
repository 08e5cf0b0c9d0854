// Stand-in for Gson's object constructor (internal under this name, not in the served jar).
package construction;

public interface InstanceFactory {
    Object construct();
}
