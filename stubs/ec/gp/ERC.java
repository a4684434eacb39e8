// Stands in for ECJ's class of this name (ECJ is served by no registry here): an ephemeral random constant.
package ec.gp;

import ec.EvolutionState;
import ec.util.DecodeReturn;

public abstract class ERC extends GPNode {

    public abstract void resetNode(EvolutionState state, int thread);

    public void mutateERC(EvolutionState state, int thread) {
        resetNode(state, thread);
    }

    public abstract String encode();

    public abstract boolean decode(DecodeReturn dr);

    public abstract String name();

    @Override
    public String toString() {
        return name() + "[" + encode() + "]";
    }
}
