// Stands in for ECJ's class of this name (ECJ is served by no registry here): a node of a GP tree.
package ec.gp;

import ec.EvolutionState;
import ec.Problem;

public abstract class GPNode implements Cloneable {

    public GPNode[] children = new GPNode[0];

    public abstract void eval(EvolutionState state, int thread, GPData input, ADFStack stack, GPIndividual individual, Problem problem);

    public int nodeHashCode() {
        return getClass().hashCode();
    }

    public boolean nodeEquals(GPNode node) {
        return getClass() == node.getClass();
    }

    /** A copy of this node and of the subtree below it. */
    public GPNode copy() {
        try {
            GPNode node = (GPNode) clone();
            node.children = new GPNode[children.length];
            for (int i = 0; i < children.length; i++) {
                node.children[i] = children[i].copy();
            }
            return node;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public int treeHashCode() {
        int hash = nodeHashCode();
        for (GPNode c : children) {
            hash = 31 * hash + c.treeHashCode();
        }
        return hash;
    }

    public boolean treeEquals(GPNode node) {
        if (!nodeEquals(node) || children.length != node.children.length) {
            return false;
        }
        for (int i = 0; i < children.length; i++) {
            if (!children[i].treeEquals(node.children[i])) {
                return false;
            }
        }
        return true;
    }

    /** The subtree in prefix form, e.g. (and (not booleanERC[1.0]) OffsetERC[-1.0]). */
    public String makeLispTree() {
        String s = toString();
        for (GPNode c : children) {
            s += " " + c.makeLispTree();
        }
        return children.length == 0 ? s : "(" + s + ")";
    }
}
