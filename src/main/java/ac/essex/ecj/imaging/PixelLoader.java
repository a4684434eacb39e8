package ac.essex.ecj.imaging;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Convenience class for loading, accessing and saving images.
 * Caches greyscale values on first pixel access.
 *
 */
public class PixelLoader implements Cloneable
{	
    File file = null;
    BufferedImage img;
    /**
     * Greyscale values indexed [x][y], built on the first getPixel call and kept for the life of
     * this object.
     */
    int[][] greyColourCache;
    public static final int RED = new Color(255,20,0).getRGB();
    public static final int BLUE = new Color(20,20,255).getRGB();
    
    public PixelLoader(String filename) throws Exception
    {
        this(new File(filename));
    }
    
    /**
     * Shallow copy: the clone shares the same image and cache array, so pixel writes through
     * either show in both.
     */
    public Object clone() throws CloneNotSupportedException
    {
    	return super.clone();
    }
    
    public BufferedImage getBufferedImage()
    {
    	return this.img;
    }
		
    public PixelLoader(File filename) throws Exception
    {
    	// throws exception here if file does not exist
    	if(!filename.exists())
    	{
        	// Checked before ImageIO.read, which returns null rather than throwing when no reader
        	// handles the file.
        	throw (new Exception("File does not exist: " + filename.getAbsolutePath()));
    	}
		
    	this.file = filename;
    	
    	// open image
    	img = ImageIO.read(filename);
    	if(img == null)
    	{
    		throw (new Exception("Could not read image: " + filename.getAbsolutePath()));
    	}
    }
    
    public File getFile() {
		return file;
	}

	public int getPixel(int x, int y) throws RuntimeException
    {
    	if(greyColourCache == null)
    	{
    		createColourCaches();
    	}
    	
		return greyColourCache[x][y];
    }

    /**
     * Gets the value of a pixel as a boolean
     * @param x     x-coord
     * @param y     y-coord
     * @return      0 if greyscale value is zero, 1 otherwise
     */
	public int getBooleanPixel(int x, int y)
	{		
		// Any pixel whose weighted grey truncates to 0 reads as 0, e.g. (0,0,3) gives 0.33.
		return getPixel(x, y) == 0 ? 0 : 1;
	}
	
	/**
	 * Pre-processes and caches greyscale values of all pixels.
	 */
	private void createColourCaches() 
	{
		// init colour caches
		greyColourCache = new int[img.getWidth()][img.getHeight()];
		
    	// cache colours
		for(int y=0; y<img.getHeight(); y++)
		{
			for(int x=0; x<img.getWidth(); x++)
			{
				// save greyscale colour
				greyColourCache[x][y] = grey(img.getRGB(x, y));
			}
		}
	}

	/**
	 * Greyscale value of an RGB colour.
	 */
	private static int grey(int rgb)
	{
		Color col = new Color(rgb);
		int r = col.getRed();
		int g = col.getGreen();
		int b = col.getBlue();
		return (int) (r * 0.3 + g * 0.59 + b * 0.11);
	}

	public void setPixelRed(int x, int y)
	{
		setPixel(x, y, RED);
	}
	
	public void setPixelBlue(int x, int y)
	{
		setPixel(x, y, BLUE);
	}
	
	public void setPixel(int x, int y, int col)
	{		
		img.setRGB(x, y, col);
		
		// if cache exists, update it too
		if(greyColourCache != null)
		{
			greyColourCache[x][y] = grey(col);
		}
	}
	  
	/** 
	 * Saves image to a file.
	 * @param outFilename String filename to save image file to
	 */
	public void save(String outFilename) throws Exception
	{
		save(new File(outFilename));
	}

	/** 
	 * Saves image to a file.
	 * @param outFile File to save image file to
	 */
	public void save(File outFile) throws Exception
	{
		// save image; ImageIO.write returns false when no BMP writer takes this image type
    	if(!ImageIO.write(img, "bmp", outFile))
    	{
    		throw (new Exception("Could not save image as BMP: " + outFile.getAbsolutePath()));
    	}
	}
    
	public int getWidth()
	{
		return img.getWidth();
	}
	
	public int getHeight()
	{
		return img.getHeight();
	}
}
