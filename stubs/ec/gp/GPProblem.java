// Stands in for ECJ's class of this name (ECJ is served by no registry here): the base of a GP problem.
package ec.gp;

import ec.EvolutionState;
import ec.Problem;
import ec.util.Parameter;

public class GPProblem extends Problem {

    public ADFStack stack;

    @Override
    public void setup(EvolutionState state, Parameter base) {
        stack = new ADFStack();
    }
}
