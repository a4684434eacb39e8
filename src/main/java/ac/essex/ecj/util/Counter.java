package ac.essex.ecj.util;

/**
 * Numbers the reports, so that each report's results images get their own file names.
 */
public class Counter {

    public static int counter;

    public static int getCounterNumber() {
        return counter;
    }
}
