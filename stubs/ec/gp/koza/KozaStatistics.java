// Stands in for ECJ's class of this name (ECJ is served by no registry here): prints each generation's best and the best of run.
package ec.gp.koza;

import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;

public class KozaStatistics {

    public Individual[] best_of_run = new Individual[1];
    public int statisticslog;

    public void postEvaluationStatistics(EvolutionState state) {
        GPIndividual best = state.best();
        if (best_of_run[0] == null || best.fitness.betterThan(best_of_run[0].fitness)) {
            best_of_run[0] = best;
        }
        System.out.println();
        System.out.println("Generation " + state.generation + " best: " + best);
    }

    public void finalStatistics(EvolutionState state, int result) {
        System.out.println();
        System.out.println("Best of run: " + best_of_run[0]);
    }
}
