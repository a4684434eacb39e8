package ac.essex.ecj.fitness;

/**
 * Fitness Measures for Classification.
 *
 */
public class FitnessCalculator 
{
	/*
	 * ALPHA and BETA are coefficients within Koza fitness equation.
	 */
	public static float ALPHA = 1.0f;
	public static float BETA = 1.0f;
	
	public static float getKozaFitness(int truePositives, int falsePositives, int totalPositives)
	{
		// With ALPHA = BETA = 1, 8 true of 10 positives plus 2 false positives gives 8/12 ≈ 0.67.
		// Zero positives and zero false positives give NaN.
		return (( ALPHA * truePositives) / (( ALPHA * totalPositives) + ( BETA * falsePositives)));
	}
	
	/*
	 * Standardise Koza fitness by inverting it, so that a better solution
	 * gets a lower value. Values below 1e-11 are clamped to avoid
	 * dividing by zero.
	 */
	public static float createKozaFitness(float kozaFitness)
	{
		if(kozaFitness < 1e-11f) kozaFitness = 1e-11f;
		return 1f / kozaFitness;
	}
}
