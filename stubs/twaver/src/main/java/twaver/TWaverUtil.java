// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Helpers: images and icons by path, fonts, strokes, colors, Base64, window placement, image export
 * and animation of element locations.
 */
public class TWaverUtil {

	/** The prefix of the property name of an element's client property change events. */
	public static final String CLIENT_PROPERTY_PREFIX = "CP:";

	/** The prefix of the property name of an element's style change events. */
	public static final String STYLE_PREFIX = "S:";

	private static final Map<String, ImageIcon> ICONS = new HashMap<String, ImageIcon>();

	private static final Random RANDOM = new Random();

	private static int animateSleep = 20;

	private TWaverUtil() {
	}

	/**
	 * The name of the changed property; for a client property, its key.
	 */
	public static String getPropertyName(PropertyChangeEvent evt) {
		String name = evt.getPropertyName();
		if (name != null && name.startsWith(CLIENT_PROPERTY_PREFIX)) {
			return name.substring(CLIENT_PROPERTY_PREFIX.length());
		}
		if (name != null && name.startsWith(STYLE_PREFIX)) {
			return name.substring(STYLE_PREFIX.length());
		}
		return name;
	}

	public static void registerImageIcon(String url, ImageIcon icon) {
		ICONS.put(url, icon);
	}

	/**
	 * The icon at a class path resource, URL or file; null when there is none.
	 */
	public static ImageIcon getImageIcon(String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		ImageIcon icon = ICONS.get(url);
		if (icon == null) {
			URL resource = getURL(url);
			if (resource != null) {
				icon = new ImageIcon(resource);
			} else {
				icon = getLookAndFeelIcon(url);
				if (icon == null) {
					return null;
				}
			}
			ICONS.put(url, icon);
		}
		return icon;
	}

	/**
	 * The icon tinted with the color: each pixel keeps its alpha and takes a blend of its own
	 * color and the given one.
	 */
	public static ImageIcon getImageIcon(String url, Color color) {
		ImageIcon icon = getImageIcon(url);
		if (icon == null || color == null) {
			return icon;
		}
		String key = url + "#" + Integer.toHexString(color.getRGB());
		ImageIcon tinted = ICONS.get(key);
		if (tinted == null) {
			int w = Math.max(1, icon.getIconWidth());
			int h = Math.max(1, icon.getIconHeight());
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.drawImage(icon.getImage(), 0, 0, null);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.5f));
			g.setColor(color);
			g.fillRect(0, 0, w, h);
			g.dispose();
			tinted = new ImageIcon(image);
			ICONS.put(key, tinted);
		}
		return tinted;
	}

	/**
	 * A tree icon of the look and feel, such as "leafIcon", "openIcon" or "closedIcon", as an image.
	 */
	private static ImageIcon getLookAndFeelIcon(String name) {
		Icon icon = javax.swing.UIManager.getIcon("Tree." + name);
		if (icon == null) {
			return null;
		}
		BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return new ImageIcon(image);
	}

	public static Icon getIcon(String url) {
		return getImageIcon(url);
	}

	public static Image getImage(String url) {
		ImageIcon icon = getImageIcon(url);
		return icon == null ? null : icon.getImage();
	}

	private static URL getURL(String url) {
		URL resource = TWaverUtil.class.getResource(url.startsWith("/") ? url : "/" + url);
		if (resource != null) {
			return resource;
		}
		try {
			if (url.indexOf(':') > 1) {
				return new URL(url);
			}
			File file = new File(url);
			return file.exists() ? file.toURI().toURL() : null;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Opens a class path resource, URL or file.
	 */
	public static InputStream getInputStream(String url) {
		try {
			URL resource = getURL(url);
			return resource != null ? resource.openStream() : new FileInputStream(url);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open " + url, e);
		}
	}

	public static byte[] getByteArrayFromURL(String url) {
		InputStream in = getInputStream(url);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read " + url, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static byte[] getByteArrayFromImage(Image image, String format) {
		ImageIcon loaded = new ImageIcon(image);
		int w = Math.max(1, loaded.getIconWidth());
		int h = Math.max(1, loaded.getIconHeight());
		BufferedImage buffered = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buffered.createGraphics();
		g.drawImage(loaded.getImage(), 0, 0, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(buffered, format, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	public static String encodeBase64Buffer(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] decodeBase64Buffer(byte[] bytes) {
		return Base64.getMimeDecoder().decode(bytes);
	}

	public static byte[] decodeBase64Buffer(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	public static Font getFont(int style) {
		return getFont(style, 12);
	}

	public static Font getFont(int style, int size) {
		return new Font("Dialog", style, size);
	}

	public static Stroke createStroke(int width) {
		return new BasicStroke(width);
	}

	public static Stroke createDashStroke(int width) {
		return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
				new float[] { 4f * width, 4f * width }, 0f);
	}

	/**
	 * A stroke named as in "solid.4" or "dash.thin": a kind and a width.
	 */
	public static Stroke createStroke(String name) {
		if (name == null) {
			return createStroke(1);
		}
		int dot = name.indexOf('.');
		String kind = dot < 0 ? name : name.substring(0, dot);
		String size = dot < 0 ? "1" : name.substring(dot + 1);
		int width;
		if ("thin".equals(size) || "thinnest".equals(size)) {
			width = 1;
		} else {
			try {
				width = Integer.parseInt(size);
			} catch (NumberFormatException e) {
				width = 1;
			}
		}
		return kind.startsWith("dash") || kind.startsWith("dot") ? createDashStroke(width) : createStroke(width);
	}

	public static Color getRandomColor() {
		return new Color(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
	}

	public static Color getRandomAlphaColor() {
		return new Color(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256), 128 + RANDOM.nextInt(128));
	}

	public static int getRandomInt(int bound) {
		return bound <= 0 ? 0 : RANDOM.nextInt(bound);
	}

	public static Integer valueOf(int value) {
		return Integer.valueOf(value);
	}

	public static String getClassNameWithoutPackage(Class clazz) {
		String name = clazz.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public static void centerWindow(Window window) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		window.setLocation((screen.width - window.getWidth()) / 2, (screen.height - window.getHeight()) / 2);
	}

	/**
	 * Aligns a label, text field or button by the name "left", "center" or "right" (or a key holding
	 * "number", right).
	 */
	public static void setHorizontalAlignment(JComponent component, String alignment) {
		String a = alignment == null ? "" : alignment.toLowerCase();
		int value = a.contains("center") ? SwingConstants.CENTER
				: a.contains("right") || a.contains("number") ? SwingConstants.RIGHT : SwingConstants.LEFT;
		if (component instanceof JLabel) {
			((JLabel) component).setHorizontalAlignment(value);
		} else if (component instanceof javax.swing.JTextField) {
			((javax.swing.JTextField) component).setHorizontalAlignment(value);
		} else if (component instanceof javax.swing.AbstractButton) {
			((javax.swing.AbstractButton) component).setHorizontalAlignment(value);
		}
	}

	/**
	 * Shows the component in a popup at the point of the invoker.
	 */
	public static JPopupMenu showPopupComponet(Component content, Component invoker, Point point) {
		JPopupMenu popup = new JPopupMenu();
		popup.add(content);
		popup.pack();
		popup.show(invoker, point.x, point.y);
		return popup;
	}

	/**
	 * Paints the bounds of the component, scaled by the zoom, into an image written to the stream.
	 */
	public static void exportImage(JComponent component, OutputStream out, String format, double zoom, Rectangle bounds) {
		int w = Math.max(1, (int) (bounds.width * zoom));
		int h = Math.max(1, (int) (bounds.height * zoom));
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.scale(zoom, zoom);
		boolean wasDoubleBuffered = component.isDoubleBuffered();
		component.setDoubleBuffered(false);
		if (component.getWidth() <= 0 || component.getHeight() <= 0) {
			component.setSize(bounds.width, bounds.height);
			component.doLayout();
		}
		component.paint(g);
		component.setDoubleBuffered(wasDoubleBuffered);
		g.dispose();
		try {
			ImageIO.write(image, format, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static final java.util.Set<Class> BEAN_CLASSES_WITHOUT_DEFAULT = new java.util.HashSet<Class>();

	/**
	 * Marks the class as having no default bean properties: views show only the attributes
	 * registered for it.
	 */
	public static void registerBeanInfoWithoutDefault(Class clazz) {
		BEAN_CLASSES_WITHOUT_DEFAULT.add(clazz);
	}

	public static void setAnimateSleep(int sleep) {
		animateSleep = sleep;
	}

	/**
	 * Moves each element of the map to its point in the given number of steps, one step per
	 * animate sleep plus the pause, then runs the action.
	 */
	public static void animateLocation(final Map elementsToPoints, final Runnable action, final int steps, int pause) {
		final Map<BaseElement, Point> starts = new HashMap<BaseElement, Point>();
		for (Iterator it = elementsToPoints.keySet().iterator(); it.hasNext();) {
			BaseElement element = (BaseElement) it.next();
			starts.put(element, element.getLocation());
		}
		final Timer timer = new Timer(Math.max(1, animateSleep + pause), null);
		timer.addActionListener(new ActionListener() {
			private int step = 0;

			public void actionPerformed(ActionEvent e) {
				step++;
				double f = steps <= 0 ? 1 : Math.min(1.0, step / (double) steps);
				for (Map.Entry<BaseElement, Point> entry : starts.entrySet()) {
					Point from = entry.getValue();
					Point to = (Point) elementsToPoints.get(entry.getKey());
					entry.getKey().setLocation(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f);
				}
				if (f >= 1.0) {
					timer.stop();
					if (action != null) {
						action.run();
					}
				}
			}
		});
		timer.start();
	}
}
