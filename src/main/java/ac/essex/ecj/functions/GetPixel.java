/*
 * Reads one pixel of the problem's current image as 0 or 1, at the pixel being classified shifted
 * by two child-computed offsets; the problem must be a PixelProblem whose image, x and y are
 * already set.
 */
package ac.essex.ecj.functions;

import ac.essex.ecj.data.DoubleData;
import ac.essex.ecj.problems.PixelProblem;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

public class GetPixel extends GPNode
{ 
    public void eval(EvolutionState state, int thread, GPData input, ADFStack stack, GPIndividual individual, Problem problem)
    { 
    	DoubleData in = (DoubleData) input;
        children[0].eval(state, thread, input, stack, individual, problem);
        int x = (int)in.value;
    	children[1].eval(state, thread, input, stack, individual, problem);
        int y = (int)in.value;
        PixelProblem p = (PixelProblem) problem;
        // With p.x=5 and a child value of -1.6, the offset truncates to -1 and column 4 is read;
        // offsets that land outside the image throw ArrayIndexOutOfBoundsException.
        in.value = p.image.getBooleanPixel(p.x+x, p.y+y);
    } 
    public String toString() { return "getPixel"; } 
}
