// Stands in for ECJ's class of this name (ECJ is served by no registry here): an individual of GP trees.
package ec.gp;

import ec.Individual;

public class GPIndividual extends Individual {

    public GPTree[] trees;

    /** An individual of one tree with the given root. */
    public GPIndividual(GPNode root) {
        trees = new GPTree[] { new GPTree() };
        trees[0].child = root;
    }

    /** Its fitness, hits and tree, as the statistics print them. */
    @Override
    public String toString() {
        return "fitness " + fitness.standardizedFitness() + ", hits " + fitness.hits + ", tree " + trees[0].child.makeLispTree();
    }
}
