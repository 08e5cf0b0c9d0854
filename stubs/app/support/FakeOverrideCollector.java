// Stand-in for a kotlin-reflect override strategy (internal under this name, not in the served jar): collects fake overrides.
package app.support;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy;

public final class FakeOverrideCollector extends NonReportingOverrideStrategy {
    private final List<DeclarationDescriptor> overrides;
    private final Object scope;

    public FakeOverrideCollector(List<DeclarationDescriptor> overrides, Object scope) {
        this.overrides = overrides;
        this.scope = scope;
    }

    @Override
    public void addFakeOverride(CallableMemberDescriptor fakeOverride) {
        overrides.add(fakeOverride);
    }

    @Override
    protected void conflict(CallableMemberDescriptor fromSuper, CallableMemberDescriptor fromCurrent) {}
}
