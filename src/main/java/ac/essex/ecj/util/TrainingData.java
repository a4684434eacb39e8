/*
 * Pairs an input image with a ground-truth mask of the same size, and treats a pixel as expected
 * when its truth value is above zero.
 */
package ac.essex.ecj.util;

import ac.essex.ecj.imaging.PixelLoader;

public class TrainingData {

    public PixelLoader image;
    public PixelLoader truth;

    public TrainingData(PixelLoader image, PixelLoader truth) {

        this.image = image;
        this.truth = truth;

        // A mismatch in width or height throws, so later pixel lookups can use the same
        // coordinates in both images.
        if (image.getWidth() != truth.getWidth() || image.getHeight() != truth.getHeight()) {
            throw new RuntimeException("Truth image and test image are not the same size.");
        }
    }

    public boolean isExpected(int x, int y) {
        // Any positive truth value counts, such as 1 or 255, while zero does not.
        return truth.getPixel(x, y) > 0;
    }
}
