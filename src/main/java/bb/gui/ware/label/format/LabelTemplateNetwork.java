/*
 * A drawing canvas for the items of a label template. The edge of the label is marked by a dashed
 * border whose size comes from the template's width, height and orientation. setVO turns each
 * stored item into a text, property, barcode or QR barcode node, keeping the item as the node's
 * user object. getVO validates the nodes and writes their name, position, size and font size back
 * into those items. In editable mode a toolbar creates new nodes, and an interaction listener
 * gives each new node a fresh item. The same listener snaps dragged grids into the cell of the
 * grid beneath them. In read-only mode the toolbar is removed and nothing can be moved. The
 * painter, refresh, getVO and node creation all read the template passed to setVO.
 */
package bb.gui.ware.label.format;

import bb.common.LabelTemplateItemPK;
import bb.common.LabelTemplateItemVO;
import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ware.WareHouseUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.List;

import twaver.Element;
import twaver.Grid;
import twaver.MovableFilter;
import twaver.ResizableFilter;
import twaver.TWaverUtil;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.TNetwork;
import twaver.network.background.AbstractBackground;
import twaver.network.toolbar.NetworkCreateNodeButton;
import twaver.web.svg.network.SVGContext;
import twaver.web.svg.network.SVGStruct;

public class LabelTemplateNetwork extends TNetwork {

    /**
     * Fixed at construction. It decides whether the toolbar, keyboard editing and the listeners
     * are installed.
     */
    private boolean editable = false;
    private LabelTemplateVO vo;

    public LabelTemplateNetwork(boolean editable) {
        this.editable = editable;
        init();
    }

    private void init() {
        NetworkRulerSetter ruler = new NetworkRulerSetter();
        ruler.setRulerForNetwork(this);
        
        // Editable mode enables keyboard delete and copy/paste, keeps the selection scrolled into
        // view, and installs the node toolbar and listeners.
        if (editable) {
            setEnsureVisibleOnSelected(true);
            setEnableDeleteWithKeyboard(true);
            setEnableCopyPasteWithKeyboard(true);
            initToolBar();
            initListener();
        } else {
            setToolbar(null);
            // Read-only mode refuses every element as movable, so items keep their stored
            // positions.
            addMovableFilter(new MovableFilter() {
                public boolean isMovable(Element element) {
                    return false;
                }
            });
        }
        setBackground(new AbstractBackground() {
            public void paintContent(Graphics2D g, double zoom, Rectangle viewportRect) {
                // In landscape the template's width and height are swapped. For example, a 100 by
                // 50 template draws a 50 by 100 outline.
                int width = vo.isPortraitOrientation() ? vo.getWidth() : vo.getHeight();
                int height = vo.isPortraitOrientation() ? vo.getHeight() : vo.getWidth();
                // Draws two 2-unit tick marks at the bottom-right corner. For a portrait 100 by 50
                // template these run from (100,50) to (100,48) and to (98,50).
                g.drawLine(width, height, width, height - 2);
                g.drawLine(width, height, width - 2, height);

                // Dashed lines along the right and bottom edges mark the label area that getVO
                // checks items against.
                g.setStroke(TWaverUtil.createDashStroke(1));
                g.drawLine(width, 0, width, height);
                g.drawLine(0, height, width, height);
            }

            public Dimension getBackgroundSize() {
                return null;
            }

            public SVGStruct toSVG(SVGContext context) {
                return null;
            }
        });
    }

    /**
     * Does nothing until setVO has supplied a template. After that, it sets a preferred size 700
     * wide, with a height 100 larger than one template dimension picked by orientation.
     */
    public void refresh() {
        if (vo == null) {
            return;
        }
        if (vo.isPortraitOrientation())
            setPreferredSize(new Dimension(700, vo.getWidth()+100));
        else 
            setPreferredSize(new Dimension(700, vo.getHeight()+100));
        repaint();
    }

    /**
     * Item types are matched as exact strings. An item whose type is not "Label", "Property",
     * "Barcode" or "QRBarcode" gets no node and is silently left off the canvas.
     */
    public void setVO(LabelTemplateVO vo) {
        this.vo = vo;
        if (vo.getItems() != null) {
            for (LabelTemplateItemVO item : vo.getItems()) {
                LabelNode node = null;
                if("Label".equals(item.getItemType()))
                {
                    node = new TextNode();
                }
                else if("Property".equals(item.getItemType()))
                {
                    node = new PropertyNode();
                }
                else if("Barcode".equals(item.getItemType()))
                {
                    node = new BarCodeNode();
                }
                else if("QRBarcode".equals(item.getItemType()))
                {
                    node = new QRBarCodeNode();
                }

                if(node != null)
                {
                    // The item becomes the node's user object, so getVO can later write the node's
                    // edited state back into the same item.
                    node.setUserObject(item);
                    node.setName(item.getName());
                    if(node instanceof AbstractPropertyNode)
                    {
                        // Property nodes with an empty name keep their default display name. Any
                        // other name is shown as the resource text under "LabelNameRenderer." plus
                        // the name.
                        if(!"".equals(node.getName()))
                            node.setDisplayName(WareHouseUtil.getString("LabelNameRenderer." + item.getName()));
                    }
                    node.putLabelVisible(item.isLabelVisible());
                    node.putLabelPosition(item.getLabelPosition());
                    node.setLocation(item.getX(), item.getY());
                    node.setWidthSize(item.getWidth());
                    node.setHeightSize(item.getHeight());
                    // A stored font size of 0 is shown as 1. The label font is the size times 20,
                    // so size 3 gives a 60-point font and size 0 gives 20.
                    int fontSize = item.getFontSize() == 0 ? 1 : item.getFontSize();
                    // The unscaled size is kept as a client property because getVO reads it back
                    // from there, not from the font.
                    node.putClientProperty("label_font_size", fontSize);
                    node.putLabelFont(TWaverUtil.getFont(Font.PLAIN, fontSize * 20));

                    getDataBox().addElement(node);
                }
            }
        }
        refresh();
    }

    /**
     * Returns false and changes nothing when any node fails a check. In that case it shows a
     * message and leaves only the offending node selected. Otherwise it replaces the template's
     * items with a new set built from the nodes currently on the canvas.
     */
    public boolean getVO()
    {
        // The bounds are one unit larger than the label in each dimension and follow the
        // orientation. For example, a portrait 100 by 50 template gives Rectangle(0,0,101,51).
        int width = vo.isPortraitOrientation() ? vo.getWidth()+1 : vo.getHeight()+1;
        int height = vo.isPortraitOrientation() ? vo.getHeight()+1 : vo.getWidth()+1;
        
        List inBoundElement = getElementsAt(new Rectangle(width, height), false);
        
        HashSet<LabelTemplateItemVO> items = new HashSet<LabelTemplateItemVO>();
        for (Object o : getDataBox().getAllElements())
        {
            if (o instanceof LabelNode)
            {
                LabelNode node = (LabelNode) o;
                
                // Property nodes must have a name. This check comes before the bounds check, so an
                // unnamed node is reported as unnamed even when it is also out of bounds.
                if(node instanceof AbstractPropertyNode && "".equals(node.getName()))
                {
                    CommonUI.showMessage(this, WareHouseUtil.getString("LabelTemplateNetwork.NameCannotbeEmpty"));
                    getDataBox().getSelectionModel().clearSelection();
                    node.setSelected(true);
                    return false;
                }
                // The bounds check is skipped entirely if no element list comes back.
                if (inBoundElement != null && !inBoundElement.contains(node))
                {
                    CommonUI.showMessage(this, WareHouseUtil.getString("LabelTemplateNetwork.OutofBound"));
                    getDataBox().getSelectionModel().clearSelection();
                    node.setSelected(true);
                    return false;
                }
       
                LabelTemplateItemVO item = (LabelTemplateItemVO)node.getUserObject();
                item.setName(node.getName());
                item.setLabelVisible(node.isLabelVisible());
                item.setLabelPosition(node.getLabelPosition());
                // Coordinates are cast to int, so any fractional part of a node's position is
                // dropped.
                item.setX((int) node.getX());
                item.setY((int) node.getY());
                item.setWidth(node.getWidth());
                item.setHeight(node.getHeight());
                // The raw size stored under label_font_size is written back, not the scaled font
                // size.
                item.setFontSize((Integer)node.getClientProperty("label_font_size"));
                items.add(item);
            }
        }
        vo.setItems(items);
        return true;
    }

    private void initToolBar() {
        // The default toolbar content is cleared, leaving only the four node-creation buttons
        // added below.
        getToolbar().removeAll();

        NetworkCreateNodeButton btnCreateLabel = new NetworkCreateNodeButton(this, TextNode.class);
        btnCreateLabel.setIcon(IconStore.TEXT_ICON);
        btnCreateLabel.setText(WareHouseUtil.getString("LabelTemplateNetwork.Label"));
        btnCreateLabel.setToolTipText(WareHouseUtil.getString("LabelTemplateNetwork.CreateLabel"));
        getToolbar().add(btnCreateLabel);

        NetworkCreateNodeButton btnCreateProperty = new NetworkCreateNodeButton(this, PropertyNode.class);
        btnCreateProperty.setIcon(IconStore.EDIT_CAPTIONS_ICON);
        btnCreateProperty.setText(WareHouseUtil.getString("LabelTemplateNetwork.Property"));
        btnCreateProperty.setToolTipText(WareHouseUtil.getString("LabelTemplateNetwork.CreateProperty"));
        getToolbar().add(btnCreateProperty);

        NetworkCreateNodeButton btnCreateBarcode = new NetworkCreateNodeButton(this, BarCodeNode.class);
        btnCreateBarcode.setIcon(IconStore.BARCODE_ICON);
        btnCreateBarcode.setText(WareHouseUtil.getString("LabelTemplateNetwork.BarCode"));
        btnCreateBarcode.setToolTipText(WareHouseUtil.getString("LabelTemplateNetwork.CreateBarCode"));
        getToolbar().add(btnCreateBarcode);
                            
        NetworkCreateNodeButton btnCreateQRBarcode = new NetworkCreateNodeButton(this, QRBarCodeNode.class);
        btnCreateQRBarcode.setIcon(IconStore.QR_BARCODE_ICON);
        btnCreateQRBarcode.setText(WareHouseUtil.getString("LabelTemplateNetwork.QRBarCode"));
        btnCreateQRBarcode.setToolTipText(WareHouseUtil.getString("LabelTemplateNetwork.CreateQRBarCode"));
        getToolbar().add(btnCreateQRBarcode);
        addInteractionListener(new InteractionListener() {
            @Override
            public void interactionPerformed(InteractionEvent e) {
                // type 1: a node was just created from the toolbar
                if (e.getType() == 1 &&
                        e.getSource() instanceof LabelNode) {
                    LabelNode element = (LabelNode) e.getSource();
                    
                    // The new item is keyed by the template's id together with the next item
                    // number that ClientUtil computes over the data box's "pk.itemNumber" values.
                    // This means setVO must have run before any node is created.
                    LabelTemplateItemPK pk = new LabelTemplateItemPK(vo.getIi(),
                            ClientUtil.getNextItemNumber(getDataBox(), 
                                                        "pk.itemNumber", 
                                                        3, true, element));
                    LabelTemplateItemVO item = new LabelTemplateItemVO();
                    // The node class decides the item type, which must be one of the strings setVO
                    // recognises for the node to reload.
                    item.setItemType(element.getLabelTemplateItemType());
                    item.setPk(pk);
                    
                    element.setUserObject(item);
                    getDataBox().getSelectionModel().clearSelection();
                    element.setSelected(true);
                }
                
                // Uses the most recently selected element, whatever kind of interaction fired the
                // event.
                Element element = getDataBox().getLastSelectedElement();
                // type 3: a selected grid is being dragged, attach it to the grid cell beneath it
                if (element instanceof Grid && e.getType() == 3) {
                    Grid grid = (Grid) element;
                    Point location = element.getLocation();
                    // The dragged grid itself is removed from the hits, so index 0 is the topmost
                    // other element at its location.
                    List elements = getElementsLogicalAt(location);
                    elements.remove(element);
                    int size = elements.size();
                    if (size > 0) {
                        Element bottomElement = (Element) elements.get(0);
                        if (bottomElement instanceof Grid) {
                            Grid host = (Grid) bottomElement;
                            Insets padding = host.getPadding();
                            Insets border = host.getBorder();
                            if (grid.getHost() != host) {
                                grid.setHost(host);
                            }

                            int cols = host.getColumnCount();
                            int rows = host.getRowCount();
                            // Columns are scanned outer and rows inner. Where enlarged cells
                            // overlap, the earliest column and then the earliest row wins.
                            for (int i = 0; i < cols; i++) {
                                for (int j = 0; j < rows; j++) {
                                    Rectangle rect = host.getCellRect(i, j);
                                    // Each cell is widened by the host's padding on all four
                                    // sides. For example, a cell at (10,10) of size 20 by 20 with
                                    // padding 2 becomes (8,8) with size 24 by 24.
                                    if (padding != null) {
                                        rect.width = rect.width + padding.left + padding.right;
                                        rect.height = rect.height + padding.top + padding.bottom;
                                        rect.x -= padding.left;
                                        rect.y -= padding.top;
                                    }
                                    // Border is added only on the outer side of edge cells. A
                                    // border.left of 1 turns the padded first-column cell above
                                    // into x 7, width 25.
                                    if (border != null) {
                                        if (i == 0) {
                                            rect.width = rect.width + border.left;
                                            rect.x -= border.left;
                                        }
                                        if (i == cols - 1) {
                                            rect.width = rect.width + border.right;
                                        }
                                        if (j == 0) {
                                            rect.height = rect.height + border.top;
                                            rect.y -= border.top;
                                        }
                                        if (j == rows - 1) {
                                            rect.height = rect.height + border.bottom;
                                        }
                                    }
                                    if (rect.contains(location)) {
                                        grid.setColumnIndex(i);
                                        grid.setRowIndex(j);
                                        return;
                                    }
                                }
                            }
                            // The grid stays attached to the host with its old indices when its
                            // location falls in no cell.
                            return;
                        }
                    }
                    // Reached only when nothing lies beneath the grid or the element beneath is
                    // not a grid, and it detaches the grid.
                    grid.setHost(null);
                }
            }
        });
    }
    
    /**
     * Installed only in editable mode, so the movable filter below always answers true, and every
     * element can be resized.
     */
    private void initListener()
    {
        setResizableFilter(new ResizableFilter() {

            public boolean isResizable(Element element) {
                return true;
            }
        });
        setMovableFilter(new MovableFilter() {
            
            public boolean isMovable(Element element) {
                return editable;
            }
        });
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                Object source = evt.getSource();
                if(source instanceof LabelNode)
                {
                    LabelNode node = (LabelNode) evt.getSource();
                    // Keeps a property node's display name in step with its name while editing,
                    // using the same resource lookup as setVO. Clearing the name leaves the
                    // previous display name in place.
                    if(node instanceof AbstractPropertyNode && "name".equals(evt.getPropertyName()))
                    {
                        if(!"".equals(node.getName()))
                            node.setDisplayName(WareHouseUtil.getString("LabelNameRenderer." + node.getName()));
                    }
                }
            }
        });
    }
}
