package ac.essex.ecj.problems;

import ac.essex.ecj.data.DoubleData;
import ac.essex.ecj.fitness.FitnessCalculator;
import ac.essex.ecj.imaging.PixelLoader;
import ac.essex.ecj.util.Counter;
import ac.essex.ecj.util.TrainingData;

import ec.EvolutionState;
import ec.Individual;
import ec.gp.GPIndividual;
import ec.gp.GPProblem;
import ec.gp.koza.KozaFitness;
import ec.simple.SimpleProblemForm;
import ec.util.Parameter;

import java.text.DecimalFormat;
import java.util.Vector;

/**
* For this problem, we want to evolve a function which classifies
* each pixel of an image, such that the result matches a 'truth'
* image, e.g. for segmentation.
*/
public class PixelProblem extends GPProblem implements SimpleProblemForm
{
	public static final String SAVE_RESULTS_TO = "/home/sampleuser/ECJ_Tutorial/results/";
	public static final String TRAINING_DIRECTORY = "/home/sampleuser/ECJ_Tutorial/data/";	
    public PixelLoader image;
    public int x, y;
    /**
     * Pairs of input image and truth image; evaluate and describe walk every pair in order.
     */
    Vector<TrainingData> trainingData;
    
    public DoubleData input;
    private long startTime;
    
    public void setup(final EvolutionState state, final Parameter base)
    {
        super.setup(state,base);
        // set up our input
        input = (DoubleData) state.parameters.getInstanceForParameterEq(base.push("data"),null, DoubleData.class);
        input.setup(state,base.push("data"));

        // Load training data
        trainingData = new Vector<TrainingData>(100);
        try {
        	// Directory containing image and respective 'truth' image
        	// NOTE: Name pair: test.bmp / truth.bmp
        	PixelLoader imgData = new PixelLoader(TRAINING_DIRECTORY+"test.bmp");
        	PixelLoader truth = new PixelLoader(TRAINING_DIRECTORY+"truth.bmp");
        	trainingData.add(new TrainingData(imgData, truth));
        				
			System.out.println("Loaded " + trainingData.size() + " test images.");
	        startTime = System.currentTimeMillis();
        } catch (Exception e) {
			System.out.println("Could not load training data.");
			// Ends the whole run, since evaluate has nothing to score without training data.
			System.exit(1);
		}
    }
  
    public void evaluate(final EvolutionState state, final Individual ind, final int subpop)
    {      
    	// init best fitness for this generation
    	float bestFitness = -1f;
    	// total number of hits across all training images
    	int hits = 0;
    	
    	// Iterate through training images
    	for(int j=0; j<trainingData.size(); j++)
    	{
    		TrainingData training = trainingData.elementAt(j);
    		// GetPixel reads image, x and y from this problem, so all three are set before each
    		// tree evaluation.
    		this.image = training.image;

    		// Init L/E class 'contingency' table
    		int truePositives = 0;
    		int falsePositives = 0;
    		int positives = 0;
    		
    		// Process Image
		    int width = training.image.getWidth();
		    int height = training.image.getHeight();
		    // The one-pixel border is skipped; a 10×10 image scores 8×8 = 64 pixels.
		    for(int y=1; y<height-1; y++)
		    	for(int x=1; x<width-1; x++)
		    	{
		    		// simulate examination of each pixel in turn
		    		this.x = x;
		    		this.y = y;
		    		// where the magic happens
		    		((GPIndividual)ind).trees[0].child.eval(state, subpop, input, stack, ((GPIndividual)ind), this);
		    		// where 1 = true, 0 = false
		    		int evolvedEdgePixel = (input.value > 0 ? 1 : 0);
		    		
		    		// if pixel is expected to be part of training images edge map
		    		if(training.isExpected(x, y))
		    		{
		    			// Negatives are not counted here; only positives and false positives feed
		    			// the Koza fitness.
		    			positives++;
		    			if(evolvedEdgePixel == 1) {
		    				truePositives++;
		    				hits++;
		    			}
		    		}
		    		else
		    		{
		    			// if pixel is not on training images edge map, but is incorrectly classified
		    			if(evolvedEdgePixel == 1) falsePositives++;
		    		}
		    	}
	    	
		    float fitness = FitnessCalculator.getKozaFitness(truePositives, falsePositives, positives);
		    
		    // store best fitness across training images
		    if(bestFitness == -1f || fitness < bestFitness)
		    {
		    	bestFitness = fitness;
		    }
    	}

    	// Standardise Koza fitness
    	float normalizedFitness = FitnessCalculator.createKozaFitness(bestFitness);
    	
    	// set return values
    	((KozaFitness)ind.fitness).setStandardizedFitness(state, normalizedFitness);
    	((KozaFitness)ind.fitness).hits = hits;
    	// Set only after fitness and hits are stored, so the individual counts as scored.
    	ind.evaluated = true;

    	// verbose logging
        System.out.print(".");
    }
    
	public void describe(final Individual ind, final EvolutionState state, final int subpop, final int log, final int verbosity)
	{
		// Output
		System.out.println("\nBEST INDIVIDUAL'S STATISTICS:");
		DecimalFormat f = new DecimalFormat("0.00");
        Counter.counter++;
		
        try {
        	// init best fitness for this generation
        	float bestFitness = -1f;
        	// total number of hits across all training images
        	int hits = 0;
        	
        	// Iterate through training images
        	for(int j=0; j<trainingData.size(); j++)
        	{
        		TrainingData training = trainingData.elementAt(j);
        		// A separate loader of the same file receives the markings, leaving the training
        		// image's pixels untouched.
        		this.image = training.image;
        		// Create a new image for results
        		PixelLoader resultsImage = new PixelLoader(this.image.getFile());
        		
        		// Init L/E class 'contingency' table
        		int truePositives = 0;
        		int falsePositives = 0;
        		int trueNegatives = 0;
        		int positives = 0;
        		int negatives = 0;
        		
        		// Process Image
			    for(int y=1; y<training.image.getHeight()-1; y++)
			    	for(int x=1; x<training.image.getWidth()-1; x++)
			    	{
			    		// Each inner pixel is cleared to black, then painted blue for a hit or red
			    		// for a false positive; border pixels keep their original colour.
			    		this.x = x;
			    		this.y = y;
			    		((GPIndividual)ind).trees[0].child.eval(state, subpop, input, stack, ((GPIndividual)ind), this);
			    		// where 1 = true, 0 = false
			    		int evolvedEdgePixel = (input.value > 0 ? 1 : 0);

			    		// clear pixel in results image
			    		resultsImage.setPixel(x, y, 0x000000);
			    		// if pixel is expected to be part of training images edge map
			    		if(training.isExpected(x, y))
			    		{
			    			positives++;
			    			// set pixel in results image
			    			if(evolvedEdgePixel == 1) {
			    				truePositives++;
			    				hits++;
			    				// Mark in blue Correct edge pixels
			    				resultsImage.setPixelBlue(x, y);
			    			}
			    		}
			    		else
			    		{
			    			negatives++;
			    			// if pixel is not on training images edge map, but is incorrectly classified
			    			if(evolvedEdgePixel == 1) {
			    				falsePositives++;
			    				// Mark in red incorrectly classified pixels
			    				resultsImage.setPixelRed(x, y);
			    			} else {
			    				// True negatives are counted only here, for the specificity
			    				// report.
			    				trueNegatives++;
			    			}
			    		}
			    	}
			    
			    // Save results image to disk
		    	resultsImage.save(SAVE_RESULTS_TO+"results_gen"+Counter.getCounterNumber()+"_class"+j+".bmp");
			    		    	
			    float fitness = FitnessCalculator.getKozaFitness(truePositives, falsePositives, positives);
			    
			    // store best fitness across training images
			    if(bestFitness == -1f || fitness < bestFitness)
			    {
			    	bestFitness = fitness;
			    }
			    
			    // Calculate and display Sensitivity / Specificity
			    double sensitivity = (double)truePositives / positives;
			    // Example: 8 of 10 positives found gives sensitivity 0.8; 90 of 100 negatives
			    // rejected gives specificity 0.9. Zero positives or negatives give NaN.
			    double specificity = (double)trueNegatives / negatives;
			    System.out.println("TP (Sensitivity) : " + sensitivity);
			    System.out.println("TN (Specificity) : " + specificity);
        	}
    		
	    	// display standardised fitness score for best individual
			float normalizedFitness = FitnessCalculator.createKozaFitness(bestFitness);
	    	// Printed after inversion, so lower is better; a Koza fitness of 0.5 prints 2.00.
	    	System.out.println("Overall Fitness: " + f.format(normalizedFitness) + ", hits: " + hits);
	    	System.out.println("Saved results as: " + "results_gen"+Counter.getCounterNumber()+"_class"+"[n].bmp");
	    	// Measured from the end of training data loading in setup.
	    	System.out.println("Total Time So Far: " + ((System.currentTimeMillis()-startTime)/1000) + " seconds");
			System.out.println();
        } catch(Exception ex) {
        	// A load or save failure ends this report early without stopping the run.
        	ex.printStackTrace();
        }
	}
}
