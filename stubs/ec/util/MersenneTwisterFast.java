// Stands in for ECJ's class of this name (ECJ is served by no registry here): a seeded random number generator.
package ec.util;

import java.util.Random;

public class MersenneTwisterFast extends Random {

    public MersenneTwisterFast(long seed) {
        super(seed);
    }
}
