/*
 * Draws a horizontal or vertical ruler beside a network canvas. On every paint it reads the canvas
 * size, zoom, mouse position and marker style from the NetworkRulerSetter. paintComponent first
 * stretches its own preferred size to the canvas length. It then steps along that axis, drawing a
 * major tick and a number label per unit and a row of minor ticks between each pair of major
 * ticks, and finishes with a marker line at the mouse. Labels are stamped through a
 * CellRendererPane by the private paintComponent overload, and each setter stores its value and
 * repaints.
 */
package bb.gui.print.template;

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
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Thickness of the ruler across its axis in pixels. It is the fixed side of the preferred size
     * and the edge that ticks hang from unless scaleOnTopAndLeft is set. Being public, a direct
     * write skips the repaint that setRuleSize does.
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
    private int minorScaleCount = 9;
    private boolean rulerMarkerLineVisible = true;
    /**
     * Pixels between two major ticks at zoom 1, multiplied by the network zoom on each paint. Both
     * constructors overwrite this initial 50, and the two-argument one passes 100.
     */
    private double pixelValue = 50;
    /**
     * Value added to the label at each major tick; it changes the numbers only, not the tick
     * spacing.
     */
    private int valueGap = 1;
    /**
     * Distance between the inner end of a major tick and the near edge of its label.
     */
    private double textGap = 0;

    private NetworkRulerSetter setNetworkRuler;
    /**
     * Used only to stamp label renderers onto this ruler's Graphics; the constructor adds it as a
     * child.
     */
    private CellRendererPane cellRendererPane = new CellRendererPane();

    /**
     * Uses 100 pixels per major unit.
     */
    public Ruler(NetworkRulerSetter network, int orientation) {
        this(network, orientation, 100);
    }

    public Ruler(NetworkRulerSetter network, int orientation, double pixelValue) {
        setNetworkRuler = network;
        this.orientation = orientation;
        this.pixelValue = pixelValue;
        setBorder(null);
        add(cellRendererPane);
        // Starts square at ruleSize; the first paint replaces the long side with the canvas
        // length.
        setPreferredSize(new Dimension(ruleSize, ruleSize));
    }

    /**
     * Keeps the width at ruleSize; the vertical ruler uses this so its long side follows the
     * canvas height.
     */
    public void setPreferredHeight(int ph) {
        setPreferredSize(new Dimension(ruleSize, ph));
    }

    public void setPreferredWidth(int pw) {
        setPreferredSize(new Dimension(pw, ruleSize));
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The canvas preferred size, not the visible area, sets how far the scale runs.
        Dimension dim = setNetworkRuler.getNetwork().getCanvas().getPreferredSize();
        double zoom = setNetworkRuler.getNetwork().getZoom();

        // Resizing on every paint keeps the ruler's long side equal to the canvas's preferred
        // length.
        if (orientation == HORIZONTAL) {
            setPreferredWidth((int) dim.getWidth());
        } else {
            setPreferredHeight((int) dim.getHeight());
        }

        Graphics2D g2d = (Graphics2D) g;

        double start = 0;
        double end = 0;
        // Screen pixels between major ticks at the current zoom, e.g. a pixelValue of 100 at zoom
        // 0.5 gives 50.
        double actualPixelValue = pixelValue * zoom;

        if (orientation == HORIZONTAL) {
            // The extra 50 pixels let the scale run a little past the canvas end. Value per pixel
            // is valueGap / actualPixelValue, so end is the value at that far point: width 800,
            // 100 px per unit, zoom 1 and valueGap 1 give 8.5.
            end = (valueGap / actualPixelValue) * (dim.getWidth() + 50);
        } else {
            end = (valueGap / actualPixelValue) * (dim.getHeight() + 50);
        }

        start = 0;

        // Whole major steps up to end, plus one. For end 8.5 and valueGap 1 this is 9, and because
        // the loop includes count, ticks 0 to 9 are drawn, the last at 900 px.
        int count = (int) ((end - start) / valueGap) + 1;

        for (int i = 0; i <= count; i++) {
            double value = i * valueGap + start;
            String text = scaleTextFormat.format(value);

            // Half the difference between the major and minor tick lengths; with the defaults 10
            // and 5 it is 2.5, so the centre minor tick is 7.5 long.
            double gap = (majorTickLength - minorTickLength) / 2;

            //刻度上的数字标签
            JLabel label = RotatableLabel.getLabelRenderer(1);
            // The renderer is set up again for every tick, and its preferred size is read after
            // the text is set so placement fits the current number.
            label.setForeground(scaleTextColor);
            label.setFont(scaleTextFont);
            label.setText(text);
            Dimension size = label.getPreferredSize();

            if (orientation == HORIZONTAL) {
                // Major tick i sits at i times the zoomed spacing, always starting from pixel 0.
                double position = i * actualPixelValue;

                g2d.setColor(majorTickColor);
                g2d.setStroke(majorTickStroke);

                //ruleSize是直尺自身的宽
                Line2D.Double line = new Line2D.Double(position, ruleSize, position, ruleSize - majorTickLength);

                // By default the tick rises from the bottom edge (y = ruleSize) inward; this flag
                // redraws it hanging from the top edge instead.
                if (scaleOnTopAndLeft) {
                    line = new Line2D.Double(position, 0, position, majorTickLength);
                }

                g2d.draw(line);

                if (scaleTextVisivle) {
                    // The label at value 0 is drawn only when startScaleTextVisible is set. It is
                    // shifted 2 px left of the tick rather than centred, since centring at x = 0
                    // would put half of it left of the ruler.
                    if (i == 0) {
                        if (startScaleTextVisible) {
                            if (scaleOnTopAndLeft) {
                                paintComponent(g2d, label, (int) position - 2, (int) (majorTickLength + textGap), size.width, size.height);
                            } else {
                                // Places the label's bottom edge textGap above the inner end of
                                // the tick.
                                paintComponent(g2d, label, (int) position - 2, (int) (ruleSize - majorTickLength - textGap - size.height), size.width, size.height);
                            }
                        }
                    } else {
                        if (scaleOnTopAndLeft) {
                            paintComponent(g2d, label, (int) (position - size.getWidth() / 2), (int) (majorTickLength + textGap), size.width, size.height);
                        } else {
                            paintComponent(g2d, label, (int) (position - size.getWidth() / 2), (int) (ruleSize - majorTickLength - textGap - size.height), size.width, size.height);
                        }
                    }
                }

                // Splits one major interval into minorScaleCount + 1 equal parts; with 9 minor
                // ticks at 100 px they fall every 10 px, from 10 to 90.
                double offset = actualPixelValue / (minorScaleCount + 1);
                g2d.setColor(minorTickColor);
                g2d.setStroke(minorTickStroke);
                for (int j = 1; j < minorScaleCount + 1; j++) {
                    double minorPosition = position + offset * j;
                    line = new Line2D.Double(minorPosition, ruleSize, minorPosition, ruleSize - minorTickLength);
                    // Only an odd count has a single centre tick. For 9, j = 9 / 2 + 1 = 5 lands
                    // at 50 px, midway, and is lengthened by gap; with an even count all minor
                    // ticks keep the same length.
                    if (minorScaleCount % 2 == 1) {
                        if (j == (minorScaleCount / 2) + 1) {// 两个大刻度中间的刻度长度大于其他小刻度
                            line = new Line2D.Double(minorPosition, ruleSize, minorPosition, ruleSize - minorTickLength - gap);
                        }
                    }
                    // The top-edge variant replaces the line built above and applies the same
                    // centre-tick rule from y = 0.
                    if (scaleOnTopAndLeft) {
                        line = new Line2D.Double(minorPosition, 0, minorPosition, minorTickLength);
                        if (minorScaleCount % 2 == 1) {// 两个大刻度中间的刻度长度大于其他小刻度
                            if (j == (minorScaleCount / 2) + 1) {
                                line = new Line2D.Double(minorPosition, 0, minorPosition, minorTickLength + gap);
                            }
                        }
                    }
                    g2d.draw(line);
                }
            } else {

                // Mirrors the horizontal branch with x and y swapped: ticks come from the right
                // edge, or from the left edge with scaleOnTopAndLeft.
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
                        // As on the horizontal ruler, the zero label is optional and is placed 2
                        // px above the tick instead of centred.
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
                            // Right-aligns the label textGap left of the tick's inner end and
                            // centres it vertically on the tick.
                            paintComponent(g2d, label, (int) (ruleSize - majorTickLength - size.width - textGap), (int) (position - size.height / 2), size.width, size.height);
                        }
                    }
                }

                g2d.setColor(minorTickColor);
                g2d.setStroke(minorTickStroke);
                // Same division and odd-count centre tick as the horizontal branch.
                double offset = actualPixelValue / (minorScaleCount + 1);
                for (int j = 1; j < minorScaleCount + 1; j++) {
                    double minorPosition = position + offset * j;
                    line = new Line2D.Double(ruleSize, minorPosition, ruleSize - minorTickLength, minorPosition);
                    if (minorScaleCount % 2 == 1) {
                        if (j == (minorScaleCount / 2) + 1) {
                            line = new Line2D.Double(ruleSize, minorPosition, ruleSize - minorTickLength - gap, minorPosition);
                        }
                    }
                    if (scaleOnTopAndLeft) {
                        line = new Line2D.Double(0, minorPosition, minorTickLength, minorPosition);
                        if (minorScaleCount % 2 == 1) {
                            if (j == (minorScaleCount / 2) + 1) {
                                line = new Line2D.Double(0, minorPosition, minorTickLength + gap, minorPosition);
                            }
                        }
                    }
                    g2d.draw(line);
                }
            }
        }

        // Drawn after the ticks so the marker lies on top. Both coordinates must be positive even
        // though each ruler uses only one, so a value of 0 on either axis hides the marker on both
        // rulers.
        double mouseX = setNetworkRuler.getMouseX();
        double mouseY = setNetworkRuler.getMouseY();
        if (mouseX > 0 && mouseY > 0) {
            if (rulerMarkerLineVisible) {
                g2d.setStroke(setNetworkRuler.getMarkerLineStroke());
                g2d.setColor(setNetworkRuler.getMarkerLineColor());

                // The mouse coordinates are shifted by the left and top insets of the network
                // scroll pane's border before drawing.
                Insets networkInsets = setNetworkRuler.getNetworkScrollPane().getBorder().getBorderInsets(null);
                double left = networkInsets.left;
                double top = networkInsets.top;

                if (orientation == HORIZONTAL) {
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
     * Resets the stroke to the basic one so the tick stroke does not carry into the label, then
     * paints the renderer at the given bounds with validation. Each tick section sets its own
     * stroke again afterwards.
     */
    private void paintComponent(Graphics2D g, Component c, int x, int y, int w, int h) {
        g.setStroke(TWaverConst.BASIC_STROKE);
        this.cellRendererPane.paintComponent(g, c, this, x, y, w, h, true);
    }

    public Color getMajorScaleColor() {
        return majorTickColor;
    }

    /**
     * Writes the same field as setMajorTickColor, so either setter changes what both getters
     * return.
     */
    public void setMajorScaleColor(Color majorScaleColor) {
        this.majorTickColor = majorScaleColor;
        this.repaint();
    }

    public Color getMinorScaleColor() {
        return minorTickColor;
    }

    /**
     * Writes the same field as setMinorTickColor.
     */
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

    /**
     * Writes the same field as setMajorTickStroke.
     */
    public void setMajorScaleStroke(Stroke majorScaleStroke) {
        this.majorTickStroke = majorScaleStroke;
        this.repaint();
    }

    public Stroke getMinorScaleStroke() {
        return minorTickStroke;
    }

    /**
     * Writes the same field as setMinorTickStroke.
     */
    public void setMinorScaleStroke(Stroke minorScaleStroke) {
        this.minorTickStroke = minorScaleStroke;
        this.repaint();
    }

    public double getPixelValue() {
        return pixelValue;
    }

    /**
     * Pixels per major tick at zoom 1; the next paint recomputes the tick count from it.
     */
    public void setPixelValue(double pixelValue) {
        this.pixelValue = pixelValue;
        this.repaint();
    }

    public int getValueGap() {
        return valueGap;
    }

    /**
     * Changes only the numbers written at each tick; with valueGap 5 the labels read 0, 5, 10
     * while the ticks stay pixelValue times zoom apart.
     */
    public void setValueGap(int valueGap) {
        this.valueGap = valueGap;
        this.repaint();
    }

    public int getMinorScaleCount() {
        return minorScaleCount;
    }

    /**
     * Zero leaves no minor ticks, since the drawing loop runs for j from 1 while below 1; an even
     * value has no lengthened centre tick.
     */
    public void setMinorScaleCount(int minorScaleCount) {
        this.minorScaleCount = minorScaleCount;
        this.repaint();
    }

    public int getRuleSize() {
        return ruleSize;
    }

    /**
     * The short side of the preferred size picks up the new value only at the next paint, which
     * calls setPreferredWidth or setPreferredHeight.
     */
    public void setRuleSize(int ruleSize) {
        this.ruleSize = ruleSize;
        this.repaint();
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * The next paint recomputes the preferred size along the new axis. The value is compared only
     * with HORIZONTAL, so any other value draws vertically.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        this.repaint();
    }

    public boolean isScaleOnTopAndLeft() {
        return scaleOnTopAndLeft;
    }

    /**
     * Moves ticks to the top or left edge and puts labels below them or to their right.
     */
    public void setScaleOnTopAndLeft(boolean scaleOnTopAndLeft) {
        this.scaleOnTopAndLeft = scaleOnTopAndLeft;
        this.repaint();
    }

    public Color getMajorTickColor() {
        return majorTickColor;
    }

    public void setMajorTickColor(Color majorTickColor) {
        this.majorTickColor = majorTickColor;
        this.repaint();
    }

    public Color getMinorTickColor() {
        return minorTickColor;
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
        return majorTickStroke;
    }

    public void setMajorTickStroke(Stroke majorTickStroke) {
        this.majorTickStroke = majorTickStroke;
        this.repaint();
    }

    public Stroke getMinorTickStroke() {
        return minorTickStroke;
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

    /**
     * Hides the mouse marker line; ticks and labels are unaffected.
     */
    public void setRulerMarkerLineVisible(boolean rulerMarkerLineVisible) {
        this.rulerMarkerLineVisible = rulerMarkerLineVisible;
        this.repaint();
    }

    public NumberFormat getScaleTextFormat() {
        return scaleTextFormat;
    }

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
     * Controls only the label at value 0; all other labels follow scaleTextVisivle.
     */
    public void setStartScaleTextVisible(boolean startScaleTextVisible) {
        this.startScaleTextVisible = startScaleTextVisible;
        this.repaint();
    }
}
