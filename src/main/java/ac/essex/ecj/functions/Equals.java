/*
 * Compares the truth of two child subtrees, each read as true only when its value truncates to 1,
 * and writes 1.0 when they agree; values 0 and 3 both read as false, giving 1.0.
 */
package ac.essex.ecj.functions;

import ac.essex.ecj.data.DoubleData;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

/**
 * Function to test if both children have the same boolean value.
 */
public class Equals extends GPNode
{ 	
    public void eval(EvolutionState state, int thread, GPData input, ADFStack stack, GPIndividual individual, Problem problem)
    {
        DoubleData in = (DoubleData) input;
        children[0].eval(state, thread, input, stack, individual, problem);
        // Saved before the second child overwrites in.value.
        boolean first = ((int)in.value == 1);
        children[1].eval(state, thread, input, stack, individual, problem);
        boolean equal = (first == ((int)in.value == 1));
        // where 1 = true, 0 = false
        in.value = equal ? 1.0 : 0.0;
    } 
    public String toString() { return "equals"; } 
}
