/*
 * Builds an editing step for one LabelTemplateVO: a general-settings pane on top, and below it a
 * split pane with the template network on the left and a property sheet on the right, bound to the
 * network's data box. The constructor stores the VO before init runs, because building the sheet
 * calls getLabelEditor, which reads the VO's label type. Only after the UI exists are both panes
 * given the VO. Width and height typed in the general pane go straight into the shared VO when the
 * field loses focus, and beforeLeave asks both panes to write back before the step can be left.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateVO;
import bb.gui.print.template.editor.BarCodeLabelPositionEditor;
import bb.gui.print.template.editor.IssuingLabelEditor;
import bb.gui.print.template.editor.LabelPositionEditor;
import bb.gui.print.template.editor.LocationLabelEditor;
import bb.gui.print.template.editor.PartLabelEditor;
import bb.gui.print.template.editor.ShippingLabelEditor;
import bb.gui.print.template.node.BarCodeNode;
import bb.gui.print.template.node.PropertyNode;
import bb.gui.print.template.node.TextNode;
import bb.gui.print.template.renderer.LabelNameRenderer;
import bb.gui.print.template.renderer.LabelPositionRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.UpdateStepPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

import twaver.ElementAttribute;

public class UWLabelTemplatePane extends UpdateStepPane {

	private LabelTemplateGeneralPane generalPane = new LabelTemplateGeneralPane(true);
	private LabelTemplateNetwork networkPane = new LabelTemplateNetwork(true);
	private HyperTPropertySheet sheet = new HyperTPropertySheet();
	
	/**
	 * Shared with both panes and with the focus listeners, which change its width and height
	 * directly.
	 */
	private LabelTemplateVO vo;

	public UWLabelTemplatePane(LabelTemplateVO vo) {
		this.vo = vo;

		// Must run after vo is set, since initSheet calls getLabelEditor, which reads
		// vo.getLabelType().
		init();

		generalPane.setVO(vo);
		networkPane.setVO(vo);
	}
	
	private void init() {
		// The sheet is bound to the network's data box before the layout is built, so nodes in the
		// network get their attribute rows from the lists registered here.
		initSheet();
		
		networkPane.setPreferredSize(new Dimension(700, 450));
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		add(generalPane, BorderLayout.NORTH);

		JSplitPane splitPane = new JSplitPane();
		// Gives 80 percent of any extra width to the network, so the sheet stays narrow when the
		// window grows.
		splitPane.setResizeWeight(0.8);
		splitPane.setLeftComponent(networkPane);
		splitPane.setRightComponent(sheet);
		add(splitPane);
		// The height is applied only when focus leaves the field. Text that is not an integer,
		// such as "12a", is swallowed by the empty catch, and a value of 0 or less is ignored, so
		// the VO keeps its last valid height. For example, "120" sets height 120 and repaints the
		// network.
		generalPane.txtHeight.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				try {
					int height = new Integer(generalPane.txtHeight.getText());
					if (height > 0) {
						UWLabelTemplatePane.this.vo.setHeight(height);
						networkPane.repaint();
					}
				} catch (NumberFormatException e1) {
				}
			}
		});
		// Same rule as the height listener: only a positive integer replaces the VO width.
		generalPane.txtWidth.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				try {
					int width = new Integer(generalPane.txtWidth.getText());
					if (width > 0) {
						UWLabelTemplatePane.this.vo.setWidth(width);
						networkPane.repaint();
					}
				} catch (NumberFormatException e1) {
				}
			}
		});
	}
	
	/**
	 * The three node classes get separate lists. Text nodes have a free-text name, property and
	 * barcode nodes pick their name with a label-type editor, and only barcode nodes expose label
	 * visibility.
	 */
	private void initSheet() {
		sheet.setDataBox(networkPane.getDataBox());
		sheet.setEditable(true);
		sheet.registerElementClassAttributes(TextNode.class, createTextNodeAttributes());
		sheet.registerElementClassAttributes(PropertyNode.class, createPropertyNodeAttributes());		
		sheet.registerElementClassAttributes(BarCodeNode.class, createBarCodeNodeAttributes());		
	}	
	
	private ArrayList<ElementAttribute> createTextNodeAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createJaveBean("name", WareHouseUtil.getString("UWLabelTemplatePane.Name"),
				true));
		attributes.add(HyperElementTable.createJaveBean("location", WareHouseUtil.getString("UWLabelTemplatePane.Location"),
				true));
		// Width and height are written through setWidthSize and setHeightSize rather than the
		// default bean setter names, so sheet edits call those methods on the node.
		ElementAttribute attribute = HyperElementTable.createJaveBean("width", WareHouseUtil.getString("UWLabelTemplatePane.Width"),
				true);
		attribute.setWriteMethod("setWidthSize");
		attributes.add(attribute);
		attribute = HyperElementTable.createJaveBean("height", WareHouseUtil.getString("UWLabelTemplatePane.Height"),
				true);
		attribute.setWriteMethod("setHeightSize");
		attributes.add(attribute);
		// label		
		attributes.add(HyperElementTable.createClientProperty("label.font", WareHouseUtil.getString("UWLabelTemplatePane.Font"), true, Font.class));
		attributes.add(HyperElementTable.createClientProperty("label.position", WareHouseUtil.getString("UWLabelTemplatePane.LabelPosition"),
				true, null, LabelPositionRenderer.class.getName(),
				LabelPositionEditor.class.getName()));
		return attributes;
	}	

	private ArrayList<ElementAttribute> createPropertyNodeAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Unlike the text node, the name is chosen with an editor whose class depends on the
		// template's label type.
		attributes.add(HyperElementTable.createJaveBean("name", WareHouseUtil.getString("UWLabelTemplatePane.Name"),
				true, null, LabelNameRenderer.class.getName(),
				getLabelEditor(), null, null, null));
		attributes.add(HyperElementTable.createJaveBean("location", WareHouseUtil.getString("UWLabelTemplatePane.Location"),
				true));
		ElementAttribute attribute = HyperElementTable.createJaveBean("width", WareHouseUtil.getString("UWLabelTemplatePane.Width"),
				true);
		attribute.setWriteMethod("setWidthSize");
		attributes.add(attribute);
		attribute = HyperElementTable.createJaveBean("height", WareHouseUtil.getString("UWLabelTemplatePane.Height"),
				true);
		attribute.setWriteMethod("setHeightSize");
		attributes.add(attribute);
		//label property
		attributes.add(HyperElementTable.createClientProperty("label.font", WareHouseUtil.getString("UWLabelTemplatePane.Font"), true, Font.class));
		attributes.add(HyperElementTable.createClientProperty("label.position", WareHouseUtil.getString("UWLabelTemplatePane.LabelPosition"), true, null,
				LabelPositionRenderer.class.getName(),
				LabelPositionEditor.class.getName()));
		return attributes;
	}
	
	private ArrayList<ElementAttribute> createBarCodeNodeAttributes() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createJaveBean("name", WareHouseUtil.getString("UWLabelTemplatePane.Name"), 
				true, null, LabelNameRenderer.class.getName(),
				getLabelEditor(), null, null, null));
		attributes.add(HyperElementTable.createJaveBean("location", WareHouseUtil.getString("UWLabelTemplatePane.Location"),
				true));
		ElementAttribute attribute = HyperElementTable.createJaveBean("width", WareHouseUtil.getString("UWLabelTemplatePane.Width"),
				true);
		attribute.setWriteMethod("setWidthSize");
		attributes.add(attribute);
		attribute = HyperElementTable.createJaveBean("height", WareHouseUtil.getString("UWLabelTemplatePane.Height"),
				true);
		attribute.setWriteMethod("setHeightSize");
		attributes.add(attribute);
		attributes.add(HyperElementTable.createClientProperty("label.font", WareHouseUtil.getString("UWLabelTemplatePane.Font"),
				true, Font.class));
		// Barcode nodes use BarCodeLabelPositionEditor, which offers only codes 3 and 2 (bottom
		// and top), instead of the left, center and right set.
		attributes.add(HyperElementTable.createClientProperty("label.position", WareHouseUtil.getString("UWLabelTemplatePane.LabelPosition"), true,
				null, LabelPositionRenderer.class.getName(),
				BarCodeLabelPositionEditor.class.getName()));
		// Only barcode nodes get this toggle, and BarCodeNode starts with it set to false.
		attributes.add(HyperElementTable.createClientProperty("label.visible", WareHouseUtil.getString("UWLabelTemplatePane.LabelVisible"),
				true, Boolean.class));
		return attributes;
	}	
	/**
	 * Matches the VO's label type ignoring case, so "shipping" or "SHIPPING" both give
	 * ShippingLabelEditor. A null or unmatched type falls through to PartLabelEditor, since
	 * equalsIgnoreCase returns false for null.
	 */
	private String getLabelEditor() {
		if("Issuing".equalsIgnoreCase(vo.getLabelType())) {
			return IssuingLabelEditor.class.getName();
		} else if ("Shipping".equalsIgnoreCase(vo.getLabelType())) {
			return ShippingLabelEditor.class.getName();
		} else if ("Location".equalsIgnoreCase(vo.getLabelType())) {
			return LocationLabelEditor.class.getName();
		} else {
			return PartLabelEditor.class.getName();
		}
	}
	/**
	 * Asks the general pane first. Because && short-circuits, the network pane's getVO is not
	 * called when the general pane returns false, and leaving is allowed only when both return
	 * true.
	 */
	@Override
	public boolean beforeLeave() {		
		return generalPane.getVO() && networkPane.getVO();
	}	

}
