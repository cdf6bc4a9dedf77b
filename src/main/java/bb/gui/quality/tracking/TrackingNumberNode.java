/*
 * Represents one vertex of the tracking graph. A vertex is either a tracking-number node, drawn
 * with shape 9 and named by its upper-cased, trimmed number, or a record node built from a
 * LogTrackingVO and drawn with shape 1. Fill colour shows search state: black at creation, green
 * for the start node and orange once explored, and setExplored leaves a green start node green.
 * Part number and type are kept in fields, while the tracking and order numbers are kept as client
 * properties.
 */
package bb.gui.quality.tracking;

import bb.common.LogTrackingVO;

import java.awt.Color;

import twaver.ResizableNode;

public class TrackingNumberNode extends ResizableNode {

    public static String RECEIVING_WO_VO = "RECEIVING_WO_VO";
    public static String TRACKING_NUMBER = "trackingNumber";
    public static String ORDER_NUMBER = "orderNumber";
    private static Color INIT_COLOR = Color.black;
    private static Color START_COLOR = Color.green.darker();
    private static Color EXPLORED_COLOR = Color.orange.darker();
    private boolean explored = false;
    private String partNumber = "";
    private String partType = "";

    public TrackingNumberNode(String trackingNumber) {
        // Only this constructor sets a tracking number. It has no record, so the user object is
        // set to null and part number and part type stay empty strings.
        this.init(null, true, trackingNumber);
    }

    public TrackingNumberNode(LogTrackingVO vo) {
        this(vo, false);
    }

    public TrackingNumberNode(LogTrackingVO vo, boolean isTrackingNumber) {
        // vo must not be null, because getIi is called on it to supply the superclass constructor
        // argument before init runs.
        super(vo.getIi());
        this.init(vo, isTrackingNumber, null);
    }

    private void init(LogTrackingVO vo, boolean isTrackingNumber, String trackingNumber) {
        this.putCustomDraw(true);
        this.putCustomDrawFillColor(INIT_COLOR);
        if (trackingNumber != null) {
            // The name and the TRACKING_NUMBER property hold the same normalized text; for
            // example, " t1 " becomes " T1 " and then "T1".
            this.setName(trackingNumber.toUpperCase().trim());
            this.putClientProperty(TRACKING_NUMBER, trackingNumber.toUpperCase().trim());
        }
        if (isTrackingNumber) {
            this.putCustomDrawShapeFactory(9);
            if (vo != null) {
                this.setPartNumber(vo);
            }
        } else {
            this.putCustomDrawShapeFactory(1);
        }
        this.setUserObject(vo);
    }

    public void setStart() {
        this.putCustomDrawFillColor(START_COLOR);
    }

    public void setPartNumber(LogTrackingVO vo) {
        this.partNumber = vo.getPartNumber();
        this.partType = vo.getPartType();
        // Attaches a message that shows the part number and part type on one HTML line and the
        // description on the next.
        this.addAttachment("attachment.message");
        this.putMessageContent("<html>" + vo.getPartNumber() + "," + vo.getPartType() + "<br>" + vo.getDescription());
        this.putMessageAutoAdjustDirection(true);
    }

    public boolean isExplored() {
        return this.explored;
    }

    public void setExplored() {
        this.explored = true;
        // Exploring the start node keeps it green, so the start stays distinguishable after the
        // search reaches it again.
        if (!START_COLOR.equals(this.getCustomDrawFillColor())) {
            this.putCustomDrawFillColor(EXPLORED_COLOR);
        }
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public String getPartType() {
        return this.partType;
    }

    public String getOrderNumber() {
        return (String) this.getClientProperty(ORDER_NUMBER);
    }

    public void setOrderNumber(String orderNumber) {
        this.putClientProperty(ORDER_NUMBER, orderNumber);
    }

    public String getTrackingNumber() {
        return (String) this.getClientProperty(TRACKING_NUMBER);
    }
}
