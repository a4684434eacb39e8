/*
 * Base class for numeric constant terminals. Subclasses supply setNumber, which resetNode uses to
 * fill value. That value is then hashed, compared, encoded as a double, and written into
 * DoubleData when the node is evaluated.
 */
package ac.essex.ecj.util;

import ac.essex.ecj.data.DoubleData;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.ERC;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.util.Code;
import ec.util.DecodeReturn;

public abstract class ERCAdapter extends ERC {

    /**
     * The current constant, set on reset, mutation or decode, and returned by eval.
     */
    protected double value;
    protected String name;

    @Override
    public void resetNode(EvolutionState evolutionState, int thread) {
        value = setNumber(evolutionState, thread);
    }

    @Override
    public int nodeHashCode() {
        // The value is narrowed to float before hashing, so doubles that differ only beyond float
        // precision share a hash code, while nodeEquals still compares the exact doubles.
        return this.getClass().hashCode() + Float.floatToIntBits((float) value);
    }

    @Override
    public boolean nodeEquals(GPNode gpNode) {
        // The exact class match keeps subclasses with equal values apart, for example a BooleanERC
        // of 0 and an OffsetERC of 0.
        if (this.getClass() != gpNode.getClass()) {
            return false;
        }
        return ((ERCAdapter) gpNode).value == this.value;
    }

    public abstract double setNumber(EvolutionState evolutionState, int thread);

    @Override
    public String encode() {
        return Code.encode(value);
    }

    @Override
    public boolean decode(final DecodeReturn dr) {
        // The saved position and data let a failed decode restore dr unchanged before returning
        // false.
        final int pos = dr.pos;
        final String str = dr.data;

        Code.decode(dr);

        if (dr.type != DecodeReturn.T_DOUBLE) {
            dr.data = str;
            dr.pos = pos;
            return false;
        } else {
            value = dr.d;
            return true;
        }
    }

    /**
     * The caller must pass DoubleData; any other GPData type throws a ClassCastException.
     */
    @Override
    public void eval(EvolutionState evolutionState, int thread, GPData gpData, ADFStack adfStack, GPIndividual gpIndividual, Problem problem) {

        ((DoubleData) gpData).value = this.value;
    }
}
