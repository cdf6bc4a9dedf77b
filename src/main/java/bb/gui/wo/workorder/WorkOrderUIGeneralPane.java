/*
 * Builds the upper part of a work order screen plus the tabbed table below it: a titled block of
 * four label-and-field columns, a row of three address panels, and a WorkOrderUITablePane filling
 * the rest. The constructor stores the WorkOrderUI first, then calls init, which creates the table
 * pane with that ui, sets up every layout and border, and adds the components. After that it
 * highlights the order-number field and runs ClientUtil window setup. Components get their values
 * from outside, since this class sets none itself. Only the incoterm browse button has behaviour
 * here.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.topo.OrderNumberTopoBrowsePane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class WorkOrderUIGeneralPane extends JPanel {
  /**
   * The three address panes fill the single row of centerPane from left to right in the order they
   * are added in init, and their visible titles are set at the end of init.
   */
  OrderAddressPane vendorPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
  OrderAddressPane billToPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
  OrderAddressPane shipToPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);

  JPanel centerPane = new JPanel();
  GridLayout centerPaneLayout = new GridLayout();
  BorderLayout layout = new BorderLayout();
  JPanel topPane = new JPanel();
  JPanel upperPane = new JPanel();
  BorderLayout upperPaneLayout = new BorderLayout();
  JSeparator separator = new JSeparator();
  GridLayout topPaneLayout = new GridLayout();

  JPanel leftPane = new JPanel();
  /**
   * Each of the four column panes has its own TableLayout and receives components strictly in
   * label, field pairs, so the add order in init decides the row order.
   */
  TableLayout leftPaneLayout = new TableLayout(2, 2);
  JLabel label1 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.WOID"));
  /**
   * The inner text field of this pane is the one the constructor passes to
   * ClientUtil.setHighlightComponent.
   */
  OrderNumberTopoBrowsePane txtWONumber = new OrderNumberTopoBrowsePane();
  JLabel label2 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.WODate"));
  JTextField txtWODate = new DisplayTextField();
  JLabel label3 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ChangeOrder"));
  ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();

  JLabel label4 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Originator"));
  JTextField txtOriginator = new DisplayTextField();
  JLabel label5 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.WOStatus"));
  StatusPane panWOStatus = new StatusPane();
  
  JLabel lbHold = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Hold"));
  BooleanTextField txtHold = new BooleanTextField();
  JPanel leftPane1 = new JPanel();
  TableLayout leftPaneLayout1 = new TableLayout(2, 2);
  JLabel label11 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact"));
  JTextField txtContact = new DisplayTextField();
  JLabel label12 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Requestor"));
  JTextField txtRequestor = new DisplayTextField();
  JLabel label13 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Approved"));
  JTextField txtApproved = new DisplayTextField();
  JLabel label14 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Approvedby"));
  JTextField txtApprovedBy = new DisplayTextField();
  JLabel label15 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Project"));
  JTextField txtProject = new DisplayTextField();

  JPanel leftPane2 = new JPanel();
  TableLayout leftPaneLayout2 = new TableLayout(2, 2);
  JLabel label21 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShipVia"));
  JTextField txtShipVia = new DisplayTextField();
  JPanel incotermPane = new JPanel();
  BorderLayout incotermPaneLayout = new BorderLayout();
  JLabel label22 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Incoterms"));
  JTextField txtIncoterms = new DisplayTextField();
  /**
   * Clicking this button shows details for whatever incoterm code is currently in txtIncoterms,
   * and does nothing while that field is empty.
   */
  JButton btnIncoterm = new BrowserButton();

  JLabel label24 =
    new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.IncotermsPlace/Port"));
  JTextField txtIncotermsPlace = new DisplayTextField();
  JLabel label25 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Language"));
  JTextField txtLanguage = new LanguageTextField();
  
  JPanel leftPane3 = new JPanel();
  TableLayout leftPaneLayout3 = new TableLayout(2, 2);
  JLabel label31 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Carrier"));
  JTextField txtCarrier = new DisplayTextField();
  JLabel lbCurrency = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Currency"));
  JTextField txtCurrency = new DisplayTextField();
  
  JLabel label33 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.CarrierAccountID"));
  JTextField txtCarrierAccount = new DisplayTextField();
  JLabel label34 = new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.DebitAccount"));
  CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
  JLabel label35 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Terms"));
  TermBrowserPane txtTerms = new TermBrowserPane();
  
  /**
   * This stays null until init runs because the table pane needs ui, and field initializers run
   * before the constructor body assigns ui.
   */
  WorkOrderUITablePane lowerPane = null;
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel twoPane = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();

  CommentNotePane commentsPane = new CommentNotePane("WorkOrderBP.xml", true);
  /**
   * Unlike the other labels, this one has a colon appended to its localized text.
   */
  JLabel lbRelateDoc = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.RelateDoc") + ":");
  JTextField txtRelateDoc = new DisplayTextField();

  /**
   * Kept only so that init can hand it to the WorkOrderUITablePane it creates.
   */
  private WorkOrderUI ui = null;

  /**
   * The order matters here: ui must be assigned before init, and the highlight call needs
   * txtWONumber to exist, which the field initializers guarantee.
   */
  public WorkOrderUIGeneralPane(WorkOrderUI ui) {
    this.ui = ui;
    init();
    ClientUtil.setHighlightComponent(txtWONumber.getTextField());
    ClientUtil.setupWindow(this);
  }

  private void init() {
    lowerPane = new WorkOrderUITablePane(ui);

    this.setLayout(layout);

    // With one row and three columns, the vendor, bill-to and ship-to panes each get an equal
    // third of the width.
    centerPane.setLayout(centerPaneLayout);
    centerPaneLayout.setColumns(3);
    centerPaneLayout.setRows(1);
    centerPaneLayout.setVgap(0);

    // The General Information title border uses 10 pixel left and right insets, matching the empty
    // borders on centerPane, upperPane and twoPane.
    topPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil
      .getString("WorkOrderUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
    // topPaneLayout keeps the default GridLayout row count of one with no fixed column count, so
    // the four column panes added later sit side by side at equal width with 10 pixel gaps.
    topPane.setLayout(topPaneLayout);

    leftPane.setLayout(leftPaneLayout);
    leftPane1.setLayout(leftPaneLayout1);
    leftPane2.setLayout(leftPaneLayout2);
    leftPane3.setLayout(leftPaneLayout3);
    topPaneLayout.setHgap(10);
    topPaneLayout.setVgap(10);

    upperPane.setLayout(upperPaneLayout);

    centerPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

    upperPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));

    jPanel1.setLayout(borderLayout2);
    lowerPane.setBorder(BorderFactory.createEmptyBorder());
    // This runs after the WorkOrderUITablePane constructor has set its own 300 by 300 preferred
    // size, so this 300 by 200 value is the one that takes effect.
    lowerPane.setPreferredSize(new Dimension(300, 200));
    gridLayout1.setColumns(2);
    gridLayout1.setHgap(2);
    gridLayout1.setRows(1);
    twoPane.setLayout(borderLayout6);
    twoPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

    incotermPane.setLayout(incotermPaneLayout);
    incotermPane.add(txtIncoterms, BorderLayout.CENTER);
    incotermPane.add(btnIncoterm, BorderLayout.EAST);
    // The listener only forwards to btnIncoterm_actionPerformed, where the empty-field check is
    // done.
    btnIncoterm.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnIncoterm_actionPerformed(e);
      }
    });

    centerPane.add(vendorPane, null);

    centerPane.add(billToPane, null);
    centerPane.add(shipToPane, null);

    // The first column lists order number, date, change order, originator and related document, in
    // that order.
    leftPane.add(label1, null);
    leftPane.add(txtWONumber, null);

    leftPane.add(label2, null);
    leftPane.add(txtWODate, null);

    leftPane.add(label3, null);
    leftPane.add(txtChangeOrder, null);

    leftPane.add(label4, null);
    leftPane.add(txtOriginator, null);
    
    leftPane.add(lbRelateDoc, null);
    leftPane.add(txtRelateDoc, null);

    // The second column holds contact, requestor, approval, approver and project.
    leftPane1.add(label11, null);
    leftPane1.add(txtContact, null);
    leftPane1.add(label12, null);
    leftPane1.add(txtRequestor, null);
    leftPane1.add(label13, null);
    leftPane1.add(txtApproved, null);
    leftPane1.add(label14, null);
    leftPane1.add(txtApprovedBy, null);
    leftPane1.add(label15, null);
    leftPane1.add(txtProject, null);

    upperPane.add(separator, BorderLayout.SOUTH);

    jPanel1.add(centerPane, BorderLayout.CENTER);
    // The third column holds ship via, incoterms with its browse button, incoterm place, carrier
    // and carrier account.
    leftPane2.add(label21, null);
    leftPane2.add(txtShipVia, null);
    leftPane2.add(label22, null);
    leftPane2.add(incotermPane, null);
    leftPane2.add(label24, null);
    leftPane2.add(txtIncotermsPlace, null);
    leftPane2.add(label31, null);
    leftPane2.add(txtCarrier, null);

    leftPane2.add(label33, null);
    leftPane2.add(txtCarrierAccount, null);
    
    // The fourth column always starts with the status row. The hold row appears only when the
    // company setting checked below is on, which moves every later row down by one.
    leftPane3.add(label5);
    leftPane3.add(panWOStatus);
    if(CompanySettingsUtil.isUseChangedApproval(this)) {
    leftPane3.add(lbHold);
    leftPane3.add(txtHold);
    }
    leftPane3.add(label25, null);
    leftPane3.add(txtLanguage, null);
    leftPane3.add(label34, null);
    leftPane3.add(txtChartOfAccount, null);
    leftPane3.add(label35, null);
    leftPane3.add(txtTerms, null);
    leftPane3.add(lbCurrency, null);
    leftPane3.add(txtCurrency, null);

    // These are added left to right into the single-row grid: identification, contacts, shipping,
    // then status and accounting.
    topPane.add(leftPane, null);
    topPane.add(leftPane1, null);
    topPane.add(leftPane2, null);
    topPane.add(leftPane3, null);
    // twoPane sits in the CENTER of this panel, so the table pane takes all height left over after
    // the NORTH block.
    this.add(twoPane, BorderLayout.CENTER);
    twoPane.add(lowerPane, BorderLayout.CENTER);

    upperPane.add(topPane, BorderLayout.CENTER);

    // Inside jPanel1, upperPane is NORTH and centerPane is CENTER, so the general information
    // block appears above the row of address panes.
    this.add(jPanel1, java.awt.BorderLayout.NORTH);
    jPanel1.add(upperPane, java.awt.BorderLayout.NORTH);
    // The separator stays in upperPane, but BorderLayout gives no space to invisible components,
    // so nothing shows between the blocks.
    separator.setVisible(false);
    // The vendor pane title switches between two resource keys depending on whether the company
    // keeps separate customer and vendor addresses.
    vendorPane.setTitle(WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(this)?
    								"WorkOrderUI.DepartmentVendorId":
    								"WorkOrderUI.CustomerVendorId"));
    billToPane.setTitle(WorkOrderUtil.getString("WorkOrderUIGeneralPane.BillTo"));
    shipToPane.setTitle(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShipTo"));

    // revalidate asks Swing to lay out again after all the components were added.
    revalidate();
  }

  /**
   * An empty text field means no incoterm is chosen, so the dialog is opened only when there is
   * text.
   */
  void btnIncoterm_actionPerformed(ActionEvent e) {
    if (!txtIncoterms.getText().equals(""))
      IncotermActionManager.showIncoterm(this, txtIncoterms.getText());
  }

  /**
   * Gives callers the titled general information panel that holds all four columns.
   */
  public JPanel getTopPane() {
    return topPane;
  }

}
