/*
 * Checks FitnessCalculator's two static helpers: getKozaFitness, whose expected results change
 * with the static BETA weight, and createKozaFitness, whose expected results are reciprocals of
 * its argument.
 */
package ac.essex.ecj.fitness;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FitnessCalculatorTest {

    @Test
    public void kozaFitnessIsWeightedAndStandardised() {
        assertEquals(8f / 12f, FitnessCalculator.getKozaFitness(8, 2, 10), 1e-6);
        FitnessCalculator.BETA = 2f;
        try {
            assertEquals(8f / 14f, FitnessCalculator.getKozaFitness(8, 2, 10), 1e-6);
        } finally {
            // BETA is static and shared, so the default of 1 is put back even when the assertion
            // fails; otherwise later tests would score with a weight of 2.
            FitnessCalculator.BETA = 1f;
        }
        assertEquals(2f, FitnessCalculator.createKozaFitness(0.5f), 1e-6);
        // No true positives: clamped to 1e-11 rather than divided by zero
        assertEquals(1e11f, FitnessCalculator.createKozaFitness(0f), 1e5f);
    }
}
