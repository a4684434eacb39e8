// Stands in for ECJ's class of this name (ECJ is served by no registry here): a dotted parameter name.
package ec.util;

public class Parameter {

    private final String name;

    public Parameter(String name) {
        this.name = name;
    }

    /** The parameter one level down, e.g. eval.problem -> eval.problem.data. */
    public Parameter push(String s) {
        return new Parameter(name + "." + s);
    }

    @Override
    public String toString() {
        return name;
    }
}
