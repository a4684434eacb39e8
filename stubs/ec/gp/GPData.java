// Stands in for ECJ's class of this name (ECJ is served by no registry here): the data passed through a tree.
package ec.gp;

import ec.EvolutionState;
import ec.util.Parameter;

public abstract class GPData {

    public abstract GPData copyTo(GPData gpd);

    public void setup(EvolutionState state, Parameter base) {
    }
}
