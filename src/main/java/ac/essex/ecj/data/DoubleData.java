package ac.essex.ecj.data;

import ec.gp.GPData;

/**
 * All functions in GP must read/manipulate a GPData instance.
 * DoubleData contains a single double value.
 */
public class DoubleData extends GPData 
{ 
    public double value;
    
    /**
     * Copies only the value; gpd must be a DoubleData or the cast throws.
     */
    public GPData copyTo(GPData gpd) {
        ((DoubleData)gpd).value = value; return gpd; 
    }
}
