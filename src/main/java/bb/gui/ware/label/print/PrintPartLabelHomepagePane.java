/*
 * Provides a home-page search for on-hand parts, filtered by location, part number, part type and
 * an on-hand-only checkbox. Each result row can then have its part label or location label
 * printed. getSearchResultUI builds a paged list whose server query and count both read the same
 * four search inputs. Its table combines read-only part data with editable columns for related
 * document, vendor, date and operator, which are filled in per row before printing. Two extra
 * buttons store the label printer's address in the client properties and print every row on the
 * page.
 */
package bb.gui.ware.label.print;

import bb.common.BB2Util;
import bb.common.PartOnhandResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.VendorEditor;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;
import twaver.table.TTable;
import twaver.table.renderer.StringRenderer;

public class PrintPartLabelHomepagePane extends HomePageMultiRowSearchPane {

    public PrintPartLabelHomepagePane() {
        // The labels and the input components are two parallel arrays. Position 3 is the on-hand
        // checkbox, ticked by default, and getValue(3) below reads it.
        super(new String[]{WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.Location") + "          ",
            WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.PartNumber"),
            WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.PartType"),
            WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.ShowOnHandOnly")}, new JComponent[]{new JTextField(),
            new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JCheckBox("", true)}, WareHouseUtil.getString("PrintPartLabelHomepagePane.Search"));
        // The checkbox's background is set to the home-page colour so it blends into the search
        // area.
        getInputComponent(3).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        AbstractListUI ui = new AbstractListUI() {

            // getValue(i) reads the search input at the same index as in the constructor arrays: 0
            // is location, 1 is part number, 2 is part type.
            String getPartLocation() {
                return (String) this.getValue(0);
            }

            String getPartNumber() {
                return (String) this.getValue(1);
            }

            String getPartType() {
                return (String) this.getValue(2);
            }

            // The search flag follows the checkbox: when the box is ticked, this returns
            // true, and when it is unticked, this returns false. A missing value counts as true.
            boolean showOnHandGTZero() {
                Object o = this.getValue(3);
                return o == null ? true : ((Boolean) o).booleanValue();
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Uses the same filters as getTotalCount, so page contents and the total agree.
                // firstIndex and length choose the page, and this call adds one extra false
                // argument.
                return WarehouseServerActionManager.getInstance().findPartOnhandResultsByLocate(getPartLocation(), getPartNumber(), getPartType(), "INVENTORY", showOnHandGTZero(), false, firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getPartOnhandResultsCountByLocate(getPartLocation(), getPartNumber(), getPartType(), "INVENTORY", showOnHandGTZero());
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("PrintPartLabelHomepagePane.Title");
            }

            @Override
            protected Class getVOClass() {
                return PartOnhandResult.class;
            }

            @Override
            protected TTable createTable() {
                final HyperElementTable table = new HyperElementTable();
                ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
                // The part data columns are read-only (false). Related document, vendor, date and
                // operator can be edited by the user before printing.
                attributes.add(HyperElementTable.createClientProperty("bb2.part",
                        WareHouseUtil.getString("PartOnhandResult.PartNumber"), false, new BB2PartWithoutPARenderer()));
                attributes.add(HyperElementTable.createClientProperty("bb2.part.partType",
                        WareHouseUtil.getString("PartOnhandResult.PartType"), false));
                attributes.add(HyperElementTable.createClientProperty("bb2.description",
                        WareHouseUtil.getString("PartOnhandResult.Description"), false, true));
                attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.ware.inventory.MultiLocation(java.util.Map):locates",
                        WareHouseUtil.getString("PartOnhandResult.Location"), false));
                attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.ware.inventory.MultiOnHand(java.util.Map):locates",
                        WareHouseUtil.getString("PartOnhandResult.OnHand"), false));
                attributes.add(HyperElementTable.createClientProperty("bb2.partUnit",
                        WareHouseUtil.getString("PartOnhandResult.Unit"), false));
                attributes.add(HyperElementTable.createClientProperty("relatedDoc",
                        WareHouseUtil.getString("PartOnhandResult.RelatedDoc"), true));
                attributes.add(HyperElementTable.createClientProperty("vendorID",
                        WareHouseUtil.getString("PartOnhandResult.VendorID"), true, String.class, StringRenderer.class.getName(), VendorEditor.class.getName()));
                attributes.add(HyperElementTable.createClientProperty("vendorName",
                        WareHouseUtil.getString("PartOnhandResult.VendorName"), true, true));
                attributes.add(HyperElementTable.createClientProperty("date",
                        WareHouseUtil.getString("PartOnhandResult.Date"), true, Date.class, DateRenderer.class.getName(), DateEditor.class.getName()));
                attributes.add(HyperElementTable.createClientProperty("operator",
                        WareHouseUtil.getString("PartOnhandResult.Operator"), true));
                attributes.add(HyperElementTable.createClientProperty("print",
                        WareHouseUtil.getString("PartOnhandResult.Print"), false, new DefaultHyperRenderer(), false, true));
                attributes.add(HyperElementTable.createClientProperty("label",
                        WareHouseUtil.getString("PartOnhandResult.Label"), false, new DefaultHyperRenderer(), false, true));
                table.registerElementClassAttributes(BB2Node.class, attributes);
                table.initExtendColumn();
                table.getDataBox().addDataBoxListener(new DataBoxAdapter() {

                    @Override
                    public void elementAdded(DataBoxEvent e) {
                        // Every new row starts with blank editable fields, the current date, and
                        // the localized link text. Without that text, the two hyperlink columns
                        // would show nothing to click.
                        e.getElement().putClientProperty("relatedDoc", "");
                        e.getElement().putClientProperty("vendorID", "");
                        e.getElement().putClientProperty("vendorName", "");
                        e.getElement().putClientProperty("date", new Date());
                        e.getElement().putClientProperty("operator", "");
                        e.getElement().putClientProperty("print", WareHouseUtil.getString("PartOnhandResult.Print"));
                        e.getElement().putClientProperty("label", WareHouseUtil.getString("PartOnhandResult.Label"));
                    }

                });
                table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

                    public void propertyChange(PropertyChangeEvent evt) {
                        // Only a non-empty vendor ID triggers a lookup. vendorName is replaced
                        // only when the lookup returns a non-empty name, so an unknown ID leaves
                        // the previous name in place.
                        if (evt.getPropertyName().equalsIgnoreCase("CP:vendorID") && evt.getNewValue() != null && !"".equals(evt.getNewValue())) {
                            String name = CVAddressActionManager.getNameNotShowDia((String) evt.getNewValue());
                            if (name != null && !"".equals(name)) {
                                ((BB2Node) evt.getSource()).putClientProperty("vendorName", name);
                            }
                        }
                    }
                });
                table.setHyperAction("print", new HyperLinkAction() {

                    @Override
                    public void hyperLinkClicked(int row, int column, Object value) {
                        // Prints the part label for the clicked row's node, using the table as the
                        // parent component.
                        PrintLabelUtil.printPartLabel(table, (BB2Node) table.getElementByRowIndex(row));
                    }

                });
                table.setHyperAction("label", new HyperLinkAction() {

                    @Override
                    public void hyperLinkClicked(int row, int column, Object value) {
                        BB2Node node = (BB2Node) table.getElementByRowIndex(row);
                        PartOnhandResult vo = (PartOnhandResult) node.getUserObject();
                        // The row's PartOnhandResult keys its locates map by location. The first
                        // key that the map's iterator returns is the location whose label is
                        // printed.
                        PrintLabelUtil.printLocationLabel(table, vo.getLocates().keySet().iterator().next());
                    }

                });
                table.setEditable(true);
                return table;
            }

        };
        BB2UIButton btnPrinter = new BB2UIButton(WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"));
        btnPrinter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The stored address is offered as the default in the input dialog. A new value is
                // saved only when BB2Util.isNotEmptyString accepts it, so a blank entry keeps the
                // old setting.
                String printIpAddress = ClientUtil.getClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS");
                printIpAddress = CommonUI.getInputText(ui, WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinterIPAddress"), printIpAddress);
                if (BB2Util.isNotEmptyString(printIpAddress)) {
                    ClientUtil.saveClientProperty("MOBILE_LABEL_PRINTER_IP_ADDRESS", printIpAddress);
                }
            }

        });
        ui.getOperationPane().addRelationButton(btnPrinter);
        BB2UIButton btnPrintCurrentPage = new BB2UIButton(WareHouseUtil.getString("PrintPartLabelHomepagePane.PrinteCurrentPage"));
        btnPrintCurrentPage.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Passes every element currently in the table's data box, meaning the rows loaded
                // for the page shown, to the batch part-label print.
                PrintLabelUtil.printPartLabel(ui, ((HyperElementTable) ui.getTable()).getDataBox().getAllElements());
            }

        });
        ui.getOperationPane().addRelationButton(btnPrintCurrentPage);
        return ui;
    }
}
