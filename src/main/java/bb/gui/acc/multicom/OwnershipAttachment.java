/*
 * Builds a small pie chart of the ownership percentage held in the attached CompanyNode's VO and
 * mounts it as that node's attachment. The constructor does all the work. It creates an owned
 * slice and a remainder slice and overrides the chart's painting to add a translucent rounded
 * overlay. It then sets the title to the formatted percentage, fixes the attachment's buttons,
 * placement, size and offsets, and finally hands the chart over with setComponent.
 */
package bb.gui.acc.multicom;

import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;
import java.util.Vector;

import twaver.Element;
import twaver.TWaverUtil;
import twaver.chart.Item;
import twaver.chart.PieChart;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

/**
 * A pie-chart view of the ownership percentage.
 */
public class OwnershipAttachment extends ComponentAttachment {

    /**
     * Convert number string to the number string but does not have scale.
     * Zero here.
     */
    private final static int PERCENT_DIGIT_LENGTH = 0;

    /**
     * Width and height in pixels, applied to the attachment near the end of the constructor.
     */
    private int width = 50;
    private int height = 40;

    /**
     * Constructor.
     *
     * @param style
     * @param elementUI
     */
    public OwnershipAttachment(String style, ElementUI elementUI) {
        super(style, elementUI);
        //The pie chart.
        CompanyNode companyNode = (CompanyNode) elementUI.getElement();
        // The element behind the UI is cast to CompanyNode, so this attachment only works on
        // company nodes.
        float percent = companyNode.getVO().getOwnershipPercent();
        Item ownership = new Item("OurOwnership", percent, Color.green.darker());
        // The remainder slice holds 100 minus the owned share, so the two slices add up to 100;
        // for example, 60 owned gives 40 other.
        Item other = new Item("OtherOwnership", 100 - percent, Color.lightGray);
        Vector items = new Vector();
        items.addElement(ownership);
        items.addElement(other);
        PieChart pieChart = new PieChart(items) {

            // Only the owned slice is reported as appearable, although both items stay in the
            // chart's item list.
            protected boolean isAppearable(Element element) {
                return element == ownership;
            }

            public void paint(Graphics g) {
                super.paint(g);
                Graphics2D g2d = (Graphics2D) g;
                // The corner arc is a quarter of the chart width, so a 50-pixel-wide chart gets a
                // 12-pixel arc; the rounded shape is filled and outlined after the normal chart
                // paint, so it lies over the pie.
                int arc = getWidth() / 4;
                Shape shape = new RoundRectangle2D.Double(0, 0, getWidth() - 1, getHeight() - 1, arc, arc);
                g2d.setColor(new Color(255, 255, 0, 50));
                g2d.fill(shape);
                g2d.setColor(new Color(192, 192, 192, 100));
                g2d.draw(shape);
            }
        };
        // The title is the percentage formatted with PERCENT_DIGIT_LENGTH decimal places, followed
        // by a percent sign.
        String percentText = ClientUtil.getNumberString(companyNode.getVO().getOwnershipPercent(), PERCENT_DIGIT_LENGTH) + "%";
        pieChart.setTitle(percentText);
        pieChart.setValueTextColor(Color.black);
        pieChart.setFont(TWaverUtil.getFont(Font.BOLD));
        pieChart.getLegendPane().setVisible(false);
        pieChart.setShadowOffset(1);
        pieChart.setShadowColor(Color.green);
        pieChart.setOpaque(false);
        pieChart.setValueTextVisible(false);
        pieChart.setYGap(0);

        //Put pie chart in the attachment.
        setClosable(false); //Hide the close button.
        setMinimizable(false); //Hide the minimize button;
        setShrinkable(false);
        setStyle(2);
        setPosition(15);
        setDirection(2);
        setBodyGradient(false);
        setBodyColor(new Color(255, 255, 0, 50));
        setWidth(width);
        setHeight(height);

        setXOffset(-20);
        setYOffset(25);
        setComponent(pieChart);
    }

}
