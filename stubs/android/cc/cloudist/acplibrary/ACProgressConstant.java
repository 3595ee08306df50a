// Stand-in for the ACProgressLite library (not served by a reachable registry): the constant the app uses.
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
}
