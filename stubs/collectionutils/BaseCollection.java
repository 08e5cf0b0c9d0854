// Stand-in for BaseCollection (kotlin stdlib internals; declared only so the merged callback compiles).
package collectionutils;

public class BaseCollection {
}
