/*
 * Evaluates the boolean and GetPixel function nodes on their own. eval hangs constant leaves, made
 * by value, under a node and runs it against the shared PixelProblem, then reads the result from a
 * fresh DoubleData. The state, stack and individual arguments are always null, so each node under
 * test must work without them.
 */
package ac.essex.ecj.functions;

import static org.junit.Assert.assertEquals;

import ac.essex.ecj.data.DoubleData;
import ac.essex.ecj.imaging.TestImages;
import ac.essex.ecj.problems.PixelProblem;

import ec.EvolutionState;
import ec.Problem;
import ec.gp.ADFStack;
import ec.gp.GPData;
import ec.gp.GPIndividual;
import ec.gp.GPNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FunctionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    PixelProblem problem = new PixelProblem();

    static GPNode value(double v) {
        return new GPNode() {
            public void eval(EvolutionState state, int thread, GPData input, ADFStack stack, GPIndividual individual, Problem problem) {
                ((DoubleData) input).value = v;
            }
        };
    }

    double eval(GPNode node, double... children) {
        // Replaces any children from an earlier call, so each call tests the node with just these
        // leaves.
        node.children = new GPNode[children.length];
        for (int i = 0; i < children.length; i++) {
            node.children[i] = value(children[i]);
        }
        DoubleData data = new DoubleData();
        node.eval(null, 0, data, null, null, problem);
        return data.value;
    }

    @Test
    public void booleanFunctionsReadOnlyAnIntegerPartOfOneAsTrue() {
        // The expectations read 1 and 1.5 as true and 2 or -1 as false, so only a value whose
        // integer part is one counts as true.
        assertEquals(1.0, eval(new And(), 1, 1.5), 0);
        assertEquals(0.0, eval(new And(), 1, 2), 0);
        assertEquals(1.0, eval(new Or(), 0, 1), 0);
        assertEquals(0.0, eval(new Or(), 0, -1), 0);
        assertEquals(1.0, eval(new Not(), 2), 0);
        assertEquals(0.0, eval(new Not(), 1.5), 0);
        // Equals compares truth values, not numbers: 1.5 and 1 are both true, and 2 and 0 are both
        // false, so each pair gives 1.
        assertEquals(1.0, eval(new Equals(), 1.5, 1), 0);
        assertEquals(1.0, eval(new Equals(), 2, 0), 0);
        assertEquals(0.0, eval(new Equals(), 1, 0), 0);
    }

    @Test
    public void getPixelReadsAtItsChildrensOffsets() throws Exception {
        // A 3x3 image that is white only at its top-left and bottom-right corners, read from the
        // black centre (1,1).
        problem.image = TestImages.write(tmp.newFile("img.bmp"), "#..", "...", "..#");
        problem.x = 1;
        problem.y = 1;
        // Offsets are added to x and y: (-1,-1) reaches the top-left corner, (0,0) the centre and
        // (1,1) the bottom-right corner.
        assertEquals(1.0, eval(new GetPixel(), -1, -1), 0);
        assertEquals(0.0, eval(new GetPixel(), 0, 0), 0);
        assertEquals(1.0, eval(new GetPixel(), 1, 1), 0);
        // Offsets are truncated toward zero
        assertEquals(0.0, eval(new GetPixel(), -0.5, -0.5), 0);
    }
}
