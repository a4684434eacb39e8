/*
 * A constant terminal holding -1 or 0, which can serve as a small offset.
 */
package ac.essex.ecj.terminals;

import ac.essex.ecj.util.ERCAdapter;

import ec.EvolutionState;

public class OffsetERC extends ERCAdapter {

    @Override
    public String name() {
        return "OffsetERC";
    }

    // Yields either -1 or 0.
    @Override
    public double setNumber(EvolutionState evolutionState, int thread) {
        // nextInt(2) returns 0 or 1, and shifting it down by one gives -1 or 0.
        return evolutionState.random[thread].nextInt(2) - 1;
    }

    @Override
    public void mutateERC(EvolutionState evolutionState, int thread) {
        // Mutation draws a fresh value instead of perturbing the old one, so about half the time
        // the value stays the same.
        value = setNumber(evolutionState, thread);
    }

}
