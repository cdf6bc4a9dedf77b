/*
 * Lets a user maintain which catalog parts are attached to a customer. Refresh checks that the
 * chosen customer exists and loads that customer's parts into the upper table. Through setVO it
 * also fills a lower checkbox table from a second lookup with the same customer and catalog IDs.
 * Add sends the ticked lower rows to the server, and the upper table's Update and Delete links
 * each send one row; Add, and a successful Update or Delete, then click Refresh so both tables and
 * the title are rebuilt from the server. Every catalog key built here uses the fixed third part
 * "INVENTORY".
 */
package bb.gui.sales.so;

import bb.common.PartCatalogPK;
import bb.common.PartPK;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.common.SGPartCatalogResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.renderer.BOMRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.ElementAttribute;

public class SGCustomerCatalogPanel extends ClientUI {
    private JLabel lbCustomerID = new JLabel(SalesUtil.getString(
            "SalesOrderAddPane.CustomerID"));

    private AddressBrowserPickPane txtCustomerID = new AddressBrowserPickPane();

    private JLabel lbCatalogID = new JLabel(SalesUtil.getString(
            "CatalogHomePageSearchPane.CatalogID") + ":");
    private CatalogIDComboBox txtCatalogID = new CatalogIDComboBox();

    private JButton btnRefresh = new BB2UIButton(IconStore.REFRESH_ICON);
    private JButton btnAdd = new BB2UIButton(SalesUtil.getString(
            "SGCustomerCatalogPanel.2Add"), IconStore.ADD_ICON);
    private JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    /**
     * Both tables are built by field initializers, so they exist before the constructor's init()
     * lays them out and wires the buttons.
     */
    private HyperElementTable table = createTable();
    private HyperElementTable addTable = createAddTable();
    /**
     * Five columns and one row; init places label, pick pane, label, combo and Refresh in cells
     * "0,0" through "4,0".
     */
    private JPanel generalPane = new JPanel(new TableLayoutEx(
            new double[] { -2, -1, -2, -1, -2 },
            new double[] { -2 }));

    /**
     * Holds one tab, the part catalog page assembled in init.
     */
    JTabbedPane tab = new JTabbedPane();


    public SGCustomerCatalogPanel() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        add(generalPane, BorderLayout.NORTH);
        add(tab);

        btnPane.add(btnAdd);

        generalPane.add(lbCustomerID, "0,0");
        generalPane.add(txtCustomerID, "1,0");
        generalPane.add(lbCatalogID, "2,0");
        generalPane.add(txtCatalogID, "3,0");
        generalPane.add(btnRefresh, "4,0");
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());

        JPanel tablePane = new JPanel(new BorderLayout());
        // Pins the upper table's preferred height to 250 pixels while keeping the content width,
        // so at BorderLayout.NORTH it stays that tall and the centre area with the add table takes
        // the remaining space.
        JScrollPane sp = new JScrollPane() {
            public Dimension getPreferredSize() {
                return new Dimension(super.getPreferredSize().width, 250);
            }
        };
        sp.getViewport().add(table);
        tablePane.add(sp, BorderLayout.NORTH);

        // The centre area stacks the caption, the add table and the right-aligned Add button with
        // a 5-pixel vertical gap.
        JPanel centerPane = new JPanel(new BorderLayout(0, 5));
        tablePane.add(centerPane);
        centerPane.add(new JLabel(SalesUtil.getString("SGCustomerCatalogPanel.AvailableParts2Add"), JLabel.LEFT),
                BorderLayout.NORTH);
        centerPane.add(new JScrollPane(addTable));
        centerPane.add(btnPane, BorderLayout.SOUTH);

        tab.add(tablePane, SalesUtil.getString("CatalogDetailUI.PartCatalog"));

        ClientUtil.setRequisiteLabel(this.lbCustomerID);
        initAction();
    }

    void initAction() {
        // Refresh is the single reload path: Add, Update and Delete all call doClick on it, so
        // validation and both table loads run again after each of them.
        this.btnRefresh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String custID = txtCustomerID.getText();
                // An empty customer ID stops here and flags the pick pane's text field as
                // required; nothing is loaded.
                if (custID == null || custID.equals("")) {
                    CommonUI.showInputRequired(new JTextField[] {
                                               txtCustomerID.getTextField()
                    }, new String[] {
                            SalesUtil.getString(("UWSgCustomerSalesItemUI.CustomerID")) });
                    return;
                }
                // An unknown customer is reported, the field is cleared and both tables keep their
                // previous contents, since setVO is not reached.
                if (!CVAddressActionManager.isAddressExistent(custID)) {
                    ClientUtil.showMessage(SGCustomerCatalogPanel.this,
                                           custID +
                                           SalesUtil.getString("SalesOrderAddPane.doesnotexist"));
                    txtCustomerID.setText("");
                    return;
                }

                // the combo item reads "<catalog ID>:<description>"
                String catalogID = "";
                if (txtCatalogID.getSelectedItem() != null) {
                    catalogID = txtCatalogID.getSelectedItem().toString();
                    // Keeps only the text before the first colon, e.g. "C01:Standard parts"
                    // becomes "C01"; with no selection the empty string is sent.
                    catalogID = catalogID.substring(0, catalogID.indexOf(":"));
                }

                Collection<SGPartCatalogResult> list = null;
                try {

                    list = SalesServerActionManager.getInstance().
                           getSGPartCatalogResultsforCustomerID(custID,
                            catalogID);
                }
                catch (ServerActionException e1) {
                    // On failure the error is shown and list stays null, yet setVO below still
                    // runs with it.
                    ClientUtil.showException(e1);
                }

                // The result object carries the bare catalog ID, which setVO puts back into the
                // combo and into the window title.
                SGCustomerCatalogResult vo = new SGCustomerCatalogResult(
                        custID, catalogID, list);
                setVO(vo);
            }
        });

        this.btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String custID = txtCustomerID.getText();
                if (custID == null || custID.equals("")) {
                    CommonUI.showInputRequired(new JTextField[] {
                                               txtCustomerID.getTextField()
                    }, new String[] {
                            SalesUtil.getString(("UWSgCustomerSalesItemUI.CustomerID")) });
                    return;
                }

                // Walks every element of the add table and keeps only those whose
                // "HyperElementTable.Select" property equals true, i.e. the ticked rows.
                Collection c = addTable.getDataBox().getAllElements();
                Iterator it = c.iterator();
                ArrayList<PartCatalogPK> partCatalogPks = new ArrayList<
                        PartCatalogPK>();
                while (it.hasNext()) {
                    Element node = (Element) it.next();
                    if (node.getClientProperty("HyperElementTable.Select").
                        equals(true)) {
                        SGPartCatalogResult vo = (SGPartCatalogResult)
                                                 node.getUserObject();
                        // Each ticked row becomes a part catalog key of part number, part type and
                        // "INVENTORY"; with nothing ticked an empty list is still sent.
                        partCatalogPks.add(new PartCatalogPK(vo.getPartNumber(),
                                vo.getPartType(), "INVENTORY"));
                    }
                }

                // The customer ID is read again from the field; it is the same text checked above,
                // as nothing in between changes it.
                String customerID = txtCustomerID.getText();

                try {
                    SalesServerActionManager.getInstance().addSGCustomerCatalog(
                            customerID, partCatalogPks, true);
                }
                catch (ServerActionException e1) {
                    ClientUtil.showException(e1);
                }
                // Reloads both tables through the Refresh handler; this also runs when the add
                // failed, after the error dialog.
                getRefreshButton().doClick();

            }
        });
    }

    /**
     * Fills the panel from one lookup result: the upper table gets the given part results, then a
     * second server call with the same customer and catalog IDs supplies the add table, and the
     * title is formatted last. Called by Refresh and by the search-by-ID home page.
     */
    public void setVO(SGCustomerCatalogResult vo) {
        this.txtCustomerID.setText(vo.getCustID());
        this.txtCatalogID.setSelectedItem(vo.getCatalogID());
        this.table.installTableData(vo.getSGPartCatalogResult());
        // If the lookup throws, the list stays null and the add table is installed with null. The
        // lookup casts its result to ArrayList, so the server must return that concrete type.
        ArrayList list = null;
        try {
            list = SalesServerActionManager.getInstance().
                   getSGPartCatalogResultsNotforCustomerID(vo.getCustID(),
                    vo.getCatalogID());
        }
        catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        this.addTable.installTableData(list);
        // The message pattern receives the catalog ID as argument 0 and the customer ID as
        // argument 1.
        setTitle(SalesUtil.getString("SGCustomerCatalogPanel.SetSGCustomerCatalog",
                                     new Object[] {
                                     vo.getCatalogID(), vo.getCustID() }));
    }

    public JButton getRefreshButton() {
        return this.btnRefresh;
    }

    /**
     * Builds the lower table: it starts from the selectable attribute list, which supplies the
     * check column headed by the "ChecktoAdd" label, then appends one column per bb2.* property of
     * the part result, each headed by its localized label passed through removeLastColon.
     */
    private HyperElementTable createAddTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attribute = table.getSelectableAttributes(
                SalesUtil.getString("PartCatalogTable.ChecktoAdd"), true, false);
        // The "bb2.partNumber" key must match the key given to setHyperAction below, or the part
        // link has no action.
        attribute.add(HyperElementTable.createClientProperty("bb2.partNumber",
                StringUtil.
                removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")),
                false, new CenteredHyperRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.partType",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.PartType")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.name",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Name")), false, new LeftRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.commodityCode",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.CommodityCode")), false,
                      new LeftRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.revision",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Revision")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.revisionDate",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.RevisionDate")), false,
                        new DateRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.drawing",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Drawing")), false,
                      new BooleanRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.havePicture",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.HavePicture")), false,
                      new BooleanRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.bill",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.BOM")), false, new BOMRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.weight",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Weight")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.weightUnit",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.WeightUnit")), false,
                      new CenteredRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.unit",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Unit")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.description",
                StringUtil.
                removeLastColon(SalesUtil.getString("PartCatalogAddPane.Description")),
                false, true));
        attribute.add(HyperElementTable.createClientProperty("bb2.comments",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Comment")), false, null, true,
                      false));
        // Registering against BB2Node makes these columns apply to rows of that element class.
        table.registerElementClassAttributes(BB2Node.class, attribute);

        // The local named table shadows the field, so this handler reads rows of the add table
        // being built here; it opens the part identified by the row's part number and type.
        table.setHyperAction("bb2.partNumber", new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                SGPartCatalogResult result = (SGPartCatalogResult)table.
                                             getElementByRowIndex(row).
                                             getUserObject();
                PartActionManager.showPart(SGCustomerCatalogPanel.this,
                                           new PartPK(result.getPartNumber(),
                        result.getPartType()));
            }
        });
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }

    /**
     * Builds the upper table of parts already attached to the customer; beside the add table's
     * columns it ends with Update and Delete link columns whose keys are "bb2.text:" plus the
     * localized label.
     */
    private HyperElementTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // Starts from an empty list, so unlike the add table there is no check column.
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        attribute.add(HyperElementTable.createClientProperty("bb2.partNumber",
                StringUtil.
                removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")),
                false, new CenteredHyperRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.partType",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.PartType")), false,
                      new LeftRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.name",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Name")), false, new LeftRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.commodityCode",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.CommodityCode")), false,
                      new LeftRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.revision",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Revision")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.revisionDate",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.RevisionDate")), false,
                        new DateRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.drawing",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Drawing")), false,
                      new BooleanRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.havePicture",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.HavePicture")), false,
                      new BooleanRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.bill",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.BOM")), false, new BOMRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.weight",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Weight")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.weightUnit",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.WeightUnit")), false,
                      new CenteredRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.unit",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Unit")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.description",
                StringUtil.
                removeLastColon(SalesUtil.getString("PartCatalogAddPane.Description")),
                false, true));
        attribute.add(HyperElementTable.createClientProperty("bb2.comments",
                StringUtil.removeLastColon(SalesUtil.getString(
                        "PartCatalogAddPane.Comment")), true, true));
        // The attribute key and the setHyperAction key are both built from the same resource
        // string, so they match in any language; changing one without the other would leave the
        // link without an action.
        attribute.add(HyperElementTable.createClientProperty("bb2.text:" +
                SalesUtil.getString("PartCatalogAddPane.Update"),
                SalesUtil.getString("PartCatalogAddPane.Update"), false,
                new CenteredHyperRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.text:" +
                SalesUtil.getString("PartCatalogAddPane.Delete"),
                SalesUtil.getString("PartCatalogAddPane.Delete"), false,
                new CenteredHyperRenderer()));
        table.registerElementClassAttributes(BB2Node.class, attribute);

        // As in the add table, the local table is the one this method returns, so row indexes
        // refer to this table's rows.
        table.setHyperAction("bb2.partNumber", new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                SGPartCatalogResult result = (SGPartCatalogResult)table.
                                             getElementByRowIndex(row).
                                             getUserObject();
                PartActionManager.showPart(SGCustomerCatalogPanel.this,
                                           new PartPK(result.getPartNumber(),
                        result.getPartType()));
            }
        });

        table.setHyperAction("bb2.text:" +
                             SalesUtil.getString("PartCatalogAddPane.Update"),
                             new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                // Sends only a key and the comments held in the row's result object; the key is
                // the row's customer ID, part number, part type and "INVENTORY". The tables reload
                // only when the update succeeds.
                SGPartCatalogResult result = (SGPartCatalogResult)table.
                                             getElementByRowIndex(row).
                                             getUserObject();
                SGCustomerCatalogVO vo = new SGCustomerCatalogVO();
                SGCustomerCatalogPK pk = new SGCustomerCatalogPK(
                        result.getCustID(),
                        result.getPartNumber(),
                        result.getPartType(),
                        "INVENTORY");

                vo.setPk(pk);
                vo.setComments(result.getComments());
                try {
                    SalesServerActionManager.getInstance().
                            updateSGCustomerCatalog(vo);
                    getRefreshButton().doClick();
                }
                catch (ServerActionException e) {
                    ClientUtil.showException(e);
                }
            }
        });

        table.setHyperAction("bb2.text:" +
                             SalesUtil.getString("PartCatalogAddPane.Delete"),
                             new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                // Any answer but Yes, including closing the dialog, leaves the row untouched.
                int count = JOptionPane.showConfirmDialog(
                        SGCustomerCatalogPanel.this,
                        SalesUtil.getString("SGCustomerCatalogPanel.SuretoDelete"),
                        SalesUtil.getString("SGCustomerCatalogPanel.Confirm"),
                        JOptionPane.YES_NO_OPTION);
                if (count != JOptionPane.YES_OPTION) {
                    return;
                }

                SGPartCatalogResult result = (SGPartCatalogResult)table.
                                             getElementByRowIndex(row).
                                             getUserObject();
                // The delete key is built the same way as the update key; as with Update, the
                // reload happens only after a successful call.
                SGCustomerCatalogPK pk = new SGCustomerCatalogPK(
                        result.getCustID(),
                        result.getPartNumber(),
                        result.getPartType(),
                        "INVENTORY");
                try {
                    SalesServerActionManager.getInstance().
                            deleteSGCustomerCatalog(pk);
                    getRefreshButton().doClick();
                }
                catch (ServerActionException e) {
                    ClientUtil.showException(e);
                }
            }
        });

        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }
}
