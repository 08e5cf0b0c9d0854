// Stand-in for kotlin.reflect.KClassifier as the project's Java reflection interfaces name it.
package app.reflect2;

public interface TalvoLinController {
}
