/*
 * During class initialization it reads the GRPC_CLIENT_CALL_REJECT_RUNNABLE environment variable
 * and creates one shared InternalStubType named internal-stub-type.
 */
package app.rpc;

import app.remote2.InternalStubType;

import java.util.logging.Logger;

import k2.l_2;

public abstract class StubDefaults {
    public static final InternalStubType internalStubType;

    static {
        Logger.getLogger(StubDefaults.class.getName());
        if (!l_2.a(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }

        internalStubType = new InternalStubType(9, "internal-stub-type", (Object) null, false);
    }
}
