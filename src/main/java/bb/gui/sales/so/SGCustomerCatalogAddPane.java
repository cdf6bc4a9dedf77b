/*
 * Lets the user link a customer to chosen part catalog entries. The top panel holds a required
 * customer ID picker, and a tab holds a tree table loaded with every catalog ID from the sales
 * server. add() checks that the customer ID is filled in and exists as an address. It then
 * collects the PKs of the selected non-catalog rows and sends them to the server. getFollowingUI()
 * then runs a customer catalog search for the same customer ID.
 */
package bb.gui.sales.so;

import bb.common.PartCatalogPK;
import bb.common.PartCatalogVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.Element;

public class SGCustomerCatalogAddPane extends AddActionPane  {
    private JLabel lbCustomerID = new JLabel(SalesUtil.getString("SalesOrderAddPane.CustomerID"));
    private AddressBrowserPickPane txtCustomerID = new AddressBrowserPickPane();
    private CatalogIDComboBox txtCatalogID = new CatalogIDComboBox();
    private AllPartCatalogTTreeTable table = new AllPartCatalogTTreeTable(AllPartCatalogTTreeTable.getInitTreeTable());
    /**
     * Two columns and one row, matching the cell strings "0,0" for the label and "1,0" for the
     * picker used in init.
     */
    private JPanel generalPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0},
                                              new double[]{-2.0}));
    JTabbedPane tab = new JTabbedPane();

    public SGCustomerCatalogAddPane() {
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(generalPane, BorderLayout.NORTH);
        this.add(tab);
        generalPane.add(lbCustomerID, "0,0");
        generalPane.add(txtCustomerID, "1,0");
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());

        tab.add(new JScrollPane(table), SalesUtil.getString("CatalogDetailUI.PartCatalog"));
        ClientUtil.setRequisiteLabel(lbCustomerID);
        table.setEditable(true);

        // The tree is loaded once at construction, before the listener is attached. A JComboBox
        // fires itemStateChanged for both the deselected and the selected item, so one change of
        // txtCatalogID can reload the table twice.
        initTableData();

        txtCatalogID.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                initTableData();
            }
        });

    }

    /**
     * Replaces the tree root with the full catalog ID list from the server. The cast means the
     * server call must return an ArrayList. On ServerActionException the error is shown and
     * setRoot is skipped, so the table keeps its previous content.
     */
    void initTableData() {
        try {
            table.setRoot((ArrayList)SalesServerActionManager.getInstance().getAllCatalogsId());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }



    /**
     * Returns false without calling the server when the customer ID is blank or is not an existing
     * address. It returns true after the server call completes, and exceptions from that call
     * propagate to the caller.
     */
    public boolean add() throws Exception {
        if (! CommonUI.showInputRequired(new JTextField[]{txtCustomerID.getTextField()},
                                         new String[]{StringUtil.removeLastColon(SalesUtil.getString("SalesOrderAddPane.CustomerID"))})) {
            return false;
        }

        String customerID = txtCustomerID.getText();
        if (!CVAddressActionManager.isAddressExistent(customerID)) {
            ClientUtil.showMessage(this, customerID + SalesUtil.getString("SalesOrderAddPane.doesnotexist"));
            return false;
        }

        ArrayList<PartCatalogPK> partCatalogPks = new ArrayList<PartCatalogPK>();
        // The selection can include catalog-level rows; they are skipped. Only part rows
        // contribute, and their user object must be a PartCatalogVO. If only catalog rows are
        // selected, an empty PK list is still sent.
        Collection selectedElements = table.getDataBox().getSelectionModel().getAllSelectedElement();
        for (Iterator it = selectedElements.iterator(); it.hasNext(); ) {
            Element node = (Element) it.next();
            if (AllPartCatalogTTreeTable.isCatalog(node)) {
                continue;
            }

            PartCatalogVO vo = (PartCatalogVO)node.getUserObject();
            partCatalogPks.add(vo.getPk());
        }
        SalesServerActionManager.getInstance().addSGCustomerCatalog(customerID, partCatalogPks, true);


        CommonUI.showSuccess(this);
        return true;

    }

    /**
     * Builds a new search page, puts the entered customer ID into its first input and clicks its
     * search button programmatically. This method itself returns null.
     */
    public ClientUI getFollowingUI() throws Exception {
        SGCustomerCatalogSearchHomePage searchPane = new SGCustomerCatalogSearchHomePage();
        AddressBrowserPickPane addressPane = (AddressBrowserPickPane)searchPane.getInputComponent(0);
        addressPane.setText(txtCustomerID.getText());
        searchPane.getSearchButton().doClick();
        return null;
    }
}
