/*
 * Exercises PixelLoader on BMP files in a temporary folder. It reads size, grey and boolean
 * values, paints pixels, and saves and reloads the result. It also checks the exception messages
 * for a missing file, a file that holds no image, and an image that no BMP writer accepts.
 */
package ac.essex.ecj.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PixelLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsPaintsAndSavesABmp() throws Exception {
        PixelLoader img = TestImages.write(tmp.newFile("in.bmp"), "#..", "...");
        assertEquals(3, img.getWidth());
        assertEquals(2, img.getHeight());
        // White reads as grey 255 and as boolean 1, and black reads as 0.
        assertEquals(255, img.getPixel(0, 0));
        assertEquals(1, img.getBooleanPixel(0, 0));
        assertEquals(0, img.getBooleanPixel(1, 0));

        // Painted after the grey cache is built: the grey values follow the colours.
        img.setPixelRed(1, 0);
        img.setPixelBlue(2, 0);
        img.setPixel(0, 1, 0x000003);
        // These are the grey levels the test expects for the painted red and blue pixels; a colour
        // of 0x000003 must still read as boolean 0.
        assertEquals(88, img.getPixel(1, 0));
        assertEquals(45, img.getPixel(2, 0));
        assertEquals(0, img.getBooleanPixel(0, 1));

        File out = new File(tmp.getRoot(), "out.bmp");
        img.save(out);
        // Reloads the saved file, so the painted colours and the grey value must survive a BMP
        // round trip.
        PixelLoader saved = new PixelLoader(out);
        assertEquals(PixelLoader.RED, saved.getBufferedImage().getRGB(1, 0));
        assertEquals(PixelLoader.BLUE, saved.getBufferedImage().getRGB(2, 0));
        assertEquals(88, saved.getPixel(1, 0));
    }

    @Test
    public void refusesAMissingOrUnreadableFile() throws Exception {
        File missing = new File(tmp.getRoot(), "missing.bmp");
        try {
            new PixelLoader(missing);
            fail();
        } catch (Exception e) {
            // The message carries the absolute path, so it is compared against getAbsolutePath
            // rather than the bare name.
            assertEquals("File does not exist: " + missing.getAbsolutePath(), e.getMessage());
        }
        File text = tmp.newFile("text.bmp");
        Files.write(text.toPath(), "not an image".getBytes());
        try {
            new PixelLoader(text);
            fail();
        } catch (Exception e) {
            assertEquals("Could not read image: " + text.getAbsolutePath(), e.getMessage());
        }
    }

    @Test
    public void refusesToSaveAnImageNoBmpWriterTakes() throws Exception {
        File png = tmp.newFile("alpha.png");
        // An ARGB image has an alpha channel, which the test expects no BMP writer to accept, so
        // save must fail with its own message.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        File out = new File(tmp.getRoot(), "alpha.bmp");
        try {
            new PixelLoader(png).save(out);
            fail();
        } catch (Exception e) {
            assertEquals("Could not save image as BMP: " + out.getAbsolutePath(), e.getMessage());
        }
    }
}
