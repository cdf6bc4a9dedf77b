/*
 * Draws a directed, dark grey, one-pixel link between two tracking nodes in a twaver graph and
 * labels it with the operation type and date of a tracking record. Both constructors end in init,
 * which picks a record from one end of the link and formats a two-line HTML name. The public
 * static getTrackingNumberTypeString maps operation-type codes to localized text.
 */
package bb.gui.quality.tracking;

import bb.common.Constant;
import bb.common.LogTrackingVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;

import java.awt.Color;

import twaver.Link;
import twaver.Node;

public class TrackingLink extends Link {

    public TrackingLink(Node from, Node to) {
        this(from, to, true);
    }

    public TrackingLink(Node from, Node to, boolean useFromNodeAsLabel) {
        super(from, to);
        this.init(useFromNodeAsLabel);
    }

    private void init(boolean useFromNodeAsLabel) {
        this.putLinkToArrow(true);
        this.putLinkWidth(1);
        this.putLinkColor(Color.darkGray);
        this.putLabelHighlightable(false);
        this.putLinkBundleExpand(false);
        this.putLabelPosition(1);
        // Both ends must be TrackingNumberNode instances, or these casts throw ClassCastException.
        TrackingNumberNode fromNode = (TrackingNumberNode) this.getFrom();
        TrackingNumberNode toNode = (TrackingNumberNode) this.getTo();
        LogTrackingVO vo = null;
        // The source node supplies the label only when it has a record and useFromNodeAsLabel is
        // true; its RECEIVING_WO_VO client property then takes precedence over its user object.
        // Otherwise the target node's record is used. If neither node yields a record, the link
        // keeps no name.
        if (fromNode.getUserObject() != null && useFromNodeAsLabel) {
            if (fromNode.getClientProperty(TrackingNumberNode.RECEIVING_WO_VO) == null) {
                vo = (LogTrackingVO) fromNode.getUserObject();
            } else {
                vo = (LogTrackingVO) fromNode.getClientProperty(TrackingNumberNode.RECEIVING_WO_VO);
            }
        } else if (toNode.getUserObject() != null) {
            vo = (LogTrackingVO) toNode.getUserObject();
        }
        if (vo != null) {
            String operateType = getTrackingNumberTypeString(vo.getOperationType());
            String strDate = ClientUtil.getDateLocalString(vo.getLastChangeDate());
            // The centered HTML name puts the operation type text on the first line and the
            // locally formatted last-change date on the second.
            this.setName("<html><center>" + operateType + "<br>" + strDate);
        }
    }

    /**
     * Unrecognized codes return an empty string, so a link label then shows only the date line.
     */
    public static String getTrackingNumberTypeString(int trackingNumberType) {
        String result = "";
        if (trackingNumberType == Constant.TrackingNumberType.RECEIVING_PO) {
            result = QualityUtil.getString("TrackingLink.RECEIVING_PO");
        } else if (trackingNumberType == Constant.TrackingNumberType.ISSUING_WO) {
            result = QualityUtil.getString("TrackingLink.ISSUING_WO");
        } else if (trackingNumberType == Constant.TrackingNumberType.RECEIVING_WO) {
            result = QualityUtil.getString("TrackingLink.RECEIVING_WO");
        } else if (trackingNumberType == Constant.TrackingNumberType.SHIPPING_SO) {
            result = QualityUtil.getString("TrackingLink.SHIPPING_SO");
        } else if (trackingNumberType == Constant.TrackingNumberType.SHIPPING_SWAP_ORDER) {
            result = QualityUtil.getString("TrackingLink.SHIPPING_SWAP_ORDER");
        } else if (trackingNumberType == Constant.TrackingNumberType.SHIPPING_TRANSFER_ORDER) {
            result = QualityUtil.getString("TrackingLink.SHIPPING_TRANSFER_ORDER");
        } else if (trackingNumberType == Constant.TrackingNumberType.SHIPPING_RTV) {
            result = QualityUtil.getString("TrackingLink.SHIPPING_RTV");
        } else if (trackingNumberType == Constant.TrackingNumberType.SHIPPING_ONLOAN) {
            result = QualityUtil.getString("TrackingLink.SHIPPING_ONLOAN");
        } else if (trackingNumberType == Constant.TrackingNumberType.RECEIVING_ONLOAN) {
            result = QualityUtil.getString("TrackingLink.RECEIVING_ONLOAN");
        } else if (trackingNumberType == Constant.TrackingNumberType.RECEIVING_SWAP_ORDER) {
            result = QualityUtil.getString("TrackingLink.RECEIVING_SWAP_ORDER");
        } else if (trackingNumberType == Constant.TrackingNumberType.RECEIVING_RMA) {
            result = QualityUtil.getString("TrackingLink.RECEIVING_RMA");
        }
        return result;
    }
}
