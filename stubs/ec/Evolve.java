// Stands in for ECJ's class of this name (ECJ is served by no registry here): runs a plain generational GP,
// one subpopulation of one-tree individuals, from a params file: java ec.Evolve -file <params>
package ec;

import ec.gp.ERC;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.gp.koza.KozaStatistics;
import ec.simple.SimpleProblemForm;
import ec.util.MersenneTwisterFast;
import ec.util.Parameter;
import ec.util.ParameterDatabase;

import java.io.FileReader;
import java.io.Reader;

public class Evolve {

    /** Trees are grown no deeper than this. */
    static final int MAX_DEPTH = 4;

    static GPNode[] functions;
    static int[] arities;

    public static void main(String[] args) throws Exception {
        EvolutionState state = new EvolutionState();
        ParameterDatabase params = state.parameters = new ParameterDatabase();
        // Takes the params file from args[1] whatever args[0] holds, unlike ECJ's Evolve, which
        // searches the arguments for the -file option.
        try (Reader in = new FileReader(args[1])) {
            params.load(in);
        }
        state.random = new MersenneTwisterFast[] { new MersenneTwisterFast(params.getInt("seed.0")) };

        Parameter base = new Parameter("eval.problem");
        state.evaluator = new Evaluator();
        state.evaluator.p_problem = (Problem) params.getInstanceForParameterEq(base, null, Problem.class);
        state.evaluator.p_problem.setup(state, base);
        KozaStatistics stat = (KozaStatistics) params.getInstanceForParameterEq(new Parameter("stat"), null, KozaStatistics.class);

        functions = new GPNode[params.getInt("gp.fs.0.size")];
        arities = new int[functions.length];
        for (int i = 0; i < functions.length; i++) {
            Parameter func = new Parameter("gp.fs.0.func." + i);
            functions[i] = (GPNode) params.getInstanceForParameterEq(func, null, GPNode.class);
            // Reads the arity from the text of the nc name after its first two characters, where
            // ECJ looks up the node constraints of that name.
            arities[i] = Integer.parseInt(params.getProperty(func.push("nc").toString()).trim().substring(2));
        }

        // The first population, with every tree different from the others
        state.population = new GPIndividual[params.getInt("pop.subpop.0.size")];
        // Regrows a duplicate tree until it is unique, with no limit, unlike ECJ, which gives up
        // after pop.subpop.0.duplicate-retries tries.
        for (int i = 0; i < state.population.length; i++) {
            GPNode root = grow(state, 0);
            for (int j = 0; j < i; j++) {
                GPNode other = state.population[j].trees[0].child;
                if (root.treeHashCode() == other.treeHashCode() && root.treeEquals(other)) {
                    root = grow(state, 0);
                    j = -1;
                }
            }
            state.population[i] = new GPIndividual(root);
        }

        int generations = params.getInt("generations");
        int tournamentSize = params.getInt("select.tournament.size");
        for (state.generation = 0; state.generation < generations; state.generation++) {
            for (GPIndividual ind : state.population) {
                if (!ind.evaluated) {
                    ((SimpleProblemForm) state.evaluator.p_problem).evaluate(state, ind, 0);
                }
            }
            stat.postEvaluationStatistics(state);
            if (state.generation < generations - 1) {
                breed(state, tournamentSize);
            }
        }
        stat.finalStatistics(state, 0);
    }

    /** A random tree: any function above MAX_DEPTH, terminals at it. */
    static GPNode grow(EvolutionState state, int depth) {
        // Depth is fixed by MAX_DEPTH here, whereas ECJ grows trees with the builder and the depth
        // parameters the params file names.
        int k;
        do {
            k = state.random[0].nextInt(functions.length);
        } while (depth >= MAX_DEPTH && arities[k] > 0);
        GPNode node = functions[k].copy();
        node.children = new GPNode[arities[k]];
        for (int i = 0; i < node.children.length; i++) {
            node.children[i] = grow(state, depth + 1);
        }
        if (node instanceof ERC) {
            ((ERC) node).resetNode(state, 0);
        }
        return node;
    }

    /** The next population: the best kept, every other a tournament winner's copy with one node changed. */
    static void breed(EvolutionState state, int tournamentSize) {
        // Ignores any breeding pipeline in the params file: it always keeps the best and fills the
        // rest by tournament and one-node mutation, where ECJ builds the pipeline that the params
        // file names.
        GPIndividual[] old = state.population;
        GPIndividual best = state.best();
        state.population = new GPIndividual[old.length];
        state.population[0] = best;
        for (int i = 1; i < old.length; i++) {
            GPIndividual winner = old[state.random[0].nextInt(old.length)];
            for (int t = 1; t < tournamentSize; t++) {
                GPIndividual rival = old[state.random[0].nextInt(old.length)];
                if (rival.fitness.betterThan(winner.fitness)) {
                    winner = rival;
                }
            }
            GPNode root = winner.trees[0].child.copy();
            int[] k = { state.random[0].nextInt(size(root)) };
            state.population[i] = new GPIndividual(mutate(state, root, k, 0));
        }
    }

    static int size(GPNode node) {
        int n = 1;
        for (GPNode c : node.children) {
            n += size(c);
        }
        return n;
    }

    /** Changes the k[0]-th node (in prefix order) of the subtree; returns the subtree's new root. */
    static GPNode mutate(EvolutionState state, GPNode node, int[] k, int depth) {
        if (k[0]-- == 0) {
            if (node instanceof ERC) {
                ((ERC) node).mutateERC(state, 0);
                return node;
            }
            return grow(state, depth);
        }
        for (int i = 0; i < node.children.length; i++) {
            node.children[i] = mutate(state, node.children[i], k, depth + 1);
        }
        return node;
    }
}
