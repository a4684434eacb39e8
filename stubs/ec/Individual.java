// Stands in for ECJ's class of this name (ECJ is served by no registry here): a member of the population.
package ec;

import ec.gp.koza.KozaFitness;

public class Individual {

    public KozaFitness fitness = new KozaFitness();
    public boolean evaluated;
}
