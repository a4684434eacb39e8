// Stands in for ECJ's class of this name (ECJ is served by no registry here): the base of a problem.
package ec;

import ec.util.Parameter;

public class Problem implements Cloneable {

    public void setup(EvolutionState state, Parameter base) {
    }

    /** A shallow clone of this problem. */
    public Problem protoCloneSimple() {
        try {
            return (Problem) clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
