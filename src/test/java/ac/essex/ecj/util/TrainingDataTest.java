/*
 * Checks that TrainingData pairs an image with a truth image of the same size and answers
 * isExpected from the truth alone. It also checks that differing sizes throw a RuntimeException.
 */
package ac.essex.ecj.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ac.essex.ecj.imaging.PixelLoader;
import ac.essex.ecj.imaging.TestImages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrainingDataTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pairsAnImageWithItsTruth() throws Exception {
        PixelLoader image = TestImages.write(tmp.newFile("test.bmp"), "##", "##");
        TrainingData pair = new TrainingData(image, TestImages.write(tmp.newFile("truth.bmp"), "#.", ".."));
        // The test image is all white, so these answers can only come from the truth image.
        assertTrue(pair.isExpected(0, 0));
        assertFalse(pair.isExpected(1, 0));
    }

    @Test(expected = RuntimeException.class)
    public void refusesImagesOfDifferentSizes() throws Exception {
        new TrainingData(TestImages.write(tmp.newFile("test.bmp"), "##", "##"), TestImages.write(tmp.newFile("truth.bmp"), "###", "###"));
    }
}
