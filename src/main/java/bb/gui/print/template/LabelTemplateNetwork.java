/*
 * Drawing canvas for a label template's layout, built on a TWaver network. setVO turns each stored
 * item into a text, property or barcode node at its saved position and size. In editable mode the
 * toolbar creates new nodes, and each gets a fresh item VO with the next item number. getVO checks
 * names and bounds, then copies every node's geometry back into the template. The template's width
 * and height drive both the dashed border painted in the background and the bounds check, so setVO
 * must run before painting or getVO.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateItemPK;
import bb.common.LabelTemplateItemVO;
import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.print.template.node.BarCodeNode;
import bb.gui.print.template.node.LabelNode;
import bb.gui.print.template.node.PropertyNode;
import bb.gui.print.template.node.TextNode;
import bb.gui.ware.WareHouseUtil;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.List;

import twaver.Element;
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

public class LabelTemplateNetwork extends TNetwork
{
	private boolean editable = false;
	/**
	 * Set by setVO; the background painter, getVO and the creation listener all dereference it.
	 */
	private LabelTemplateVO vo;

	public LabelTemplateNetwork(boolean editable)
	{
		this.editable = editable;
		init();
	}

	private void init()
	{
		NetworkRulerSetter ruler = new NetworkRulerSetter();
		ruler.setRulerForNetwork(this);
		// Editable mode turns on keyboard delete and copy/paste, the node-creation toolbar and the
		// listeners. Read-only mode drops the toolbar and makes every element immovable.
		if (editable)
		{
			setEnsureVisibleOnSelected(true);
			setEnableDeleteWithKeyboard(true);
			setEnableCopyPasteWithKeyboard(true);

			initToolBar();
			initListener();
		}
		else
		{
			setToolbar(null);
			addMovableFilter(new MovableFilter()
			{
				public boolean isMovable(Element element)
				{
					return false;
				}
			});
		}

		setBackground(new AbstractBackground()
		{
			public void paintContent(Graphics2D g, double zoom, Rectangle viewportRect)
			{
				// Two short strokes draw a 2-pixel tick at the corner (width, height); dashed
				// lines then mark the right and bottom edges. For example, a 100x50 template gets
				// dashes from (100,0) to (100,50) and from (0,50) to (100,50).
				g.drawLine(vo.getWidth(), vo.getHeight(), vo.getWidth(), vo.getHeight() - 2);
				g.drawLine(vo.getWidth(), vo.getHeight(), vo.getWidth() - 2, vo.getHeight());
				g.setStroke(TWaverUtil.createDashStroke(1));
				g.drawLine(vo.getWidth(), 0, vo.getWidth(), vo.getHeight());
				g.drawLine(0, vo.getHeight(), vo.getWidth(), vo.getHeight());
			}

			public Dimension getBackgroundSize()
			{
				return null;
			}

			public SVGStruct toSVG(SVGContext context)
			{
				return null;
			}
		});
	}

	public void setVO(LabelTemplateVO vo)
	{
		this.vo = vo;
		if (vo.getItems() != null)
		{
			for (LabelTemplateItemVO item : vo.getItems())
			{
				LabelNode node = null;
				// Item types other than Label, Property and Barcode create no node, so they are
				// absent from the set getVO later writes back.
				if ("Label".equals(item.getItemType()))
				{
					node = new TextNode();
				}
				else if ("Property".equals(item.getItemType()))
				{
					node = new PropertyNode();
				}
				else if ("Barcode".equals(item.getItemType()))
				{
					node = new BarCodeNode();
				}
				if (node != null)
				{
					// The item VO itself is stored on the node as its user object; getVO writes
					// the node's state back into this same object.
					node.setUserObject(item);
					node.setName(item.getName());
					// Property and barcode nodes with a non-empty name show the localized text
					// stored under LabelNameRenderer.<name>.
					if ((node instanceof PropertyNode || node instanceof BarCodeNode) && !"".equals(node.getName()))
					{
						node.setDisplayName(WareHouseUtil.getString("LabelNameRenderer." + item.getName()));
					}
					node.putLabelVisible(item.isLabelVisible());
					node.putLabelPosition(item.getLabelPosition());
					node.setLocation(item.getX(), item.getY());
					node.setWidthSize(item.getWidth());
					node.setHeightSize(item.getHeight());
					getDataBox().addElement(node);
				}
			}
		}
	}

	public boolean getVO()
	{
		// In-bound candidates are the elements found in a rectangle one pixel larger than the
		// label at the origin; for example, a 100x50 template is tested against 101x51.
		List inBoundElement = getElementsAt(new Rectangle(vo.getWidth() + 1, vo.getHeight() + 1), false);
		HashSet<LabelTemplateItemVO> items = new HashSet<LabelTemplateItemVO>();
		// The loop stops at the first invalid node: that node becomes the only selection, a
		// message is shown, and false is returned before vo.setItems runs.
		for (Object o : getDataBox().getAllElements())
		{
			// Every element in the data box is assumed to be a LabelNode.
			LabelNode node = (LabelNode) o;
			if ((node instanceof PropertyNode || node instanceof BarCodeNode) && "".equals(node.getName()))
			{
				CommonUI.showMessage(this, WareHouseUtil.getString("LabelTemplateNetwork.NameCannotbeEmpty"));
				getDataBox().getSelectionModel().clearSelection();
				node.setSelected(true);
				return false;
			}
			// A null result from getElementsAt lets every node pass without a bounds check.
			if (inBoundElement == null || inBoundElement.contains(node))
			{
				LabelTemplateItemVO item = (LabelTemplateItemVO) node.getUserObject();
				item.setName(node.getName());
				item.setLabelVisible(node.isLabelVisible());
				item.setLabelPosition(node.getLabelPosition());
				// The cast truncates double coordinates to int; for example, 12.7 is stored as 12.
				item.setX((int) node.getX());
				item.setY((int) node.getY());
				item.setWidth(node.getWidth());
				item.setHeight(node.getHeight());
				items.add(item);
			}
			else
			{
				CommonUI.showMessage(this, WareHouseUtil.getString("LabelTemplateNetwork.OutofBound"));
				getDataBox().getSelectionModel().clearSelection();
				node.setSelected(true);
				return false;
			}
		}
		// The collected set replaces the template's items, so nodes deleted on the canvas also
		// disappear from the template.
		vo.setItems(items);
		return true;
	}

	private void initToolBar()
	{
		// The default toolbar is emptied, so only the three node-creation buttons remain.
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

		addInteractionListener(new InteractionListener()
		{
			public void interactionPerformed(InteractionEvent e)
			{
				// For event type 1 on a LabelNode, the node gets a new item keyed by the
				// template's ii and the next item number, and then becomes the only selection.
				if (e.getType() == 1 && e.getSource() instanceof LabelNode)
				{
					LabelNode element = (LabelNode) e.getSource();
					// The item number is computed by ClientUtil.getNextItemNumber over the data
					// box's pk.itemNumber values, with this element also passed in.
					LabelTemplateItemPK pk = new LabelTemplateItemPK(vo.getIi(), ClientUtil.getNextItemNumber(getDataBox(), "pk.itemNumber", 3, true, element));
					LabelTemplateItemVO item = new LabelTemplateItemVO();
					// The node class supplies the item type that setVO later uses to choose the
					// node kind.
					item.setItemType(element.getLabelTemplateItemType());
					item.setPk(pk);

					element.setUserObject(item);
					getDataBox().getSelectionModel().clearSelection();
					element.setSelected(true);
				}
			}
		});
	}

	private void initListener()
	{
		// Any element may be resized on an editable canvas.
		setResizableFilter(new ResizableFilter()
		{
			public boolean isResizable(Element element)
			{
				return true;
			}
		});

		getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				LabelNode node = (LabelNode) evt.getSource();
				// Renaming a property or barcode node to a non-empty name refreshes its display
				// name as setVO does; an empty name leaves the previous display name in place.
				if ((node instanceof PropertyNode || node instanceof BarCodeNode) && "name".equals(evt.getPropertyName()) && !"".equals(node.getName()))
				{
					node.setDisplayName(WareHouseUtil.getString("LabelNameRenderer." + node.getName()));
				}
			}
		});
	}
}
