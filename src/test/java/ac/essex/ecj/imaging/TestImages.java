package ac.essex.ecj.imaging;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Writes a small 24-bit BMP for the tests, a string a row: '#' white, any other character black.
 */
public class TestImages {

    public static PixelLoader write(File file, String... rows) throws Exception {
        BufferedImage img = new BufferedImage(rows[0].length(), rows.length, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                img.setRGB(x, y, rows[y].charAt(x) == '#' ? 0xffffff : 0);
            }
        }
        ImageIO.write(img, "bmp", file);
        return new PixelLoader(file);
    }
}
