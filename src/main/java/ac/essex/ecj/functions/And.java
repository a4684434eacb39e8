/*
 * Logical AND of two child subtrees on the shared DoubleData; a child's value counts as true only
 * if it truncates to 1, so 1.9 is true but 2.0 or 0.5 are false.
 */
package ac.essex.ecj.functions;

import ac.essex.ecj.data.DoubleData;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

public class And extends GPNode
{  
    public void eval(EvolutionState state, int thread, GPData input, ADFStack stack, GPIndividual individual, Problem problem)
    {
        DoubleData in = (DoubleData) input;
        children[0].eval(state, thread, input, stack, individual, problem);
        // Captured now because the second child writes its result into the same object.
        boolean a = ((int)in.value == 1);
        children[1].eval(state, thread, input, stack, individual, problem);
        boolean b = ((int)in.value == 1);
        // where 1 = true, 0 = false
        in.value = a && b ? 1.0 : 0.0;
    } 
    public String toString() { return "and"; } 
}
