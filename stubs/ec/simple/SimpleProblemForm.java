// Stands in for ECJ's interface of this name (ECJ is served by no registry here): a problem that scores individuals one by one.
package ec.simple;

import ec.EvolutionState;
import ec.Individual;

public interface SimpleProblemForm {

    void evaluate(EvolutionState state, Individual ind, int subpop);

    void describe(Individual ind, EvolutionState state, int subpop, int log, int verbosity);
}
