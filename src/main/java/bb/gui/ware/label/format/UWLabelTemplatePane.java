/*
 * Builds the editor screen for one label template: a general-settings pane at the top, and below
 * it a split between the label layout (networkPane) and a property sheet for the element selected
 * in it. The sheet is given networkPane's data box, so both views edit the same nodes. Size and
 * orientation edits in the general pane are written straight into the shared LabelTemplateVO, and
 * the layout is then refreshed. Property-change rules keep text sizes and QR code shapes
 * consistent. Leaving the step is allowed only when both panes accept their values.
 */
package bb.gui.ware.label.format;

import bb.common.LabelTemplateVO;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.UpdateStepPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.print.template.renderer.LabelNameRenderer;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class UWLabelTemplatePane extends UpdateStepPane {

    /**
     * The true flag is passed to both panes alike. Both are built at field initialisation, before
     * the constructor body runs, so init() can wire listeners onto them.
     */
    private LabelTemplateGeneralPane generalPane = new LabelTemplateGeneralPane(true);
    private LabelTemplateNetwork networkPane = new LabelTemplateNetwork(true);
    private HyperTPropertySheet sheet = new HyperTPropertySheet();

    private LabelTemplateVO vo;

    /**
     * vo must be assigned before init(), because initSheet() calls getLabelEditor(), which reads
     * vo.getLabelType(). Both panes receive the VO only after all listeners are in place.
     */
    public UWLabelTemplatePane(LabelTemplateVO vo) {
        this.vo = vo;
        init();
        generalPane.setVO(vo);
        networkPane.setVO(vo);
    }

    private void init() {
        initSheet();
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(generalPane, BorderLayout.NORTH);
        JSplitPane splitPane = new JSplitPane();
        // Gives 80% of any extra width to the layout view and 20% to the property sheet.
        splitPane.setResizeWeight(0.8);
        splitPane.setLeftComponent(networkPane);
        splitPane.setRightComponent(new JScrollPane(sheet));
        add(splitPane, BorderLayout.CENTER);
        generalPane.txtHeight.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            // Height is applied only when focus leaves the field. Text that does not parse, such
            // as "abc", or a value of 0 or less is ignored, and the VO keeps its old height. For
            // example, "120" sets the height to 120 and redraws the layout.
            public void focusLost(FocusEvent e) {
                try {
                    int height = new Integer(generalPane.txtHeight.getText()).intValue();
                    if (height > 0) {
                        vo.setHeight(height);
                        networkPane.refresh();
                    }
                } catch (NumberFormatException e1) {
                }
            }
        });
        generalPane.txtWidth.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            // Works the same way as the height field: only a positive whole number, such as "80",
            // reaches vo.setWidth, and the layout is then redrawn.
            public void focusLost(FocusEvent e) {
                try {
                    int width = new Integer(generalPane.txtWidth.getText()).intValue();
                    if (width > 0) {
                        vo.setWidth(width);
                        networkPane.refresh();
                    }
                } catch (NumberFormatException e1) {
                }
            }
        });
        generalPane.cbOrientation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Index 0 of the combo box means portrait. Any other index stores false.
                vo.setPortraitOrientation(generalPane.cbOrientation.getSelectedIndex() == 0);
                networkPane.refresh();
            }

        });
    }

    private void initSheet() {
        // Sharing the data box means that edits made in the sheet change the same elements that
        // the layout view draws.
        sheet.setDataBox(networkPane.getDataBox());
        sheet.setEditable(true);
        sheet.registerElementClassAttributes(TextNode.class, createTextNodeAttributes());
        sheet.registerElementClassAttributes(PropertyNode.class, createPropertyNodeAttributes());
        sheet
                .registerElementClassAttributes(BarCodeNode.class, createBarCodeNodeAttributes(true));
        sheet
                .registerElementClassAttributes(QRBarCodeNode.class, createBarCodeNodeAttributes(false));
        sheet.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                // The font-size value is scaled by 20 to get the font size. For example, 3 gives a
                // 60-point plain font. A node shorter than that is grown to 60 so the text fits,
                // and taller nodes keep their height.
                if ("label_font_size".equalsIgnoreCase(TWaverUtil.getPropertyName(evt))) {
                    LabelNode node = (LabelNode) evt.getSource();
                    int fontSize = ((Integer) evt.getNewValue()).intValue() * 20;
                    node.putLabelFont(TWaverUtil.getFont(Font.PLAIN, fontSize));
                    if (node.getHeight() < fontSize) {
                        node.setHeightSize(fontSize);
                    }
                } else if ("width".equalsIgnoreCase(TWaverUtil.getPropertyName(evt))) {
                    // Any width change on a QR node sets its height equal to its width, which
                    // keeps the code square. Other node types are not affected.
                    if (evt.getSource() instanceof QRBarCodeNode) {
                        QRBarCodeNode node = (QRBarCodeNode) evt.getSource();
                        node.setHeightSize(node.getWidth());
                    }
                }
            }

        });
    }

    /**
     * Columns for plain text nodes: name, location, width, height, font size and label position.
     * The name here uses the default editor, unlike property and barcode nodes.
     */
    private ArrayList<ElementAttribute> createTextNodeAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createJaveBean("name", WareHouseUtil
                .getString("UWLabelTemplatePane.Name"), true));
        attributes.add(HyperElementTable.createJaveBean("location", WareHouseUtil
                .getString("UWLabelTemplatePane.Location"), true));
        ElementAttribute attribute = HyperElementTable.createJaveBean("width", WareHouseUtil
                .getString("UWLabelTemplatePane.Width"), true);
        // Width and height edits from the sheet go through setWidthSize and setHeightSize, the
        // same setters the listeners above use, rather than the plain bean setters.
        attribute.setWriteMethod("setWidthSize");
        attributes.add(attribute);
        attribute = HyperElementTable.createJaveBean("height", WareHouseUtil
                .getString("UWLabelTemplatePane.Height"), true);
        attribute.setWriteMethod("setHeightSize");
        attributes.add(attribute);
        attributes.add(HyperElementTable.createClientProperty("label_font_size", WareHouseUtil
                .getString("UWLabelTemplatePane.FontSize"), true));
        attributes.add(HyperElementTable.createClientProperty("label.position", WareHouseUtil
                .getString("UWLabelTemplatePane.LabelPosition"), true, null,
                LabelPositionRenderer.class.getName(), LabelPositionEditor.class.getName()));
        return attributes;
    }

    private ArrayList<ElementAttribute> createPropertyNodeAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The name column uses an editor chosen by the template's label type, so the names offered
        // depend on the kind of label.
        attributes.add(HyperElementTable.createJaveBean("name", WareHouseUtil
                .getString("UWLabelTemplatePane.Name"), true, null,
                LabelNameRenderer.class.getName(), getLabelEditor(), null, null, null));
        attributes.add(HyperElementTable.createJaveBean("location", WareHouseUtil
                .getString("UWLabelTemplatePane.Location"), true));
        ElementAttribute attribute = HyperElementTable.createJaveBean("width", WareHouseUtil
                .getString("UWLabelTemplatePane.Width"), true);
        attribute.setWriteMethod("setWidthSize");
        attributes.add(attribute);
        attribute = HyperElementTable.createJaveBean("height", WareHouseUtil
                .getString("UWLabelTemplatePane.Height"), true);
        attribute.setWriteMethod("setHeightSize");
        attributes.add(attribute);
        attributes.add(HyperElementTable.createClientProperty("label_font_size", WareHouseUtil
                .getString("UWLabelTemplatePane.FontSize"), true));
        attributes.add(HyperElementTable.createClientProperty("label.position", WareHouseUtil
                .getString("UWLabelTemplatePane.LabelPosition"), true, null,
                LabelPositionRenderer.class.getName(), LabelPositionEditor.class.getName()));
        return attributes;
    }

    /**
     * withHeight is true for ordinary barcodes and false for QR codes. Barcodes also get their own
     * label-position editor and a Boolean label.visible column.
     */
    private ArrayList<ElementAttribute> createBarCodeNodeAttributes(boolean withHeight) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createJaveBean("name", WareHouseUtil
                .getString("UWLabelTemplatePane.Name"), true, null,
                LabelNameRenderer.class.getName(), getLabelEditor(), null, null, null));
        attributes.add(HyperElementTable.createJaveBean("location", WareHouseUtil
                .getString("UWLabelTemplatePane.Location"), true));
        ElementAttribute attribute = HyperElementTable.createJaveBean("width", WareHouseUtil
                .getString("UWLabelTemplatePane.Width"), true);
        attribute.setWriteMethod("setWidthSize");
        attributes.add(attribute);
        if (withHeight) {
            attribute = HyperElementTable.createJaveBean("height", WareHouseUtil
                    .getString("UWLabelTemplatePane.Height"), true);
            attribute.setWriteMethod("setHeightSize");
            attributes.add(attribute);
        }
        attributes.add(HyperElementTable.createClientProperty("label_font_size", WareHouseUtil
                .getString("UWLabelTemplatePane.FontSize"), true));
        attributes.add(HyperElementTable.createClientProperty("label.position", WareHouseUtil
                .getString("UWLabelTemplatePane.LabelPosition"), true, null,
                LabelPositionRenderer.class.getName(), BarCodeLabelPositionEditor.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("label.visible", WareHouseUtil
                .getString("UWLabelTemplatePane.LabelVisible"), true, Boolean.class));
        return attributes;
    }

    /**
     * Matches the label type without regard to case. Any other value, including null (which
     * equalsIgnoreCase never matches), falls back to the part label editor.
     */
    private String getLabelEditor() {
        if ("Issuing".equalsIgnoreCase(vo.getLabelType())) {
            return IssuingLabelEditor.class.getName();
        } else if ("Shipping".equalsIgnoreCase(vo.getLabelType())) {
            return ShippingLabelEditor.class.getName();
        } else if ("Location".equalsIgnoreCase(vo.getLabelType())) {
            return LocationLabelEditor.class.getName();
        } else if ("Asset".equalsIgnoreCase(vo.getLabelType())) {
            return AssetLabelEditor.class.getName();
        } else if ("POS".equalsIgnoreCase(vo.getLabelType())) {
            return POSLabelEditor.class.getName();
        } else {
            return PartLabelEditor.class.getName();
        }
    }

    @Override
    public boolean beforeLeave() {
        // The && operator stops early, so networkPane.getVO() is not called when the general pane
        // rejects its input.
        if (generalPane.getVO() && networkPane.getVO()) {
            return true;
        }
        return false;
    }
}
