/*
 * Tests PixelProblem in three ways. The first scores one hand-built tree against a small image and
 * its truth. The second runs ec.Evolve in this JVM on the sample images in data, then checks the
 * printed report and the saved result image. The third starts a run in a separate JVM with the
 * training image moved aside. The second and third tests use the real TRAINING_DIRECTORY and
 * SAVE_RESULTS_TO folders, so they share files with each other and with earlier runs.
 */
package ac.essex.ecj.problems;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ac.essex.ecj.data.DoubleData;
import ac.essex.ecj.functions.GetPixel;
import ac.essex.ecj.imaging.PixelLoader;
import ac.essex.ecj.imaging.TestImages;
import ac.essex.ecj.terminals.OffsetERC;
import ac.essex.ecj.util.Counter;
import ac.essex.ecj.util.TrainingData;

import ec.Evolve;
import ec.gp.GPIndividual;
import ec.gp.GPNode;
import ec.util.DecodeReturn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PixelProblemTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void evaluateScoresATreeAgainstTheTruth() throws Exception {
        PixelProblem problem = new PixelProblem();
        problem.input = new DoubleData();
        // One training pair: a 5x4 test image, and a truth image whose two positives are both
        // inner pixels.
        problem.trainingData = new Vector<>(List.of(new TrainingData(
                TestImages.write(tmp.newFile("test.bmp"), ".....", ".##..", ".#...", "....."),
                TestImages.write(tmp.newFile("truth.bmp"), ".....", ".#.#.", ".....", "....."))));
        // (getPixel 0 0) classifies each pixel by its own value
        GPNode root = new GetPixel();
        // Decoding "0.0" fixes both offsets at zero, so the tree reads exactly the pixel being
        // classified.
        root.children = new GPNode[] { new OffsetERC(), new OffsetERC() };
        for (GPNode child : root.children) {
            DecodeReturn dr = new DecodeReturn();
            dr.data = "0.0";
            ((OffsetERC) child).decode(dr);
        }
        GPIndividual ind = new GPIndividual(root);
        problem.evaluate(null, ind, 0);

        // Inner pixels: 1 true positive of 2 positives, and 2 false positives: 1 / (2 + 2)
        assertEquals(4f, ind.fitness.standardizedFitness(), 1e-6);
        assertEquals(1, ind.fitness.hits);
        assertTrue(ind.evaluated);
    }

    @Test
    public void evolvesAndReportsOnTheSampleImages() throws Exception {
        // Creates the real training and results folders and copies the sample images into them,
        // replacing any copies left from before.
        new File(PixelProblem.TRAINING_DIRECTORY).mkdirs();
        new File(PixelProblem.SAVE_RESULTS_TO).mkdirs();
        for (String name : new String[] { "test.bmp", "truth.bmp" }) {
            Files.copy(Paths.get("data", name), Paths.get(PixelProblem.TRAINING_DIRECTORY, name), REPLACE_EXISTING);
        }
        // A report a generation, then the best of run's: 11 reports, numbered on from earlier ones
        String results = "results_gen" + (Counter.getCounterNumber() + 11) + "_class";
        // Removes an older file of this name, so the check below can only read an image that this
        // run wrote.
        new File(PixelProblem.SAVE_RESULTS_TO + results + "0.bmp").delete();
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output with autoflush; the finally block restores it even if the run
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Evolve.main(new String[] { "-file", "pixel.params" });
        } finally {
            System.setOut(stdout);
        }
        String out = printed.toString();
        assertTrue(out.startsWith("Loaded 1 test images."));
        // Splitting on the header gives one more piece than there are headers, hence the minus
        // one.
        assertEquals(11, out.split("BEST INDIVIDUAL'S STATISTICS:").length - 1);
        assertTrue(out.contains("Saved results as: " + results + "[n].bmp"));
        assertTrue(out.trim().endsWith("Done :)"));

        PixelLoader input = new PixelLoader("data/test.bmp");
        PixelLoader result = new PixelLoader(PixelProblem.SAVE_RESULTS_TO + results + "0.bmp");
        for (int y = 0; y < input.getHeight(); y++) {
            for (int x = 0; x < input.getWidth(); x++) {
                int rgb = result.getBufferedImage().getRGB(x, y);
                // Border pixels must match the input exactly, while every inner pixel must be
                // black, blue or red.
                if (x == 0 || y == 0 || x == input.getWidth() - 1 || y == input.getHeight() - 1) {
                    assertEquals(input.getBufferedImage().getRGB(x, y), rgb);
                } else {
                    // getRGB includes the alpha byte, so opaque black is compared as 0xff000000.
                    assertTrue(Set.of(0xff000000, PixelLoader.BLUE, PixelLoader.RED).contains(rgb));
                }
            }
        }
    }

    @Test
    public void refusesARunWithoutTrainingData() throws Exception {
        // Moves the training image aside so that loading fails; the finally block moves it back
        // for the other tests.
        File test = new File(PixelProblem.TRAINING_DIRECTORY, "test.bmp");
        File aside = new File(PixelProblem.TRAINING_DIRECTORY, "test.bmp.aside");
        test.renameTo(aside);
        try {
            // The run is expected to end its process with status 1, so it runs in its own JVM from
            // target/classes. Its error output is merged into standard output so that the message
            // can be read from one stream.
            Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
                    "ec.Evolve", "-file", "pixel.params").redirectErrorStream(true).start();
            String out = new String(run.getInputStream().readAllBytes());
            assertEquals(1, run.waitFor());
            assertEquals("Could not load training data.", out.trim());
        } finally {
            aside.renameTo(test);
        }
    }
}
