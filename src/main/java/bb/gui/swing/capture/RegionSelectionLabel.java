/*
 * Shows a full-screen image under a crosshair cursor and lets the user pick a rectangle with two
 * mouse releases. The first release fixes fromPoint. After that, every mouse move updates toPoint
 * and repaints a red outline with a width-and-height tag. The second release fixes toPoint,
 * disposes the enclosing window and calls showCaptureEditorUI. fromPoint and toPoint are shared by
 * the listeners, paintComponent and getSelectedImage, which copies the chosen rectangle out of the
 * image.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class RegionSelectionLabel extends AbstractSelectionLabel {

  /**
   * Stays null until the first release; once it is set, the next release finishes the selection
   * instead of starting one.
   */
  private Point fromPoint = null;

  private Point toPoint = null;

  public RegionSelectionLabel(BufferedImage image) {
    super(image);
    init();
  }

  private void init() {
    this.setFocusable(true);
    this.setIcon(new ImageIcon(this.getImage()));
    this.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    this.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        if (fromPoint == null) {
          setFromPoint(e.getPoint());
        } else {
          setToPoint(e.getPoint());
          ClientUtil.getWindowForComponent(RegionSelectionLabel.this).dispose();
          showCaptureEditorUI();
        }
      }
    });

    this.addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseDragged(MouseEvent e) {

      }

      public void mouseMoved(MouseEvent e) {
        if (fromPoint != null) {
          setToPoint(e.getPoint());
        }
      }
    });
  }

  public void setFromPoint(Point p) {
    fromPoint = p;
    repaint();
  }

  public void setToPoint(Point p) {
    toPoint = p;
    repaint();
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    if ((fromPoint != null) && (toPoint != null)) {
      Graphics2D g2d = (Graphics2D) g;
      g2d.setStroke(new BasicStroke(1));
      g2d.setColor(Color.red);
      // A Rectangle built from a point has zero size, and add grows it to cover toPoint, so the
      // corners may come in any order: from (50,40) to (10,20) gives x=10, y=20, width 40, height
      // 20.
      Rectangle rect = new Rectangle(fromPoint);
      rect.add(toPoint);
      g2d.draw(rect);

      String text = rect.width + ", " + rect.height;
      Rectangle bounds = g.getFontMetrics().getStringBounds(text, g2d).getBounds();
      // The size tag is right-aligned to the selection's right edge and sits 3 px below its bottom
      // edge; gap then widens it by 5 px on each side.
      bounds.x = rect.x + rect.width - bounds.width;
      bounds.y = rect.y + rect.height + 3;
      int gap = 5;
      bounds.x -= gap;
      bounds.width += gap * 2;
      g2d.setColor(new Color(0xffffd8));
      g2d.fill(bounds);
      g2d.setColor(Color.black);
      g2d.draw(bounds);
      g2d.setFont(this.getFont().deriveFont(Font.PLAIN, 10f));

      int x = bounds.x + gap;
      // The baseline is the tag's bottom edge minus the font descent, so descenders stay inside
      // the box.
      int y = bounds.y + bounds.height - g.getFontMetrics().getDescent();
      g2d.drawString(text, x, y);
    }
  }

  public BufferedImage getSelectedImage() {
    if ((fromPoint == null) || (toPoint == null))
      return null;
    Rectangle rect = new Rectangle(fromPoint);
    rect.add(toPoint);
    // Two points sharing an x or y value give a zero width or height, and no image is made.
    if ((rect.width <= 0) || (rect.height <= 0)) {
      return null;
    } else {
      BufferedImage result = new BufferedImage(rect.width, rect.height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g2d = result.createGraphics();
      // Drawing the source at the negative selection origin moves the selected corner to (0,0) of
      // the result, so only the selected pixels land on the new image.
      g2d.drawImage(getImage(), -rect.x, -rect.y, null);
      g2d.dispose();
      return result;
    }
  }

}
