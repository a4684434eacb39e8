// Stands in for ECJ's class of this name (ECJ is served by no registry here): holds the problem.
package ec;

public class Evaluator {

    public Problem p_problem;
}
