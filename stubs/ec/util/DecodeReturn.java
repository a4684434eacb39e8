// Stands in for ECJ's class of this name (ECJ is served by no registry here): text being read, and what was read.
package ec.util;

public class DecodeReturn {

    public static final int T_ERROR = -1;
    public static final int T_DOUBLE = 1;

    public String data;
    public int pos;
    public int type;
    public double d;
}
