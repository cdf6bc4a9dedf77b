/*
 * Shows an image held as raw bytes, with zoom and drag-to-pan. Every zoom or drag step decodes
 * fileData again, scales it by multiple, shifts it by an offset and sets the result as the label's
 * icon. lastPoint keeps the pan offset committed by finished drags, and startX/startY keep the
 * press point of the current drag. readImage must supply the bytes before any zoom or drag, since
 * zoomImage reads fileData directly.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ImageViewPanel extends ClientUI {

	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

	private BB2UIButton btnZoomIn = new BB2UIButton();
	private BB2UIButton btnZoomOut = new BB2UIButton();
	private BB2UIButton btnOriginal = new BB2UIButton();

	byte[] fileData = null;

	JPanel mainPane = new JPanel(new BorderLayout());

	JScrollPane sp = new JScrollPane();

	JLabel lbImage = new JLabel();

	// 图形的放大倍数
	double multiple = 1.0D;
	// 鼠标拖动的起始点
	double startX = -1.0d;
	double startY = -1.0d;
	// 图形在上次停止时所在的位置
	Point lastPoint = new Point(0, 0);

	/**
	 * MIN is the zoom floor and STEP the change per click or wheel notch. No upper bound is
	 * applied when zooming in.
	 */
	static final double MIN = 0.6D;
	static final double STEP = 0.2D;

	public ImageViewPanel() {

		this.setLayout(new BorderLayout());

		this.add(mainPane);

		mainPane.add(sp, BorderLayout.CENTER);
		sp.getViewport().add(lbImage);
		lbImage.setHorizontalAlignment(JLabel.CENTER);

		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnZoomIn);
		buttonPane.add(btnZoomOut);
		buttonPane.add(btnOriginal);

		btnZoomIn.setIcon(IconStore.ZOOM_IN);
		btnZoomOut.setIcon(IconStore.ZOOM_OUT);
		btnOriginal.setIcon(IconStore.ACTUAL_SIZE);

		btnZoomIn.setToolTipText(GeneralUtil.getString("ImageViewPanel.ZoomIn"));
		btnZoomOut.setToolTipText(GeneralUtil.getString("ImageViewPanel.ZoomOut"));
		btnOriginal.setToolTipText(GeneralUtil.getString("ImageViewPanel.OriginalSize"));

		this.setBackGroud(Color.white);

		// 事件
		btnZoomIn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
					multiple += STEP;
					try {
						zoomImage(multiple, lastPoint);
					} catch (Exception e1) {
						ClientUtil.showException(e1);
					}
			}
		});

		btnZoomOut.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The equality test lets repeated zoom-out at the floor return early. Otherwise
				// subtracting STEP is clamped back to MIN, e.g. 0.7 - 0.2 = 0.5 becomes 0.6.
				if (multiple == MIN) {
					return;
				}
				multiple -= STEP;
				if (multiple < MIN) {
					multiple = MIN;
				}
				try {
					zoomImage(multiple, lastPoint);
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		btnOriginal.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Resets both the scale and the committed pan offset to the origin.
				multiple = 1.0;
				try {
					zoomImage(multiple, 0, 0);
					lastPoint = new Point(0, 0);
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		sp.addMouseWheelListener(new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent e) {
				int i = e.getWheelRotation();
				if (i < 0 && multiple == MIN) {
					return;
				}
				// A negative rotation zooms out and a positive one zooms in, e.g. -1 takes 1.0 to
				// 0.8, and 2 takes 1.0 to 1.4.
				multiple += (i * STEP);
				if (multiple < MIN) {
					multiple = MIN;
				}
				try {
					zoomImage(multiple, lastPoint);
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		sp.addMouseListener(new MouseAdapter() {
			// 1.鼠标按下并拖动，拖动的位移；
			public void mousePressed(MouseEvent e) {
				startX = e.getX();
				startY = e.getY();
			}

			// 2.鼠标放开时拖动停止
			public void mouseReleased(MouseEvent e) {
				double endX = e.getX();
				double endY = e.getY();
				// The finished drag's displacement is added to lastPoint and truncated to int,
				// e.g. lastPoint (10,0), press (50,50), release (80,40) gives (40,-10).
				double x = endX - startX + lastPoint.x;// 上次拖动位移+本次拖动位移；
				double y = endY - startY + lastPoint.y;
				lastPoint = new Point((int) x, (int) y);
			}
		});

		sp.addMouseMotionListener(new MouseMotionListener() {
			// 3.移动图片
			public void mouseDragged(MouseEvent e) {
				Point p = e.getPoint();
				double endX = p.x;
				double endY = p.y;
				// During a drag the image is drawn at lastPoint plus the live displacement, and
				// lastPoint is left alone until release commits it.
				double x = endX - startX;
				double y = endY - startY;
				try {
					zoomImage(multiple, x + lastPoint.x, y + lastPoint.y);
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}

			public void mouseMoved(MouseEvent e) {

			}
		});
	}

	private void setBackGroud(Color color) {
		mainPane.setBackground(color);
		buttonPane.setBackground(color);
		sp.setBorder(null);
		btnZoomIn.setBackground(color);
		btnZoomIn.setOpaque(true);
		btnZoomOut.setBackground(color);
		btnZoomOut.setOpaque(true);
		btnOriginal.setBackground(color);
		btnOriginal.setOpaque(true);
		lbImage.setOpaque(true);
		lbImage.setBackground(color);
	}

	public void readImage(String fileName, byte[] fileData) {
		try {
			this.setTitle(fileName);
			// The title is set even without data. Null data leaves the previous image in place and
			// the panel is not shown.
			if (fileData != null) {
				this.fileData = fileData;
				zoomImage(multiple, 0, 0);
				this.setVisible();
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void zoomImage(double multiple, Point p) throws Exception {
		if (p != null)
			zoomImage(multiple, p.x, p.y);
		else
			zoomImage(multiple, 0, 0);
	}

	/**
	 * The offset is clamped so at least one scaled pixel stays at the left and top, e.g. width 200
	 * at multiple 1.5 gives a minimum x of -299. The right and bottom sides are not clamped.
	 */
	private synchronized void zoomImage(double multiple, double x, double y) throws Exception {
		ByteArrayInputStream in = new ByteArrayInputStream(fileData);
		BufferedImage sourceImage = ImageIO.read(in);
		BufferedImage dstImage = null;

		if (x < 0.0D - sourceImage.getWidth() * multiple + 1.0)
			x = 0.0D - sourceImage.getWidth() * multiple + 1.0;
		if (y < 0.0D - sourceImage.getHeight() * multiple + 1.0)
			y = 0.0D - sourceImage.getHeight() * multiple + 1.0;

		// The matrix scales both axes by multiple and then translates by (x, y). Bilinear
		// filtering smooths the scaled pixels.
		AffineTransform trans = new AffineTransform(multiple, 0, 0, multiple, x, y);
		AffineTransformOp op = new AffineTransformOp(trans, AffineTransformOp.TYPE_BILINEAR);
		dstImage = op.filter(sourceImage, null);
		lbImage.setIcon(new ImageIcon(dstImage));
	}
}
