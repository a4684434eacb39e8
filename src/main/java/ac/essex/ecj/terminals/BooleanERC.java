/*
 * A random constant terminal whose value is drawn as either 1 or 0, each with roughly equal
 * chance.
 */
package ac.essex.ecj.terminals;

import ac.essex.ecj.util.ERCAdapter;

import ec.EvolutionState;

public class BooleanERC extends ERCAdapter {
    @Override
    public double setNumber(EvolutionState evolutionState, int thread) {
        // A draw above 0.5 gives 1, and a draw of 0.5 or below gives 0.
        return evolutionState.random[thread].nextDouble() > .5 ? 1 : 0;
    }

    @Override
    public String name() {
        return "booleanERC";
    }
}
