/*
 * Lays out the general information of one disassemble work order and fills it from a
 * DisassembleWorkOrderVO. init, run once from the constructor, builds four label/field column
 * panels in a row, then the vendor, bill-to and ship-to address panes side by side, and below them
 * the tab pane held in lowerPane. setVO copies the order's fields into those widgets and fills the
 * address and comment panes. It then asks lowerPane to load the order's documents, plus review
 * data when the company uses changed approval, and shipper items fetched from the work order
 * server. The owning window reads panWOStatus, btnIncoterm and lowerPane's item table here
 * directly.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.Constant;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Disassemble Work Order UI General Pane
 */
public class DisassembleWorkOrderUIGeneralPane extends JPanel
{
  /**
   * All three address panes are created with the vendor address type; only the titles set in init
   * tell them apart on screen.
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
  TableLayout leftPaneLayout = new TableLayout(2,2);
  JLabel label1 = new JLabel(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));
  DisplayTextField txtDWONumber = new DisplayTextField();
  JLabel label2 = new JLabel(WorkOrderUtil.getString("DisassembleWorkOrderUIGeneralPane.DWODate"));
  JTextField txtWODate = new DisplayTextField();
  JLabel label3 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ChangeOrder"));
  ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();
  JLabel label4 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Originator"));
  JTextField txtOriginator = new DisplayTextField();
  JLabel label5 = new JLabel(WorkOrderUtil.getString("DisassembleWorkOrderUIGeneralPane.DWOStatus"));
  /**
   * Package-visible because the owning window attaches the approve action to it.
   */
  StatusPane panWOStatus = new StatusPane();
  JLabel lbHold= new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Hold"));
  BooleanTextField txtHold = new BooleanTextField();
  JPanel leftPane1 = new JPanel();
  TableLayout leftPaneLayout1 = new TableLayout(2,2);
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
  TableLayout leftPaneLayout2 = new TableLayout(2,2);
  JLabel label21 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShipVia"));
  JTextField txtShipVia = new DisplayTextField();
  JPanel incotermPane = new JPanel();
  BorderLayout incotermPaneLayout = new BorderLayout();
  JLabel label22 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Incoterms"));
  JTextField txtIncoterms = new DisplayTextField();
  /**
   * Opens the incoterm named in txtIncoterms; the owning window disables it each time it loads an
   * order.
   */
  JButton btnIncoterm = new BrowserButton();
  JLabel label24 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.IncotermsPlace/Port"));
  JTextField txtIncotermsPlace = new DisplayTextField();
  JLabel label25 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Language"));
  JTextField txtLanguage = new LanguageTextField();
  JPanel leftPane3 = new JPanel();
  TableLayout leftPaneLayout3 = new TableLayout(2,2);
  JLabel label31 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Carrier"));
  JTextField txtCarrier = new DisplayTextField();
  JLabel lbCurrency = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Currency"));
  JTextField txtCurrency = new DisplayTextField();
  JLabel label33 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.CarrierAccountID"));
  JTextField txtCarrierAccount = new DisplayTextField();
  JLabel label34 = new JLabel(WorkOrderUtil.getString("UWWorkOrderGeneralPane.DebitAccount"));
  CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
  JLabel label35 = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Terms"));
  TermBrowserPane txtTerms  = new TermBrowserPane();
  /**
   * Stays null until init creates it; setVO uses it without a null check, so setVO depends on init
   * having run.
   */
  DisassembleWorkOrderUITablePane lowerPane = null;
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel twoPane = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  
  CommentNotePane commentsPane = new CommentNotePane("WorkOrderBP.xml", true);

  private DisassembleWorkOrderUI ui = null;
  JLabel lbRelateDoc = new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.RelateDoc")+":");
  JTextField txtRelateDoc = new DisplayTextField();
  /**
   * Keeps the owning window and builds the whole layout once through init before anything else can
   * use the pane.
   */
  public DisassembleWorkOrderUIGeneralPane(DisassembleWorkOrderUI ui)
  {
	this.ui = ui;
    init();
    ClientUtil.setHighlightComponent(txtDWONumber);
    ClientUtil.setupWindow(this);
  }

  /**
   * Accepts null: the field copy and all server loads are then skipped, but the comment pane is
   * still handed to lowerPane.
   */
  public void setVO(DisassembleWorkOrderVO vo)
  {
    if (vo != null)
    {
      this.txtDWONumber.setText(vo.getDisassembleWorkOrderNumber());
      this.txtOriginator.setText(vo.getOriginator());
      this.txtProject.setText(vo.getProject());
      this.txtWODate.setText(ClientUtil.getDateLocalString(vo.getEntered()));
      this.panWOStatus.setText(vo.getStatus());
      this.txtHold.setValue(vo.isHold());
      this.txtChangeOrder.setText(vo.getChangeOrder());
      txtChangeOrder.setCOComment(vo.getCoComments());
      this.txtApprovedBy.setText(vo.getApprovedBy());
      this.txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApproved()));
      this.txtShipVia.setText(vo.getShipVia());
      this.txtContact.setText(vo.getContact());
      this.txtLanguage.setText(vo.getLanguage());
      this.txtCurrency.setText(vo.getCurrency());
      // Shown as unit and account joined by a dot, so unit 01 and account 1200 give 01.1200; a
      // null part becomes the text null through Java string joining.
      this.txtChartOfAccount.setText(vo.getCompanyUnitId()+"."+vo.getDebitAccount());
      txtTerms.setText(vo.getTerms());
      this.txtRequestor.setText(vo.getRequestor());
      this.txtRelateDoc.setText(vo.getRelatedDoc());

      vendorPane.setVO(vo.getVendorAddressInfo());
      billToPane.setVO(vo.getBillToAddressInfo());
      shipToPane.setVO(vo.getShipToAddressInfo());

      // Public comments, private notes and boilerplates all go to the one comment pane, which is
      // later handed to lowerPane.
      commentsPane.setComments(vo.getDisassembleWorkOrderComments());
      commentsPane.setPrivateNote(vo.getDisassembleWorkOrderPrivateNotes());
      commentsPane.setBP(vo.getBoilerplates());
      
      // Related documents are reloaded for every non-null order, keyed by its number.
      lowerPane.refreshWoDocData(vo.getDisassembleWorkOrderNumber());
      
      // Review data is loaded only when this company setting is on; the setting is checked again
      // on each call.
      if(CompanySettingsUtil.isUseChangedApproval(this)){
    	  lowerPane.instllReviewData(vo.getDisassembleWorkOrderNumber());
      }
      Collection shipCollection = null;
      try {
		shipCollection = WorkOrderServerActionManager.getInstance().getDWOShipperItemListResultsOfDisassembleWorkOrder(vo.getDisassembleWorkOrderNumber());
	} catch (ServerActionException e) {
		ClientUtil.showException(this,e);
	}
      
      // With no shipper items, the ship tab is taken out of the tab pane. A later setVO that does
      // have items puts the tab back in its former place and fills the ship table.
      if(shipCollection == null ||shipCollection.isEmpty()){
    	  lowerPane.tab.remove(lowerPane.shipPane);
      }else{
    	  // Checked first, so the ship pane is inserted only when it is absent and never becomes a
    	  // second tab.
    	  if(lowerPane.tab.indexOfComponent(lowerPane.shipPane) < 0){
    		  lowerPane.tab.insertTab(WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.ShipQuanlity"), null, lowerPane.shipPane, null, 1);
    	  }
    	  // The ship table is refilled only when items exist; with none, it keeps its old rows
    	  // while its tab is out of view.
    	  lowerPane.shipTable.installTableData(shipCollection);
      }
    }
    // Runs on every call, including a null vo, so the comment pane is handed to lowerPane again
    // after each load.
    lowerPane.addCommentNotePane(this.commentsPane);
  }

  private void init()
  {
	// Made first because the layout steps below set its border and size and place it.
	lowerPane = new DisassembleWorkOrderUITablePane();
    this.setLayout(layout);
    centerPane.setLayout(centerPaneLayout);
    // One row of three columns holds the vendor, bill-to and ship-to panes side by side.
    centerPaneLayout.setColumns(3);
    centerPaneLayout.setRows(1);
    centerPaneLayout.setVgap(0);
    topPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("WorkOrderUIGeneralPane.GeneralInformation") ,new Insets(0, 10, 0, 10)));
    // topPaneLayout keeps the default GridLayout of a single row with one column per component, so
    // the four column panels below sit in one row with 10 pixel gaps.
    topPane.setLayout(topPaneLayout);
    leftPane.setLayout(leftPaneLayout);
    
    leftPane1.setLayout(leftPaneLayout1);
    leftPane2.setLayout(leftPaneLayout2);
    leftPane3.setLayout(leftPaneLayout3);

    topPaneLayout.setHgap(10);
    topPaneLayout.setVgap(10);
    upperPane.setLayout(upperPaneLayout);
    centerPane.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
    upperPane.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
    jPanel1.setLayout(borderLayout2);
    lowerPane.setBorder(BorderFactory.createEmptyBorder());
    lowerPane.setPreferredSize(new Dimension(300, 200));

    gridLayout1.setColumns(2);
    gridLayout1.setHgap(2);
    gridLayout1.setRows(1);

    twoPane.setLayout(borderLayout6);
    twoPane.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));

    incotermPane.setLayout(incotermPaneLayout);
    incotermPane.add(txtIncoterms, BorderLayout.CENTER);
    incotermPane.add(btnIncoterm, BorderLayout.EAST);
    // The click handler forwards to btnIncoterm_actionPerformed, which checks the field first.
    btnIncoterm.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            btnIncoterm_actionPerformed(e);
          }
        });

    centerPane.add(vendorPane, null);
    centerPane.add(billToPane, null);
    centerPane.add(shipToPane, null);

    // Each column panel takes a label and then its field, in that order, so every field is added
    // right after the label that names it.
    leftPane.add(label1, null);
    leftPane.add(txtDWONumber, null);
    leftPane.add(label2, null);
    leftPane.add(txtWODate, null);
    leftPane.add(label3, null);
    leftPane.add(txtChangeOrder, null);
    leftPane.add(label4, null);
    leftPane.add(txtOriginator, null);
    leftPane.add(lbRelateDoc, null);
    leftPane.add(txtRelateDoc, null);

    leftPane1.add(label11, null);
    leftPane1.add(txtContact, null);
    leftPane1.add(label12, null);
    leftPane1.add(txtRequestor, null);
    leftPane1.add(label13, null);
    leftPane1.add(txtApproved, null);
    leftPane1.add(label14, null);
    leftPane1.add(txtApprovedBy, null);
    leftPane1.add(label15, null);
    leftPane1.add(txtProject,null);
    
    upperPane.add(separator, BorderLayout.SOUTH);
    jPanel1.add(centerPane, BorderLayout.CENTER);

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

    leftPane3.add(label5);
    leftPane3.add(panWOStatus);
    // Checked once while building: the hold label and field are added only when the company uses
    // changed approval, and otherwise stay absent for the life of this pane.
    if(CompanySettingsUtil.isUseChangedApproval(this)){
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

    topPane.add(leftPane, null);
    topPane.add(leftPane1, null);
    topPane.add(leftPane2, null);
    topPane.add(leftPane3, null);

    // The pane is a BorderLayout: the header and address panes go north inside jPanel1, and the
    // tab pane fills the centre, so it takes any extra height.
    this.add(twoPane, BorderLayout.CENTER);

    twoPane.add(lowerPane, BorderLayout.CENTER);
    upperPane.add(topPane, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(upperPane, BorderLayout.NORTH);
    separator.setVisible(false);
    vendorPane.setTitle(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Vendor") );
    billToPane.setTitle(WorkOrderUtil.getString("WorkOrderUIGeneralPane.BillTo") );
    shipToPane.setTitle(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShipTo") );
    this.revalidate();
  }

  void btnIncoterm_actionPerformed(ActionEvent e)
  {
    // The incoterm view opens only when the field has text; with an empty field a click does
    // nothing.
    if (!this.txtIncoterms.getText().equals(""))
    {
      IncotermActionManager.showIncoterm(this, this.txtIncoterms.getText());
    }
  }
}
