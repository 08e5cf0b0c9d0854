// Stand-in for ResolverComponents (kotlin-reflect internals; declared only so the merged action compiles).
package javaresolve;

/**
 * The constructor keeps only module and qualifierResolver, so every other field stays null in this
 * stub, unlike kotlin-reflect's JavaResolverComponents, which holds each component it is given.
 */
public class ResolverComponents {
    public Object storageManager;
    public Object classFinder;
    public Object kotlinClassFinder;
    public Object deserializedResolver;
    public Object signaturePropagator;
    public Object errorReporter;
    public Object resolverCache;
    public Object propertyInitializer;
    public Object samConversion;
    public Object sourceFactory;
    public Object moduleResolver;
    public Object packagePartProvider;
    public Object supertypeLoopChecker;
    public Module module;
    public Object reflectionTypes;
    public QualifierResolver qualifierResolver;
    public Object signatureEnhancement;
    public Object javaClassesTracker;
    public Object settings;
    public Object typeChecker;
    public Object typeEnhancementState;
    public Object moduleAnnotationsResolver;
    public ResolverComponents(Object storageManager, Object classFinder, Object kotlinClassFinder, Object deserializedResolver, Object signaturePropagator, Object errorReporter, Object resolverCache, Object propertyInitializer, Object samConversion, Object sourceFactory, Object moduleResolver, Object packagePartProvider, Object supertypeLoopChecker, Module module, Object reflectionTypes, QualifierResolver qualifierResolver, Object signatureEnhancement, Object javaClassesTracker, Object settings, Object typeChecker, Object typeEnhancementState, Object moduleAnnotationsResolver) { this.module = module; this.qualifierResolver = qualifierResolver; }
    public interface Module { BuiltIns builtIns(); }
    public interface BuiltIns { Typed builtInClassByName(Object name); Object anyType(); }
    public interface Typed { Object getDefaultType(); }
    public interface QualifierResolver { Object mergeQualifiers(Object type, Object annotations); }
}
