package annotations;

/**
 * Declares one accessor for the annotations attached to an element.
 */
public interface HasAnnotations {
    AnnotationsCollection getAnnotations();
}
