// Stands in for ECJ's class of this name (ECJ is served by no registry here); nothing here calls ADFs.
package ec.gp;

public class ADFStack {
}
