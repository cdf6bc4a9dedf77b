/*
 * Draws a numbered ruler strip along one edge of a network canvas, either horizontal or vertical.
 * On every paint it reads the canvas preferred size and zoom from the NetworkRulerSetter, resizes
 * itself to the canvas length, and steps along that length drawing one major tick and label per
 * value step, with minor ticks between them. Labels are configured on a JLabel renderer and
 * stamped through a CellRendererPane. Last, it draws a marker line at the mouse position reported
 * by the setter. Each setter stores one style value and calls repaint, so changes show on the next
 * paint.
 */
package bb.gui.ware.label.format;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.text.NumberFormat;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;

import twaver.TWaverConst;
import twaver.swing.RotatableLabel;

public class Ruler extends JComponent {
  /**
   * Any orientation value other than HORIZONTAL is drawn as vertical, because every branch only
   * tests for HORIZONTAL.
   */
  public final static int HORIZONTAL = 0;
  public final static int VERTICAL = 1;
  /**
   * Thickness of the strip in pixels and the edge from which bottom/right ticks are drawn inward;
   * being public, assigning it directly skips the repaint that setRuleSize performs.
   */
  public int ruleSize = 25;
  private int orientation = HORIZONTAL;
  private boolean scaleTextVisivle = true;
  private Font scaleTextFont = new Font("Dialog", Font.PLAIN, 12);
  private Color scaleTextColor = Color.BLACK;
  private NumberFormat scaleTextFormat = TWaverConst.DEFAULT_INT_FORMATER;
  private boolean startScaleTextVisible = false;
  private boolean scaleOnTopAndLeft = false;
  private Color majorTickColor = Color.DARK_GRAY;
  private Stroke majorTickStroke = TWaverConst.BASIC_STROKE;
  private double majorTickLength = 10;
  private Color minorTickColor = Color.GRAY;
  private Stroke minorTickStroke = TWaverConst.THINNEST_STROKE;
  private double minorTickLength = 5;
  /**
   * Ticks between two major ticks; when odd, the middle one is drawn longer.
   */
  private int minorScaleCount = 9;
  private boolean rulerMarkerLineVisible = true;
  /**
   * Pixels between major ticks at zoom 1; the field default is replaced by whatever the
   * constructor receives.
   */
  private double pixelValue = 50;
  /**
   * Amount the printed value grows per major tick; it changes the numbers only, not the tick
   * spacing.
   */
  private int valueGap = 1;
  private double textGap = 0;

  /**
   * Source of canvas size, zoom, mouse position, marker style and scroll pane; every paint
   * dereferences it, so it must be non-null.
   */
  private NetworkRulerSetter setNetworkRuler;
  private CellRendererPane cellRendererPane;

  /**
   * Uses 100 pixels per major step instead of the field default of 50.
   */
  public Ruler(NetworkRulerSetter network, int orientation) {
    this(network, orientation, 100);
  }

  public Ruler(NetworkRulerSetter network, int orientation, double pixelValue) {
    this.cellRendererPane = new CellRendererPane();

    this.setNetworkRuler = network;
    this.orientation = orientation;
    this.pixelValue = pixelValue;
    this.setBorder(null);
    // The renderer pane is added as a child so labels stamped through it have this component as a
    // parent.
    this.add(cellRendererPane);
    this.setPreferredSize(new Dimension(ruleSize, ruleSize));
  }

  public void setPreferredHeight(int ph) {
    this.setPreferredSize(new Dimension(ruleSize, ph));
  }

  public void setPreferredWidth(int pw) {
    this.setPreferredSize(new Dimension(pw, ruleSize));
  }

  @Override
	protected void paintComponent(Graphics g) {
    Dimension dim = this.setNetworkRuler.getNetwork().getCanvas().getPreferredSize();
    double zoom = this.setNetworkRuler.getNetwork().getZoom();
    // The ruler's length follows the canvas preferred size on each paint, while its thickness
    // stays ruleSize.
    if (orientation == HORIZONTAL) {
      this.setPreferredWidth((int) (dim.getWidth()));
    } else {
      this.setPreferredHeight((int) (dim.getHeight()));
    }
    Graphics2D g2d = (Graphics2D) g;
    double start = 0;
    double end = 0;
    double actualPixelValue = pixelValue * zoom;
    if (orientation == HORIZONTAL) {
      // Value reached at the canvas end plus 50 pixels; with valueGap 1, pixelValue 100, zoom 1
      // and width 950, end is 1/100 * 1000 = 10.
      end = (double) valueGap / actualPixelValue * (dim.getWidth() + 50);
    } else {
      end = (double) valueGap / actualPixelValue * (dim.getHeight() + 50);
    }
    start = 0;

    // Number of steps; for end 10 and valueGap 1 this is 11, and the inclusive loop draws 12 major
    // ticks at 0, 100 through 1100 pixels.
    int count = (int) ((end - start) / valueGap) + 1;
    for (int i = 0; i <= count; i++) {
      double value = i * valueGap + start;
      String text = scaleTextFormat.format(value);
      // Extra length given to the middle minor tick: half the difference between major and minor
      // lengths, 2.5 with the defaults 10 and 5.
      double gap = (majorTickLength - minorTickLength) / 2;
      JLabel label = RotatableLabel.getLabelRenderer(1);
      label.setForeground(scaleTextColor);
      label.setFont(scaleTextFont);
      label.setText(text);
      // Measured after text and font are set so the label can be centered on its tick.
      Dimension size = label.getPreferredSize();

      if (orientation == HORIZONTAL) {
        double position = i * actualPixelValue;
        g2d.setColor(majorTickColor);
        g2d.setStroke(majorTickStroke);
        // By default the tick runs from the far edge inward; scaleOnTopAndLeft replaces it with
        // one starting at the near edge.
        Line2D.Double line = new Line2D.Double(position, ruleSize, position, ruleSize - majorTickLength);
        if (scaleOnTopAndLeft) {
          line = new Line2D.Double(position, 0, position, 0 + majorTickLength);
        }
        g2d.draw(line);
        if (scaleTextVisivle) {
          // The first label sits at position 0, where centering would put half of it at negative
          // x, so it is drawn offset by 2 pixels, and only when startScaleTextVisible is set.
          if (i == 0) {
            if (startScaleTextVisible) {
              if (scaleOnTopAndLeft) {
                paintComponent(g2d, label, (int) position - 2, (int) (majorTickLength + textGap), size.width, size.height);
              } else {
                paintComponent(g2d, label, (int) position - 2, (int) (ruleSize - majorTickLength - textGap - size.height), size.width, size.height);
              }
            }
          } else {
            if (scaleOnTopAndLeft) {
              // Later labels are centered on the tick and placed beyond the tick end plus textGap,
              // above it for a bottom scale and below it for a top scale.
              paintComponent(g2d, label, (int) (position - size.getWidth() / 2), (int) (majorTickLength + textGap), size.width, size.height);
            } else {
              paintComponent(g2d, label, (int) (position - size.getWidth() / 2), (int) (ruleSize - majorTickLength - textGap - size.height), size.width, size.height);
            }
          }
        }

        // Minor spacing; 100 pixels with 9 minor ticks gives 10, so j = 1..9 draws ticks at 10
        // through 90 pixels past the major tick.
        double dGap = actualPixelValue / (minorScaleCount + 1);
        g2d.setColor(minorTickColor);
        g2d.setStroke(minorTickStroke);
        for (int j = 1; j < minorScaleCount + 1; j++) {
          double pos_j = position + dGap * j;
          line = new Line2D.Double(pos_j, ruleSize, pos_j, ruleSize - minorTickLength);

          // Middle tick test: for 9 ticks, 9 / 2 + 1 = 5, the tick at 50 pixels, which gets length
          // 5 + 2.5; an even count has no lengthened tick.
          if (minorScaleCount % 2 == 1 && j == minorScaleCount / 2 + 1) {
            line = new Line2D.Double(pos_j, ruleSize, pos_j, ruleSize - minorTickLength - gap);
          }
          // The top/left variants replace the bottom/right lines built above, including the
          // lengthened middle tick.
          if (scaleOnTopAndLeft) {
            line = new Line2D.Double(pos_j, 0, pos_j, 0 + minorTickLength);
            if (minorScaleCount % 2 == 1 && j == minorScaleCount / 2 + 1) {
              line = new Line2D.Double(pos_j, 0, pos_j, 0 + minorTickLength + gap);
            }
          }
          g2d.draw(line);
        }
      } else {
        // Vertical layout mirrors the horizontal one with x and y swapped; labels are
        // right-aligned against the ticks or placed after them, and centered vertically.
        double position = i * actualPixelValue;
        g2d.setColor(majorTickColor);
        g2d.setStroke(majorTickStroke);
        Line2D.Double line = new Line2D.Double(ruleSize, position, ruleSize - majorTickLength, position);
        if (scaleOnTopAndLeft) {
          line = new Line2D.Double(0, position, majorTickLength, position);
        }
        g2d.draw(line);

        if (scaleTextVisivle) {
          if (i == 0) {
            if (startScaleTextVisible) {
              if (scaleOnTopAndLeft) {
                paintComponent(g2d, label, (int) (majorTickLength + textGap), (int) (position - 2), size.width, size.height);
              } else {
                paintComponent(g2d, label, (int) (ruleSize - majorTickLength - size.width - textGap), (int) (position - 2), size.width, size.height);
              }
            }
          } else {
            if (scaleOnTopAndLeft) {
              paintComponent(g2d, label, (int) (majorTickLength + textGap), (int) (position - size.height / 2), size.width, size.height);
            } else {
              paintComponent(g2d, label, (int) (ruleSize - majorTickLength - size.width - textGap), (int) (position - size.height / 2), size.width, size.height);
            }
          }
        }

        g2d.setColor(minorTickColor);
        g2d.setStroke(minorTickStroke);
        double dGap = actualPixelValue / (minorScaleCount + 1);
        for (int j = 1; j < minorScaleCount + 1; j++) {
          double pos_j = position + dGap * j;
          line = new Line2D.Double(ruleSize, pos_j, ruleSize - minorTickLength, pos_j);

          if (minorScaleCount % 2 == 1 && j == minorScaleCount / 2 + 1) {
            line = new Line2D.Double(ruleSize, pos_j, ruleSize - minorTickLength - gap, pos_j);
          }
          if (scaleOnTopAndLeft) {
            line = new Line2D.Double(0, pos_j, 0 + minorTickLength, pos_j);
            if (minorScaleCount % 2 == 1 && j == minorScaleCount / 2 + 1) {
              line = new Line2D.Double(0, pos_j, 0 + minorTickLength + gap, pos_j);
            }
          }
          g2d.draw(line);
        }
      }
    } // end for i

    double mouseX = this.setNetworkRuler.getMouseX();
    double mouseY = this.setNetworkRuler.getMouseY();

    // The marker is drawn only while both mouse coordinates are positive, so a zero or negative
    // value in either axis hides it.
    if (mouseX > 0 && mouseY > 0) {
      if (rulerMarkerLineVisible) {
        g2d.setStroke(setNetworkRuler.getMarkerLineStroke());
        g2d.setColor(setNetworkRuler.getMarkerLineColor());

        // shift the marker by the scroll pane's border so it lines up with the canvas
        Insets networkInsets = setNetworkRuler.getNetworkScrollPane().getBorder().getBorderInsets(null);
        double left = networkInsets.left;
        double top = networkInsets.top;
        if (orientation == HORIZONTAL) {
          // Horizontal rulers use only mouseX and vertical ones only mouseY, each spanning the
          // full ruleSize thickness.
          Line2D.Double line = new Line2D.Double(mouseX + left, 0, mouseX + left, ruleSize);
          g2d.draw(line);
        } else {
          Line2D.Double line = new Line2D.Double(0, mouseY + top, ruleSize, mouseY + top);
          g2d.draw(line);
        }
      }
    }
  }

  /**
   * Stamps a renderer component at the given bounds through the shared CellRendererPane,
   * validating it first.
   */
  private void paintComponent(Graphics2D g, Component c, int x, int y, int w, int h) {
    // Resets the stroke so the label is not painted with whichever tick stroke was set last.
    g.setStroke(TWaverConst.BASIC_STROKE);
    cellRendererPane.paintComponent(g, c, this, x, y, w, h, true);
  }

  ///////////////////////get,set////////////////////////////////
  public Color getMajorScaleColor() {
    return majorTickColor;
  }

  /**
   * The MajorScale and MajorTick accessors read and write the same majorTickColor field; the Minor
   * pairs and stroke pairs alias the same way.
   */
  public void setMajorScaleColor(Color majorScaleColor) {
    this.majorTickColor = majorScaleColor;
    this.repaint();
  }

  public Color getMinorScaleColor() {
    return minorTickColor;
  }

  public void setMinorScaleColor(Color minorScaleColor) {
    this.minorTickColor = minorScaleColor;
    this.repaint();
  }

  public Color getScaleTextColor() {
    return scaleTextColor;
  }

  public void setScaleTextColor(Color scaleTextColor) {
    this.scaleTextColor = scaleTextColor;
    this.repaint();
  }

  public Font getScaleTextFont() {
    return scaleTextFont;
  }

  public void setScaleTextFont(Font scaleTextFont) {
    this.scaleTextFont = scaleTextFont;
    this.repaint();
  }

  public Stroke getMajorScaleStroke() {
    return majorTickStroke;
  }

  public void setMajorScaleStroke(Stroke majorScaleStroke) {
    this.majorTickStroke = majorScaleStroke;
    this.repaint();
  }

  public Stroke getMinorScaleStroke() {
    return minorTickStroke;
  }

  public void setMinorScaleStroke(Stroke minorScaleStroke) {
    this.minorTickStroke = minorScaleStroke;
    this.repaint();
  }

  public double getPixelValue() {
    return pixelValue;
  }

  /**
   * Changes the pixel distance between major ticks, which is then scaled by the current zoom.
   */
  public void setPixelValue(double pixelValue) {
    this.pixelValue = pixelValue;
    this.repaint();
  }

  public int getValueGap() {
    return valueGap;
  }

  /**
   * Also enters the end calculation as a factor, so a larger step draws proportionally more major
   * ticks.
   */
  public void setValueGap(int valueGap) {
    this.valueGap = valueGap;
    this.repaint();
  }

  public int getMinorScaleCount() {
    return minorScaleCount;
  }

  /**
   * With zero, dGap equals the major spacing and the minor loop draws nothing.
   */
  public void setMinorScaleCount(int minorScaleCount) {
    this.minorScaleCount = minorScaleCount;
    this.repaint();
  }

  public int getRuleSize() {
    return ruleSize;
  }

  /**
   * The preferred size keeps its old thickness until the next paint calls setPreferredWidth or
   * setPreferredHeight.
   */
  public void setRuleSize(int ruleSize) {
    this.ruleSize = ruleSize;
    this.repaint();
  }

  public int getOrientation() {
    return orientation;
  }

  /**
   * Preferred width and height are not swapped here; the next paint sets the length along the new
   * axis.
   */
  public void setOrientation(int orientation) {
    this.orientation = orientation;
    this.repaint();
  }

  public boolean isScaleOnTopAndLeft() {
    return scaleOnTopAndLeft;
  }

  public void setScaleOnTopAndLeft(boolean scaleOnTopAndLeft) {
    this.scaleOnTopAndLeft = scaleOnTopAndLeft;
    this.repaint();
  }

  public Color getMajorTickColor() {
    return this.majorTickColor;
  }

  public void setMajorTickColor(Color majorTickColor) {
    this.majorTickColor = majorTickColor;
    this.repaint();
  }

  public Color getMinorTickColor() {
    return this.minorTickColor;
  }

  public void setMinorTickColor(Color minorTickColor) {
    this.minorTickColor = minorTickColor;
    this.repaint();
  }

  public boolean isScaleTextVisivle() {
    return scaleTextVisivle;
  }

  public void setScaleTextVisivle(boolean scaleTextVisivle) {
    this.scaleTextVisivle = scaleTextVisivle;
    this.repaint();
  }

  public Stroke getMajorTickStroke() {
    return this.majorTickStroke;
  }

  public void setMajorTickStroke(Stroke majorTickStroke) {
    this.majorTickStroke = majorTickStroke;
    this.repaint();
  }

  public Stroke getMinorTickStroke() {
    return this.minorTickStroke;
  }

  public void setMinorTickStroke(Stroke minorTickStroke) {
    this.minorTickStroke = minorTickStroke;
    this.repaint();
  }

  public double getMajorTickLength() {
    return majorTickLength;
  }

  public void setMajorTickLength(double majorTickLength) {
    this.majorTickLength = majorTickLength;
    this.repaint();
  }

  public double getMinorTickLength() {
    return minorTickLength;
  }

  public void setMinorTickLength(double minorTickLength) {
    this.minorTickLength = minorTickLength;
    this.repaint();
  }

  public boolean isRulerMarkerLineVisible() {
    return rulerMarkerLineVisible;
  }

  public void setRulerMarkerLineVisible(boolean rulerMarkerLineVisible) {
    this.rulerMarkerLineVisible = rulerMarkerLineVisible;
    this.repaint();
  }

  public NumberFormat getScaleTextFormat() {
    return scaleTextFormat;
  }

  /**
   * Used for every label, including the start label.
   */
  public void setScaleTextFormat(NumberFormat scaleFormat) {
    this.scaleTextFormat = scaleFormat;
    this.repaint();
  }

  public double getTextGap() {
    return textGap;
  }

  public void setTextGap(double textGap) {
    this.textGap = textGap;
    this.repaint();
  }

  public boolean isStartScaleTextVisible() {
    return startScaleTextVisible;
  }

  /**
   * Affects only the label at value 0.
   */
  public void setStartScaleTextVisible(boolean startScaleTextVisible) {
    this.startScaleTextVisible = startScaleTextVisible;
    this.repaint();
  }
}
