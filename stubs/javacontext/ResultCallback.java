// Stand-in for ResultCallback (kotlin-reflect internals; declared only so the merged action compiles).
package javacontext;

public class ResultCallback {
    public javaresolve.ResolverComponents context;
    public kotlin.Lazy<Object> lazyType;
    public Object typeResolver;
    public Object lazyQualifiers;
    public ResultCallback(javaresolve.ResolverComponents context, Object typeResolver, Object lazyQualifiers) { this.context = context; this.typeResolver = typeResolver; this.lazyQualifiers = lazyQualifiers; }
}
