// Stand-in for FunctionDescriptorBase (kotlin-reflect internals; declared only so the merged classes compile).
package descriptorimpl;

public abstract class FunctionDescriptorBase {
    public Object kind;
    public Receiver extensionReceiverParameter;
    public Receiver extensionReceiver;
    public java.util.List<Receiver> contextReceiverParameters;
    public ReturnType unsubstitutedReturnType;
    public abstract java.util.List<Object> getValueParameters();
    public static java.util.List<Object> substituteValueParameters(Object descriptor, java.util.List<Object> parameters, Object substitutor, boolean dropOriginal, boolean preserveSource, boolean[] wereChanged) {
        return null;
    }
    public interface Receiver { Object getType(); Object getValue(); Object substitute(Object substitutor); }
    public interface ReturnType { Object unwrap(); }
}
