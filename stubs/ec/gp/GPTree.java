// Stands in for ECJ's class of this name (ECJ is served by no registry here): holds the root of a tree.
package ec.gp;

public class GPTree {

    public GPNode child;
}
