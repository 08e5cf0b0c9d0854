/*
 * Holds one shared DefaultProviderFactory, created once when this class initializes.
 */
package app.ads;

public abstract class Modules {
    public static final DefaultProviderFactory defaultProviderFactory = new DefaultProviderFactory();
}
