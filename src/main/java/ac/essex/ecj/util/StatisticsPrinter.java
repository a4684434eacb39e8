/*
 * Extends Koza statistics so that, after every evaluation and at the end of the run, a clone of
 * the problem describes the best-of-run individual of subpopulation 0 into the statistics log.
 */
package ac.essex.ecj.util;

import ec.EvolutionState;
import ec.gp.koza.KozaStatistics;
import ec.simple.SimpleProblemForm;

public class StatisticsPrinter extends KozaStatistics {

    @Override
    public void finalStatistics(EvolutionState state, int result) {
        super.finalStatistics(state, result);

        // The clone gives describe its own problem instance, so it runs on thread 0 with its own
        // problem state.
        SimpleProblemForm p = (SimpleProblemForm) state.evaluator.p_problem.protoCloneSimple();
        p.describe(best_of_run[0], state, 0, statisticslog, 3000);
        System.out.println("Done :)");
    }

    @Override
    public void postEvaluationStatistics(EvolutionState state) {
        // super runs first because it updates best_of_run, which describe then reads.
        super.postEvaluationStatistics(state);

        System.out.println();
        SimpleProblemForm p = (SimpleProblemForm) state.evaluator.p_problem.protoCloneSimple();
        p.describe(best_of_run[0], state, 0, statisticslog, 3000);
    }
}
