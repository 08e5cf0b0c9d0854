// Stand-in for kotlin-reflect's KotlinType as the project's Java annotation interface names it.
package types;

public interface TypeReference {
}
