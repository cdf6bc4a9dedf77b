/*
 * Read-only window showing one customer sales item. setVO stores the VO and copies its fields into
 * display components. These are laid out as four label/value column pairs above a full-width
 * description row and a comments row. The button row's add button opens a new add dialog in a
 * main-window tab. Its edit button opens the update wizard for the current VO and closes this
 * window. retrieveVO re-reads the record by the id of the VO last set, and the print data is that
 * VO, so setVO must run before either of them or an edit.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.common.PartPK;
import bb.common.SGSaleItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SGCustomerSalesItemDetailUI extends ClientUI
        implements DetailUI, PrintableDetailUI
{
    private JTextField txtID = new DisplayTextField();

    private JLabel lbCustID = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerID"));
    /**
     * The customer field is a browser pane restricted to customer-type addresses.
     */
    private AddressBrowserPane txtCustID =new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    private JLabel lbSalesOrderNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.SO"));
    private SOBrowserPane txtSalesOrderNumber = new SOBrowserPane();
    private JLabel lbSOItemNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.SOItem"));
    private JTextField txtSOItemNumber = new DisplayTextField();
    private JLabel lbWorkOrderNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.WO"));
    private WOBrowserPane txtWorkOrderNumber = new WOBrowserPane();
    private JLabel lbWOItemNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.WOItem"));
    private JTextField txtWOItemNumber = new DisplayTextField();
    private JLabel lbCustPO = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerPO"));
    private JTextField txtCustPO = new DisplayTextField();
    private JLabel lbDataShipped = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.ShipDate"));
    private JTextField txtDateShipped = new DisplayTextField();
    private JLabel lbPartNumber = new JLabel(SalesUtil.getString("PartCatalogAddPane.Part"));
    private PartPKPane txtPartNumber = new PartPKPane();
    private JTextField txtPartType = new DisplayTextField();
    private JLabel lbPartFrom = new JLabel(SalesUtil.getString("PartCatalogAddPane.PartFrom"));
    private JTextField txtPartFrom = new DisplayTextField();
    private JLabel lbModelNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Model"));
    private JTextField txtModelNumber = new DisplayTextField();
    private JLabel lbUnit = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Unit"));
    private JTextField txtUnit = new DisplayTextField();
    private JLabel lbQty = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Quantiy"));
    private JTextField txtQty = new DisplayTextField();
    private JLabel lbRevision = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Revision"));
    private RevisionBrowserPane txtRevision = new RevisionBrowserPane();
    private JLabel lbMfg = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.MFG"));
    private JTextField txtMfg = new DisplayTextField();
    private JLabel lbMpn = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.MPN"));
    private JTextField txtMpn = new DisplayTextField();
    private JLabel lbSerialNumber = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Serial"));
    private JTextField txtSerialNumber = new DisplayTextField();
    private JLabel lbDescription = new JLabel(SalesUtil.getString("UWSgCustomerSalesItemUI.Description"));
    private JTextField txtDescription = new DisplayTextField();
    private JLabel lbComments = new JLabel(SalesUtil.getString("PartCatalogAddPane.Comment"));
    /**
     * A text area is used here rather than a display field so long comments can wrap; init makes
     * it read-only.
     */
    private JTextArea txtComments = new JTextArea();

    // -2.0 = preferred size, -1.0 = fill
    double[] cols = {-2.0, -1.0, -2.0,
                     -1.0, -2.0, -1.0,
                     -2.0, -1.0};
    /**
     * Rows 0 to 3 hold the field grid, row 4 the description and row 5 the comments; the eight
     * columns form four label/value pairs.
     */
    double[] rows = {-2.0, -2.0, -2.0,
                     -2.0, -2.0, -2.0};
    TableLayoutEx tablelayout = new TableLayoutEx(cols, rows,
            5, 5);

    /**
     * This is the item currently shown. It stays null until setVO and is read by the edit action,
     * retrieveVO and getTemplatePrintData.
     */
    SGSaleItemVO vo = null;


    /**
     * Of these buttons, this class wires only add and edit, in initAction.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
    JPanel generalPane = new JPanel();
    public SGCustomerSalesItemDetailUI()
    {
        init();
        initAction();
    }

    private void init()
    {

        generalPane.setLayout(tablelayout);
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        generalPane.add(lbSalesOrderNumber, "0,0");
        generalPane.add(txtSalesOrderNumber, "1,0");
        generalPane.add(lbSOItemNumber, "0,1");
        generalPane.add(txtSOItemNumber, "1,1");
        generalPane.add(lbWorkOrderNumber, "0,2");
        generalPane.add(txtWorkOrderNumber, "1,2");
        generalPane.add(lbWOItemNumber, "0,3");
        generalPane.add(txtWOItemNumber, "1,3");
        generalPane.add(lbDescription, "0,4");
        // The "1,4,7,4" constraint spans columns 1 through 7 of row 4, so the description fills
        // the whole width right of its label.
        generalPane.add(txtDescription, "1,4,7,4");
        generalPane.add(lbComments, "0,5");
        // Three visible rows with word wrapping; the scroll pane added below lets longer comments
        // scroll instead of enlarging the row.
        txtComments.setRows(3);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setEditable(false);
        generalPane.add(new JScrollPane(txtComments), "1,5,7,5");

        // Column pair 2/3 holds the part data: number, source, revision and quantity.
        generalPane.add(lbPartNumber, "2,0");
        generalPane.add(txtPartNumber, "3,0");
        generalPane.add(lbPartFrom, "2,1");
        generalPane.add(txtPartFrom, "3,1");
        generalPane.add(lbRevision, "2,2");
        generalPane.add(txtRevision, "3,2");
        generalPane.add(lbQty, "2,3");
        generalPane.add(txtQty, "3,3");

        // Column pair 4/5 holds model, unit, serial number and ship date.
        generalPane.add(lbModelNumber, "4,0");
        generalPane.add(txtModelNumber, "5,0");
        generalPane.add(lbUnit, "4,1");
        generalPane.add(txtUnit, "5,1");
        generalPane.add(lbSerialNumber, "4,2");
        generalPane.add(txtSerialNumber, "5,2");
        generalPane.add(lbDataShipped, "4,3");
        generalPane.add(txtDateShipped, "5,3");


        // Column pair 6/7 holds the customer ID, customer PO, MFG and MPN.
        generalPane.add(lbCustID, "6,0");
        generalPane.add(txtCustID, "7,0");
        generalPane.add(lbCustPO, "6,1");
        generalPane.add(txtCustPO, "7,1");

        generalPane.add(lbMfg, "6,2");
        generalPane.add(txtMfg, "7,2");
        generalPane.add(lbMpn, "6,3");
        generalPane.add(txtMpn, "7,3");

        this.add(generalPane);
        this.add(buttonPane, BorderLayout.SOUTH);
    }

    private void initAction()
    {
        buttonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A new, empty add dialog opens as a separate main-window tab, and this window
                // stays open.
                ClientUI ui =
                        AddUI.createAddDialog(new SGCustomerSalesItemAddPane(),
                                              SalesUtil.getString("SGCustomerSalesItemDetailUI.AddSGCustomerSalesItem")
                                              );
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The wizard edits the same vo shown here, and its finish action supplies a new
                // detail window for the result.
                ClientUI ui =
                         SGCustomerSalesItemActionManager.createUpdateUI(SGCustomerSalesItemDetailUI.this, vo);
                AbstractMainUI.getInstance().showTab(ui);
                // This window is disposed after the editor tab opens, so only the editor stays
                // open for this record.
                SGCustomerSalesItemDetailUI.this.dispose();
            }
        });
    }

    public void setVO(SGSaleItemVO vo)
    {        
        // The VO is stored first so that the edit, retrieve and print paths use it. A null vo, or
        // a null getIi(), throws NullPointerException on the id line below.
        this.vo = vo;
        setTitle(SalesUtil.getString("SGCustomerSalesItemDetailUI.CustomerEquipment"));
        txtID.setText(vo.getIi().toString());
        // The part pane is keyed by a composite PartPK built from the part number and part type.
        txtPartNumber.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
        txtPartType.setText(vo.getPartType());
        txtPartFrom.setText(vo.getPartFrom());
        txtComments.setText(vo.getComments());
        txtCustID.setText(vo.getCustID());
        txtCustPO.setText(vo.getCustPONumber());
        // The date and the quantity go through ClientUtil formatters instead of toString, for
        // display.
        txtDateShipped.setText(ClientUtil.getDateLocalString(vo.getDateShipped()));
        txtDescription.setText(vo.getDescription());
        txtMfg.setText(vo.getMfg());
        txtModelNumber.setText(vo.getModelNumber());
        txtMpn.setText(vo.getMpn());
        txtQty.setText(ClientUtil.getNumberString(vo.getQuantity()));
        txtRevision.setText(vo.getRevision());
        txtSalesOrderNumber.setText(vo.getSalesOrderNumber());
        txtSerialNumber.setText(vo.getSerialNumber());
        txtSOItemNumber.setText(vo.getSalesOrderItemNumber());
        txtUnit.setText(vo.getUnit());
        txtWOItemNumber.setText(vo.getWorkOrderItemNumber());
        txtWorkOrderNumber.setText(vo.getWorkOrderNumber());
        // The revision browser also gets the part key together with the revision, which ties the
        // revision to its part beyond the plain text set above.
        txtRevision.setPartPK(new PartPK(vo.getPartNumber(), vo.getPartType()), vo.getRevision());
    }

    public Object getLookUpPK(String value)
    {
        return null;
    }

    public Object retrieveVO(Object pk) throws ServerActionException
    {
        // Re-fetches from the server by the stored item's id, converted to Integer through its
        // string form; it needs setVO to have run, because vo is dereferenced.
        return SalesServerActionManager.getInstance().getSGSaleItem(new Integer(vo.getIi().toString()));
    }

    public TemplateGenerator getConcretGenerator()
    {
        return null;
    }

    public PrintSettingPane getConcretSettingPane()
    {
        return null;
    }

    public Object[] getTemplatePrintData()
    {
        // The print data is a one-element array holding the VO currently shown.
        return new Object[]
                {vo};
    }

}
