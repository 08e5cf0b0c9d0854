/*
 * Contract for any element that can report its list of annotations.
 */
package app.reflect2;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
