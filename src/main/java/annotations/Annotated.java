/*
 * Describes one annotation: its qualified name, value arguments as a map, source element and type.
 */
package annotations;

import java.util.Map;

import names.QualifiedName;

import sources.JavaElement;

import types.TypeReference;

public interface Annotated {
    QualifiedName getFqName();

    Map getValueArguments();

    JavaElement getSource();

    TypeReference getType();
}
