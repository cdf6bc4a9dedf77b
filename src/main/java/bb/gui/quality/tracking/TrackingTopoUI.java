/*
 * Builds an interactive graph of where a tracking number has been, from the log tracking records
 * returned by the quality server. setVO clears the graph and calls explore for one number, which
 * adds a tracking node plus one node per referenced order and links them in the direction stock
 * moved. Work order nodes pull in further records: issued numbers become extra nodes, and received
 * numbers are explored recursively. Double-clicking an unexplored node expands it the same way.
 * Every change to the graph ends with a relayout through TrackingUtil.
 */
package bb.gui.quality.tracking;

import bb.common.Constant;
import bb.common.LogTrackingVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import twaver.DataBoxQuickFinder;
import twaver.Element;
import twaver.MouseActionEvent;
import twaver.PopupMenuGenerator;
import twaver.TDataBox;
import twaver.TView;
import twaver.network.TNetwork;
import twaver.network.background.ColorBackground;

public class TrackingTopoUI extends ClientUI {

    private TDataBox box = new TDataBox();
    private TNetwork network = new TNetwork(box);
    /**
     * These finders index nodes by their tracking-number and order-number client properties, so
     * getTrackingNode and getOrderNode can find existing nodes and reuse them.
     */
    private DataBoxQuickFinder trackingNumberFinder = box.createClientPropertyFinder(TrackingNumberNode.TRACKING_NUMBER);
    private DataBoxQuickFinder orderNumberFinder = box.createClientPropertyFinder(TrackingNumberNode.ORDER_NUMBER);

    public TrackingTopoUI() {
        init();
        AbstractMainUI.getInstance().showTab(this);
    }

    public TNetwork getNetwork() {
        return network;
    }

    public void setVO(LogTrackingVO vo) {
        // Clearing first means each call draws a fresh graph rooted at the given number, not one
        // merged with the previous graph.
        box.clear();
        explore(vo.getTrackingNumber().toUpperCase(), null, null);
    }

    private void init() {
        setTitle(QualityUtil.getString("TrackingTopoUI.TrackingSystem"));
        network.setBackground(new ColorBackground(Color.lightGray));
        network.setStraightLinkGap(32);
        add(network, BorderLayout.CENTER);

        network.addElementDoubleClickedActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MouseActionEvent event = (MouseActionEvent) e;
                Object source = event.getSource();
                if (source instanceof TrackingNumberNode) {
                    TrackingNumberNode node = (TrackingNumberNode) source;
                    // Explored nodes are skipped, so a second double-click does not query the
                    // server again.
                    if (node.isExplored()) {
                        return;
                    }

                    LogTrackingVO vo = (LogTrackingVO) node.getUserObject();
                    // The clicked node is passed as the root, so records attach to it and no
                    // second node is created for the same number.
                    explore(vo.getTrackingNumber().toUpperCase(), node, null);
                }
            }
        });

        network.setPopupMenuGenerator(new PopupMenuGenerator() {
            @Override
            public JPopupMenu generate(TView arg0, MouseEvent arg1) {
                // The menu is built for the last selected element, not for whatever lies under the
                // mouse.
                Element element = network.getDataBox().getSelectionModel().lastElement();
                if (element instanceof TrackingNumberNode) {
                    final TrackingNumberNode node = (TrackingNumberNode) element;
                    // Only nodes that carry an order number get a menu; returning null shows none.
                    if (node.getOrderNumber() != null) {
                        JPopupMenu menu = new JPopupMenu();
                        JMenuItem openItem = new JMenuItem(GeneralUtil.getString("TopoUI.OpenOrder"));
                        menu.add(openItem);
                        openItem.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                ClientUtil.rendererForOrders(TrackingTopoUI.this, node.getOrderNumber());
                            }
                        });
                        return menu;
                    }
                }
                return null;
            }
        });
        network.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                // Relayout on every resize keeps the whole graph fitted to the new view size.
                TrackingUtil.layoutNetwork(network, 1);
            }
        });
    }

    /**
     * Queries all records for one tracking number and adds, for each record not yet in the graph,
     * an order node and a link between it and the tracking node. rootNode is the node to attach
     * records to, or null to find or create one. woNode is set only when called from
     * addWOReceivingRecord, and receiving-WO records then link from that work order node.
     */
    private void explore(String trackingNumber, TrackingNumberNode rootNode, TrackingNumberNode woNode) {
        try {
            boolean needLayout = false;
            // Only the tracking-number filter is set here, whereas the work order lookups below
            // filter by order number and one operation type.
            Collection<LogTrackingVO> result = QualityServerActionManager.getInstance().findLogTrackings("", "", trackingNumber, "", "", "", "", null, null, 0, 0, Integer.MAX_VALUE);
            if (result != null && !result.isEmpty()) {
                for (LogTrackingVO item : result) {
                    TrackingNumberNode trackingNode = null;
                    if (rootNode == null) {
                        // Matching on part number and type as well as the number gives one number
                        // used for two different parts two separate nodes.
                        trackingNode = getTrackingNode(trackingNumber.toUpperCase().trim(), item.getPartNumber(), item.getPartType());
                        if (trackingNode == null) {
                            trackingNode = new TrackingNumberNode(trackingNumber);
                            box.addElement(trackingNode);
                            needLayout = true;
                            // Only a top-level exploration marks its node as a start; numbers
                            // reached through a work order's receipts do not get that mark.
                            if (woNode == null) {
                                trackingNode.setStart();
                            }
                            trackingNode.setPartNumber(item);
                        }
                    } else {
                        trackingNode = rootNode;
                    }
                    trackingNode.setExplored();
                    // A record whose ii already names an element has been drawn, so it adds no
                    // second link.
                    TrackingNumberNode child = (TrackingNumberNode) box.getElementByID(item.getIi());
                    if (child == null) {
                        TrackingNumberNode fromNode = null, toNode = null;
                        // These shipping and issuing types are flows out of the tracking node into
                        // the order node.
                        boolean useFromNodeAsLabel = item.getOperationType() == Constant.TrackingNumberType.ISSUING_WO
                                || item.getOperationType() == Constant.TrackingNumberType.SHIPPING_SO
                                || item.getOperationType() == Constant.TrackingNumberType.SHIPPING_SWAP_ORDER
                                || item.getOperationType() == Constant.TrackingNumberType.SHIPPING_TRANSFER_ORDER
                                || item.getOperationType() == Constant.TrackingNumberType.SHIPPING_RTV
                                || item.getOperationType() == Constant.TrackingNumberType.SHIPPING_ONLOAN
                                || item.getOperationType() == Constant.TrackingNumberType.ISSUING_NCR
                                || item.getOperationType() == Constant.TrackingNumberType.ISSUING_DWO;
                        if (woNode != null && item.getOperationType() == Constant.TrackingNumberType.RECEIVING_WO) {
                            // For a number reached through a work order's receipts, the receiving
                            // record links to that same work order node, and the record is kept on
                            // it as a client property.
                            child = woNode;
                            child.putClientProperty(TrackingNumberNode.RECEIVING_WO_VO, item);
                            fromNode = child;
                            toNode = trackingNode;
                        } else {
                            // Order nodes are shared by uppercase refDoc1, so several records for
                            // one order link to one node.
                            child = getOrderNode(item.getRefDoc1().toUpperCase());
                            if (child == null) {
                                child = new TrackingNumberNode(item);
                                child.setName(item.getRefDoc1().toUpperCase());
                                child.setOrderNumber(item.getRefDoc1().toUpperCase());
                                child.setLocation(trackingNode.getLocation());
                                box.addElement(child);

                                // Although this tests two exclusions, the nested branches run only
                                // for ISSUING_WO and RECEIVING_WO, so other order types get no
                                // expansion.
                                if (item.getOperationType() != Constant.TrackingNumberType.RECEIVING_PO && item.getOperationType() != Constant.TrackingNumberType.SHIPPING_SO) {
                                    if (item.getOperationType() == Constant.TrackingNumberType.ISSUING_WO) {
                                        addWOIssuingRecord(item.getRefDoc1(), child);
                                    } else if (item.getOperationType() == Constant.TrackingNumberType.RECEIVING_WO) {
                                        addWOReceivingRecord(item.getRefDoc1(), child);
                                    }
                                }
                                // The new order node is marked explored, so double-clicking it
                                // does not send it through explore as if it were a tracking
                                // number.
                                child.setExplored();
                                needLayout = true;
                            }
                            if (item.getOperationType() == Constant.TrackingNumberType.RECEIVING_PO
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_WO
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_ONLOAN
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_SWAP_ORDER
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_RMA
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_ONLOAN
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_NCR
                                    || item.getOperationType() == Constant.TrackingNumberType.RECEIVING_DWO) {
                                // Receiving types point from the order into the tracking node, for
                                // example PO-7 → ABC1 for a purchase order receipt.
                                fromNode = child;
                                toNode = trackingNode;
                            } else if (useFromNodeAsLabel) {
                                fromNode = trackingNode;

                                if (item.getRefDoc2().startsWith("NCR")) {  // for NCR, it use refdoc2 to create node link
                                    child.setOrderNumber(item.getRefDoc2());
                                    child.setName(item.getRefDoc2());
                                }

                                toNode = child;
                            }
                        }
                        // The third argument is false only for a shipping or issuing link added
                        // while expanding an existing root. Top-level exploration passes true: for
                        // example, an ISSUING_WO record gives ABC1 → WO-3 with true, but the same
                        // record expanded from a double-clicked node gives false.
                        box.addElement(new TrackingLink(fromNode, toNode, rootNode == null || !useFromNodeAsLabel));
                    }
                }
            }
            if (needLayout) {
                // The layout runs once after all records are added, and only if a node was
                // created.
                TrackingUtil.layoutNetwork(network, 1);
            }
        } catch (ServerActionException e) {
            // Nodes and links added before the failure stay in the graph.
            CommonUI.showException(this, e);
        }
    }

    /**
     * Adds one node for every tracking number issued to the work order and links each one into the
     * work order node. Each record's own tracking number is used for the lookup, so the explored
     * number's node is reused rather than duplicated.
     */
    private void addWOIssuingRecord(String woNumber, TrackingNumberNode parentNode) {
        try {
            Collection<LogTrackingVO> issuingWOResult = QualityServerActionManager.getInstance().findLogTrackings("", "", "", woNumber, "", "", "", null, null, Constant.TrackingNumberType.ISSUING_WO, 0, Integer.MAX_VALUE);
            if (issuingWOResult != null && !issuingWOResult.isEmpty()) {
                for (LogTrackingVO issuingWOItem : issuingWOResult) {
                    // A record already in the graph, or whose number and part already have a node,
                    // gets neither a node nor a link here.
                    TrackingNumberNode issuingChild = (TrackingNumberNode) box.getElementByID(issuingWOItem.getIi());
                    if (issuingChild == null) {
                        issuingChild = getTrackingNode(issuingWOItem.getTrackingNumber().toUpperCase(), issuingWOItem.getPartNumber(), issuingWOItem.getPartType());
                        if (issuingChild == null) {
                            issuingChild = new TrackingNumberNode(issuingWOItem, true);
                            issuingChild.setName(issuingWOItem.getTrackingNumber().toUpperCase());
                            issuingChild.setLocation(parentNode.getLocation());
                            box.addElement(issuingChild);
                            box.addElement(new TrackingLink(issuingChild, parentNode));
                        }
                    }
                }
            }
        } catch (ServerActionException e) {
            CommonUI.showException(this, e);
        }
    }

    /**
     * Explores every tracking number received from this work order with woNode set, so each
     * receipt links back to this node. The recursive explore handles its own server errors, so
     * only this query's failure reaches the caller.
     */
    private void addWOReceivingRecord(String woNumber, TrackingNumberNode woNode) throws ServerActionException {
        Collection<LogTrackingVO> receivingWOResult = QualityServerActionManager.getInstance().findLogTrackings("", "", "", woNumber, "", "", "", null, null, Constant.TrackingNumberType.RECEIVING_WO, 0, Integer.MAX_VALUE);
        if (receivingWOResult != null && !receivingWOResult.isEmpty()) {
            for (LogTrackingVO receivingWOItem : receivingWOResult) {
                explore(receivingWOItem.getTrackingNumber().toUpperCase(), null, woNode);
            }
        }
    }

    private TrackingNumberNode getTrackingNode(String trackingNumber, String partNumber, String partType) {
        // Several nodes can share one number, so part number and type decide which one matches;
        // null means no match.
        List results = trackingNumberFinder.find(trackingNumber);
        if (results != null) {
            for (Object o : results) {
                TrackingNumberNode node = (TrackingNumberNode) o;
                if (partNumber.equalsIgnoreCase(node.getPartNumber()) && partType.equalsIgnoreCase(node.getPartType())) {
                    return node;
                }
            }
        }
        return null;
    }

    private TrackingNumberNode getOrderNode(String orderNumber) {
        // Returns the first node whose order-number property equals the given text. Callers pass
        // uppercase text to match the uppercase values stored by explore.
        return (TrackingNumberNode) orderNumberFinder.findFirst(orderNumber);
    }
}
