// Stands in for ECJ's class of this name (ECJ is served by no registry here): lower standardised fitness is better.
package ec.gp.koza;

import ec.EvolutionState;

public class KozaFitness {

    private float standardizedFitness;
    public int hits;

    public void setStandardizedFitness(EvolutionState state, float f) {
        standardizedFitness = f;
    }

    public float standardizedFitness() {
        return standardizedFitness;
    }

    public boolean betterThan(KozaFitness other) {
        return standardizedFitness < other.standardizedFitness;
    }
}
