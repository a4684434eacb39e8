// Stands in for ECJ's class of this name (ECJ is served by no registry here): doubles as text and back.
package ec.util;

public class Code {

    /** Double.toString, which Double.parseDouble reads back to the exact value. */
    public static String encode(double d) {
        return Double.toString(d);
    }

    /** Reads the number at pos and moves pos past it; the type is T_ERROR where no double stands there. */
    public static void decode(DecodeReturn dr) {
        int end = dr.pos;
        while (end < dr.data.length() && "0123456789+-.eE".indexOf(dr.data.charAt(end)) >= 0) {
            end++;
        }
        try {
            dr.d = Double.parseDouble(dr.data.substring(dr.pos, end));
            dr.type = DecodeReturn.T_DOUBLE;
        } catch (NumberFormatException e) {
            dr.type = DecodeReturn.T_ERROR;
        }
        dr.pos = end;
    }
}
