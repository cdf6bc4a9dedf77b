/*
 * Shows a full-screen screenshot and, on each mouse move, outlines in red the deepest Swing
 * component under the pointer in the last matching showing frame, dialog or window. The capture's
 * own WindowSelectionUI and CaptureEditorUI are never matched. highlightBounds is the shared
 * state: each move rewrites it, paintComponent draws it, and getSelectedImage crops the screenshot
 * to it. Releasing the mouse disposes the label's window and then calls showCaptureEditorUI.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.JWindow;

public class ComponentSelectionLabel extends AbstractSelectionLabel {

    /**
     * Starts as the whole screen, so before any mouse move both the red frame and getSelectedImage
     * cover the full screenshot.
     */
    private Rectangle highlightBounds = new Rectangle(CaptureUtil.getScreenSize());

    public ComponentSelectionLabel(BufferedImage image) {
        super(image);
        init();
    }

    private void init() {
        setFocusable(true);
        setIcon(new ImageIcon(getImage()));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // The hosting window is disposed before the editor is shown.
                Window win = ClientUtil.getWindowForComponent(ComponentSelectionLabel.this);
                win.dispose();
                showCaptureEditorUI();
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // Reset to the full screen on every move, so a pointer that is over no matching
                // window outlines the whole screen.
                highlightBounds = new Rectangle(CaptureUtil.getScreenSize());
                Window[] windows = Window.getWindows();
                if (windows != null) {
                    // Scans from the end of the array backwards and stops at the first match, so
                    // later entries win where windows overlap.
                    for (int i = windows.length - 1; i >= 0; i--) {
                        Window window = windows[i];
                        boolean isDestinationWindow = window instanceof JFrame || window instanceof JDialog || window instanceof JWindow;
                        isDestinationWindow = isDestinationWindow && !(window instanceof WindowSelectionUI);
                        isDestinationWindow = isDestinationWindow && !(window instanceof CaptureEditorUI);
                        isDestinationWindow = isDestinationWindow && window.isShowing();
                        // The label-relative point is compared with screen-space window bounds,
                        // which holds only while the label covers the screen from its origin.
                        isDestinationWindow = isDestinationWindow && window.getBounds().contains(e.getPoint());
                        if (isDestinationWindow) {
                            // Converts the pointer to window coordinates. For example, a pointer
                            // at (500,300) over a window at (100,50) gives (400,250).
                            int x = e.getPoint().x - window.getX();
                            int y = e.getPoint().y - window.getY();
                            JRootPane rootPane = null;
                            Component component = null;
                            if (window instanceof JFrame) {
                                rootPane = ((JFrame) window).getRootPane();
                                component = ((JFrame) window).getLayeredPane();
                            }
                            if (window instanceof JDialog) {
                                rootPane = ((JDialog) window).getRootPane();
                                component = ((JDialog) window).getLayeredPane();
                            }
                            if (window instanceof JWindow) {
                                rootPane = ((JWindow) window).getRootPane();
                                component = ((JWindow) window).getLayeredPane();
                            }
                            // locationX and locationY accumulate the screen position of the
                            // component being examined, starting at the root pane. x and y are
                            // shifted to the same origin.
                            int locationX = window.getX() + rootPane.getX();
                            int locationY = window.getY() + rootPane.getY();
                            x -= rootPane.getX();
                            y -= rootPane.getY();
                            // A point outside the layered pane, such as on the title bar or frame
                            // border, outlines the whole window instead (the else branch).
                            if (component.contains(x, y)) {
                                // Each pass subtracts the current component's offset from the
                                // point, adds it to the location, and asks for the child under the
                                // point. A leaf or an empty container ends the descent after its
                                // offset is added.
                                while (component != null) {
                                    if (!(component instanceof Container && ((Container) component).getComponentCount() > 0)) {
                                        locationX += component.getX();
                                        locationY += component.getY();
                                        break;
                                    }
                                    x -= component.getX();
                                    y -= component.getY();
                                    locationX += component.getX();
                                    locationY += component.getY();

                                    Component nextComponent = component.getComponentAt(x, y);
                                    // Inside a tab pane the descent always follows the selected
                                    // tab, even when the point lies on the tab headers.
                                    if (component instanceof JTabbedPane) {
                                        nextComponent = ((JTabbedPane) component).getSelectedComponent();
                                    }
                                    // The walk stops when there is no child under the point, or
                                    // when getComponentAt returns the same component, which would
                                    // otherwise loop.
                                    if (nextComponent != null && nextComponent != component) {
                                        component = nextComponent;
                                    } else {
                                        break;
                                    }
                                }
                                // The outline is the accumulated screen location plus the size of
                                // the component where the descent stopped.
                                highlightBounds = new Rectangle(
                                        locationX,
                                        locationY,
                                        component.getWidth(),
                                        component.getHeight());
                                break;
                            } else {
                                highlightBounds = window.getBounds();
                                break;
                            }
                        }
                    }
                }
                // Repaints on every move, so the red frame follows the pointer.
                ComponentSelectionLabel.this.repaint();
            }
        });
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (highlightBounds != null) {
            Graphics2D g2d = (Graphics2D) g;
            // A 3-pixel red frame is drawn over the screenshot that the superclass has just
            // painted.
            g2d.setStroke(new BasicStroke(3));
            g2d.setColor(Color.red);
            g2d.draw(highlightBounds);
        }
    }

    public BufferedImage getSelectedImage() {
        // Crops by drawing the screenshot at the negative highlight offset. For bounds
        // (200,150,400,300), screen pixel (200,150) lands at (0,0) of a 400x300 result.
        BufferedImage result = new BufferedImage(highlightBounds.width, highlightBounds.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = result.createGraphics();
        g2d.drawImage(getImage(), -highlightBounds.x, -highlightBounds.y, null);
        g2d.dispose();
        return result;
    }

}
