// Stand-in for Play In-App Review's manager as the shrunk code names it (the served library names it otherwise).
package P7;

public class e_2 {
    public Object c;
}
