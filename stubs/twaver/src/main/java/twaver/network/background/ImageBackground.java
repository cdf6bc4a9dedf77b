// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.background;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

import twaver.TWaverUtil;

/**
 * Draws an image at the origin, or tiled over the visible area.
 */
public class ImageBackground extends AbstractBackground {

	private String imageURL;

	private final boolean tiled;

	public ImageBackground() {
		this(null, false);
	}

	public ImageBackground(String imageURL) {
		this(imageURL, false);
	}

	public ImageBackground(String imageURL, boolean tiled) {
		this.imageURL = imageURL;
		this.tiled = tiled;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void paintContent(Graphics2D g, double zoom, Rectangle viewportRect) {
		ImageIcon icon = TWaverUtil.getImageIcon(imageURL);
		if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
			return;
		}
		if (!tiled) {
			g.drawImage(icon.getImage(), 0, 0, null);
			return;
		}
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();
		int right = (int) ((viewportRect.x + viewportRect.width) / zoom);
		int bottom = (int) ((viewportRect.y + viewportRect.height) / zoom);
		for (int x = 0; x < right; x += w) {
			for (int y = 0; y < bottom; y += h) {
				g.drawImage(icon.getImage(), x, y, null);
			}
		}
	}

	public Dimension getBackgroundSize() {
		ImageIcon icon = TWaverUtil.getImageIcon(imageURL);
		return icon == null || tiled ? null : new Dimension(icon.getIconWidth(), icon.getIconHeight());
	}
}
