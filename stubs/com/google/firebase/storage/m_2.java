// Stand-in for m_2 (Firebase Storage internals (not served); declared only so the merged callback compiles).
package com.google.firebase.storage;

public final class m_2 {
    public static java.util.concurrent.Executor a = Runnable::run;
}
