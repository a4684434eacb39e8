// Stands in for ECJ's class of this name (ECJ is served by no registry here): the state of a run.
package ec;

import ec.gp.GPIndividual;
import ec.util.MersenneTwisterFast;
import ec.util.ParameterDatabase;

public class EvolutionState {

    public ParameterDatabase parameters;
    public MersenneTwisterFast[] random;
    public Evaluator evaluator;
    public int generation;
    public GPIndividual[] population;

    /** The individual of the population with the lowest standardised fitness. */
    public GPIndividual best() {
        GPIndividual best = population[0];
        for (GPIndividual ind : population) {
            if (ind.fitness.betterThan(best.fitness)) {
                best = ind;
            }
        }
        return best;
    }
}
