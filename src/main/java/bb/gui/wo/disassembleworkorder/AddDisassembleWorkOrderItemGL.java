/*
 * A two-step flow for creating general ledger entries from disassemble work order items. The outer
 * pane collects filter criteria: date type and range, part number and type, vendor or department,
 * project, originator, related document, contact and company-unit account. add only returns true.
 * getFollowingUI sends the criteria to the server and shows the returned items in CreateGLListUI.
 * There the user checks items, and createGL posts them in one batch for the chosen company unit,
 * removes them from the list and opens the resulting ledger entry in a tab.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.Constant;
import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.GeneralLedgerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLDetailUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ProjectComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CancelButton;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.ElementAttribute;

public class AddDisassembleWorkOrderItemGL extends AddActionPane {
  /**
   * Offers two date types, and the selected item's string is sent to the server as the date type.
   */
  private DateTypeComboBox txtDateType = new DateTypeComboBox( new String[]{"STARTDATE", "DUEDATE"});
  private JDatePicker txtDateFrom = new JDatePicker(ClientUtil.getMonthFirstDay());
  JDatePicker txtDateTo = new JDatePicker();
  PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
  PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
  /**
   * Accepts both vendor and department address types.
   */
  AddressBrowserPickPane txtVendorID = new AddressBrowserPickPane(new String[]{
          Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT});
  ProjectComboBox cbProject = new ProjectComboBox();
  UserPickPane txtOriginator = new UserPickPane(false, true);
  JTextField txtRelatedDoc = new JTextField();
  JTextField txtContact = new JTextField();
  /**
   * Supplies both the chart of account and the company unit ID. The company unit is also passed to
   * the list UI, which uses it for the batch posting.
   */
  CompanyUnitAccountPickPane txtACCT = new CompanyUnitAccountPickPane();

  public AddDisassembleWorkOrderItemGL() {
    super();
    init();
  }

  /**
   * Labels and inputs are added alternately into a TableLayout(5, 5), one pair per criterion.
   */
  private void init() {
    this.setLayout(new BorderLayout());
    JPanel mainPane = new JPanel();
    add(mainPane, BorderLayout.CENTER);
    TableLayout layout = new TableLayout(5, 5);
    mainPane.setLayout(layout);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType")), null);
    mainPane.add(txtDateType, null);
    mainPane.add(new JLabel(GeneralUtil.getString("General.FromDateSemicolon")), null);
    mainPane.add(txtDateFrom, null);
    mainPane.add(new JLabel(GeneralUtil.getString("General.ToDateSemicolon")), null);
    mainPane.add(txtDateTo, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber")), null);
    mainPane.add(txtPartNumber, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type")), null);
    mainPane.add(txtPartType, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.VendorID")), null);
    mainPane.add(txtVendorID, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Project")), null);
    mainPane.add(cbProject, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Originator")), null);
    mainPane.add(txtOriginator, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.RelatedDoc")), null);
    mainPane.add(txtRelatedDoc, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact")), null);
    mainPane.add(txtContact, null);
    mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.ACCT")), null);
    mainPane.add(txtACCT, null);
  }

  /**
   * Returns true and does nothing else; the query runs in getFollowingUI.
   */
  public boolean add() throws Exception {
    return true;
  }

  /**
   * Combo selections are sent as their toString() values and pick panes as raw text. The company
   * unit ID is read once for the query and again to build the list UI that later posts the batch.
   */
  public ClientUI getFollowingUI() throws Exception {
    Collection<DisassembleWorkOrderItemListResult> result = WorkOrderServerActionManager.getInstance().findNotCreateGlOfDisassembleWorkOrderItem(txtDateType.getSelectedItem().toString(), txtDateFrom.getDate(), txtDateTo.getDate(), txtPartNumber.getText(), txtPartType.getSelectedItem().toString(), txtVendorID.getText(), cbProject.getSelectedItem().toString(), txtOriginator.getText(), txtRelatedDoc.getText(), txtContact.getText(), txtACCT.getChartOfAccount(), txtACCT.getCompanyUnitID());
    CreateGLListUI clientUI = new CreateGLListUI(txtACCT.getCompanyUnitID());
    clientUI.setData(result);
    return clientUI;
  }

  /**
   * Shows the query result in a checkable table and posts the checked items as one general ledger
   * batch.
   */
  private class CreateGLListUI extends ClientUI {
    private AddButton btnAdd = new AddButton();
    private CancelButton btnCancel = new CancelButton();
    private String companyUnitID = "";
    private HyperElementTable table;
    /**
     * The collection currently installed in the table; createGL removes posted items from it and
     * installs it again.
     */
    private Collection<DisassembleWorkOrderItemListResult> list;

    public CreateGLListUI(String companyUnitID) {
      this.companyUnitID = companyUnitID;
      init();
      this.setTitle(WorkOrderUtil.getString("SearchCreateGLDisassembleWorkOrderItem.MakeDwosGL"));
    }

    private void init() {
      table = createTable();
      JPanel mainPane = new JPanel(new BorderLayout(5, 5));
      add(mainPane);
      mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
      JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttonPane.add(btnAdd);
      buttonPane.add(btnCancel);
      mainPane.add(buttonPane, BorderLayout.SOUTH);
      btnAdd.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          createGL();
        }
      });
    }

    /**
     * Collects the checked rows' keys, asks for a summary if needed, posts them in one server
     * call, refreshes the table from the shrunken list and opens the new ledger entry.
     */
    private void createGL() {
      try {
        int size = table.getSelectedObjects().size();
        // With nothing checked, the user is told so and nothing is posted.
        if (size < 1) {
          ClientUtil.showMessage(this, AccountingUtil.getString("APAddWithReceiverItemsListUI.Noitemchecked"));
          return;
        }
        // The array is sized to the selection count and filled in iteration order, one key per
        // checked row.
        DisassembleWorkOrderItemPK[] pks = new DisassembleWorkOrderItemPK[size];
        Iterator iter = table.getSelectedObjects().iterator();
        int i = 0;
        while (iter.hasNext()) {
          DisassembleWorkOrderItemListResult result = (DisassembleWorkOrderItemListResult) iter.next();
          pks[i] = result.getDwoItemPk();
          // Each checked row is also removed from list, so the setData call after posting drops it
          // from the table.
          list.remove(result);
          i++;
        }
        String glSummary = "";
        // Under China accounting the user must enter a ledger summary. Cancelling returns null and
        // aborts before posting; otherwise the summary stays empty.
        if (CompanySettingsUtil.isChinaAccount()) {
          glSummary = CommonUI.getInputText(this, WareHouseUtil.getString("WorkOrderReceiveUI.InputGLSummary"), "");
          if (glSummary == null) {
            return;
          }
        }
        // One server call posts every selected item and returns a single ledger record.
        GeneralLedgerVO gl = WorkOrderServerActionManager.getInstance().batchDisassembelWorkOrderGLByDwoItem(pks, companyUnitID, glSummary);
        setData(list);

        GLDetailUI ui = new GLDetailUI();
        ui.setVO(gl);
        AbstractMainUI.getInstance().showTab(ui);
      } catch (Exception e) {
        // Any failure from the prompt, the posting or the tab display is reported through
        // ClientUtil.showException against this window.
        ClientUtil.showException(this, e);
      }
    }

    /**
     * The data box is cleared before installing, so rows from an earlier result do not pile up.
     */
    private void setData(Collection<DisassembleWorkOrderItemListResult> result) {
      list = result;
      table.getDataBox().clear();
      table.installTableData(result);
      table.setEditable(true);
    }

    /**
     * Builds on the attributes from getSelectableAttributes(true, false) and binds each extra
     * column to a property path on the row object, with its own renderer.
     */
    private HyperElementTable createTable() {
      HyperElementTable table = new HyperElementTable();
      ArrayList<ElementAttribute> attributes = table.getSelectableAttributes(true, false);
      attributes.add(HyperElementTable.createClientProperty("bb2.dwoItemPk.disassembleWorkOrderNumber", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"), false, new DWORenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.dwoItemPk.disassembleWorkOrderItemNumber", WorkOrderUtil.getString("MasterWorkOrderTreeItemResult.Item")));
      // The part column builds a BB2Part from the row's partPk and partFrom values.
      attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom", WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"), false, new BB2PartRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.qty", WorkOrderUtil.getString("WorkOrderItemListResult.Qty"), false, new RightRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit", WorkOrderUtil.getString("WorkOrderItemListResult.costPerUnit"), false, new CostControlledDecimalRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", WorkOrderUtil.getString("WorkOrderItemListResult.extendPrice"), false, new CostControlledDecimalRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.totalReceivedCost", WorkOrderUtil.getString("WorkOrderItemListResult.TotalReceivedCost"), false, new CostControlledDecimalRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber", WorkOrderUtil.getString("WorkOrderItemListResult.AccountNumber"), false, new ChartOfAccountRenderer()));
      // The attributes are registered for BB2Node, so the columns apply to rows shown as BB2Node
      // elements.
      table.registerElementClassAttributes(BB2Node.class, attributes);
      table.initExtendColumn();
      return table;
    }

  }
}
