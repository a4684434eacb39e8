/*
 * Negates one child subtree on the shared DoubleData: only a value truncating to 1 gives 0.0, so
 * inputs such as 0, 0.5 or 2.0 all give 1.0.
 */
package ac.essex.ecj.functions;

import ac.essex.ecj.data.DoubleData;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

public class Not extends GPNode 
{ 
	public void eval(EvolutionState state, int thread, GPData input, ADFStack stack, GPIndividual individual, Problem problem)
    { 
		DoubleData in = (DoubleData) input;
        children[0].eval(state, thread, input, stack, individual, problem);
        boolean a = ((int)in.value == 1);
        // where 1 = true, 0 = false
        in.value = !a ? 1.0 : 0.0;
    } 
    public String toString() { return "not"; } 
}
