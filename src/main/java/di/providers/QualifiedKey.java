/*
 * Pairs a type with a qualifier annotation class so the pair can act as a map key. Equality and
 * hashing use both parts, and toString omits the qualifier when it is DefaultQualifier.
 */
package di.providers;

import java.lang.annotation.Annotation;

public final class QualifiedKey<T> {

  /** The qualifier, possibly {@link DefaultQualifier}. */
  public final Class<? extends Annotation> annotation;

  public final Class<T> type;

  public QualifiedKey(Class<? extends Annotation> annotation, Class<T> type) {
    this.annotation = annotation;
    this.type = type;
  }


  /** Returns a key with just a type and no annotation. */
  public static <T> QualifiedKey<T> of(Class<T> type) {
    return new QualifiedKey<>(DefaultQualifier.class, type);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || this.getClass() != o.getClass()) {
      return false;
    }
    QualifiedKey<?> that = (QualifiedKey<?>) o;
    return type.equals(that.type) && annotation.equals(that.annotation);
  }

  @Override
  public final int hashCode() {
    // Both fields feed the hash, matching the fields compared in equals.
    return 31 * type.hashCode() + this.annotation.hashCode();
  }

  @Override
  public final String toString() {
    Class<?> type = this.type;
    Class<? extends Annotation> annotationType = annotation;
    // Example: of(String.class) prints java.lang.String, while a key whose qualifier is a class
    // Named in package x prints @x.Named java.lang.String.
    if (annotationType == DefaultQualifier.class) {
      return type.getName();
    }

    StringBuilder result = new StringBuilder();
    result.append("@").append(annotationType.getName()).append(" ");
    result.append(type.getName());
    return result.toString();
  }
}
