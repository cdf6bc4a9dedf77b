/*
 * Control panel for the AP aging report: the user sets vendor ids to include and exclude, an
 * optional as-of date and checkbox, and one of four views, then presses Detail. doDetail() picks
 * the view from the selected radio button and opens it as a tab. The summary, invoice and
 * line-item views page their data from the server through anonymous list subclasses that hold the
 * id arrays and date fixed at open time. The summary view also copies these filters into the
 * report's own control pane and then disposes the ClientUI holding this panel.
 */
package bb.gui.acc.ap;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CustomerVendorIDsPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class APAgingControlPane extends JPanel {

    private CustomerVendorIDsPane txtExcludeIDS = new CustomerVendorIDsPane();

    private CustomerVendorIDsPane txtIncludeIDS = new CustomerVendorIDsPane();

    /**
     * Starts selected; the button group set up in the constructor lets only one of the four views
     * be selected at a time.
     */
    private JRadioButton txtNone = new JRadioButton(AccountingUtil.getString("APAgingControlPane.None"), true);

    private JRadioButton rbTreeView = new JRadioButton(AccountingUtil.getString("APAgingControlPane.TreeView"));

    private JRadioButton txtInvoice = new JRadioButton(AccountingUtil.getString("APAgingControlPane.Invoice"));

    private JRadioButton txtLineItem = new JRadioButton(AccountingUtil.getString("APAgingControlPane.LineItem"));

    private BB2UIButton btnDetail = new BB2UIButton(AccountingUtil.getString("APAgingControlPane.Detail"));

    /**
     * Its state is read on each server call of the summary, invoice and line-item views, not when
     * they open, so toggling it while this panel stays open affects their later page loads.
     */
    private JCheckBox txtASof = new JCheckBox(AccountingUtil.getString("APAgingControlPane.ASOF"));

    private JDatePicker txtDate = new JDatePicker();
    

    public APAgingControlPane() {
        this.setLayout(new TableLayoutEx(new double[] { -2,-1,-2,-1 }, new double[] { -2, -2 }, 5, 5));
        this.setBorder(new EmptyBorder(10, 10, 0, 10));
        add(new JLabel(AccountingUtil.getString("ARAgingControlPane.Include")), "0,0");
        add(txtIncludeIDS, "1,0");
        add(new JLabel(AccountingUtil.getString("ARAgingControlPane.Exclude")), "2,0");
        add(txtExcludeIDS, "3,0");
        
        add(new JLabel(AccountingUtil.getString("ARAgingControlPane.Note")), "0,1,1,1,l,t");
        
        JPanel asPane = new JPanel(new TableLayoutEx(new double[] { -2,-2,-2,-2, -1 }, new double[] { -2, -2 }, 5, 0));
        add(asPane, "2,1,3,1");
        asPane.add(btnDetail,"0,0");
        asPane.add(txtNone, "1,0");
        asPane.add(rbTreeView, "2,0");
        asPane.add(txtLineItem, "3,0");
        asPane.add(txtInvoice, "4,0");
        asPane.add(txtASof, "0,1");
        asPane.add(txtDate, "1,1,3,1");
        
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(txtNone);
        buttonGroup.add(rbTreeView);
        buttonGroup.add(txtInvoice);
        buttonGroup.add(txtLineItem);
        btnDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doDetail();
            }
        });
        ClientUtil.setupEnterKey(this,btnDetail);
    }

    protected void doDetail() {
        // An empty picker falls back to the current time here; doTreeView() does not take this
        // value and reads the picker itself, so it can receive null.
        Date asOf = txtDate.getSelectedDate();
        if (asOf == null) {
            asOf = new Date();
        }
        // Tree view, invoice and line item are tested in turn; anything else, including None,
        // opens the summary view.
        if (rbTreeView.isSelected()) {
            doTreeView();
        }else if(txtInvoice.isSelected()){
            doInvoice(asOf);
        }else if (txtLineItem.isSelected()){
            doLine(asOf);
        }else{
            doNone(asOf);
        } 
    }
    private void doNone(final Date asOf){
          // The id arrays and asOf are captured once here, so later edits to the fields do not
          // change the pages the open report loads.
          final String[] includeIds = txtIncludeIDS.getIDs();
          final String[] excludeIds = txtExcludeIDS.getIDs();
          APAgingListUI ui = new APAgingListUI(){
           
             // Count, page query and totals all use the same four filter values, so the paged rows
             // and the info pane's totals describe the same set.
             public int getTotalCount() throws ServerActionException {
                    return AccountingServerActionManager.getInstance().getAgingApsCount(includeIds, excludeIds, txtASof.isSelected(), asOf);
                }

                public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                    return AccountingServerActionManager.getInstance().findAgingAps(includeIds, excludeIds, txtASof.isSelected(), asOf,firstIndex, length);
                }
                
                public Object getInfoPaneData() throws ServerActionException {
                    return AccountingServerActionManager.getInstance().findAPAgingTotalResult(includeIds, excludeIds, txtASof.isSelected(), asOf);
                }
                
                // No title pane: only getMainPaneWithoutTitle() is placed into the report frame
                // below.
                public boolean hasTitlePane() {
                    return false;
                }
                
           };
           // initData() is called before the list's pane is embedded in the report.
           ui.initData();
           APAgingReportUI agingUI = new APAgingReportUI(ui);
           // The report's own control pane is filled with the same filters; it receives the raw
           // picker date, which may be null, not the defaulted asOf.
           agingUI.getUpPane().getTxtExcludeIDS().setText(txtExcludeIDS.getText());
           agingUI.getUpPane().getTxtIncludeIDS().setText(txtIncludeIDS.getText());
           agingUI.getUpPane().getTxtASof().setSelected(txtASof.isSelected());
           agingUI.getUpPane().getTxtDate().setSelectedDate(txtDate.getSelectedDate());
           agingUI.getMainPane().add(ui.getMainPaneWithoutTitle());
           agingUI.setTitle(AccountingUtil.getString("APAgingControlPane.AccountsPayableSummaryAgingReport"));
           AbstractMainUI.getInstance().showTab(agingUI);
           // After the report tab opens, the ClientUI holding this panel is closed if there is
           // one; the other views leave it open.
           ClientUI parent =  ClientUtil.getClientUIForComponent(this);
           if (parent !=null) parent.dispose(); 
    }
    private void doTreeView(){
          String[] includeIds = txtIncludeIDS.getIDs();
          String[] excludeIds = txtExcludeIDS.getIDs();
          // Gets the checkbox state and the raw picker date once at open time, unlike the other
          // views, which use asOf and read the checkbox per query.
          APAgingInvoiceTreeViewUI ui = new APAgingInvoiceTreeViewUI(includeIds, excludeIds, txtASof.isSelected(), txtDate.getSelectedDate());
          AbstractMainUI.getInstance().showTab(ui);
    }
    
    private void doLine(final Date asOf){
        final String[] includeIds = txtIncludeIDS.getIDs();
        final String[] excludeIds = txtExcludeIDS.getIDs(); 
         // Same pattern as the summary view but without totals: the line-item list pages through
         // findAgingAPItems with the captured filters.
         APAgingInvoiceItemListResultUI ui = new APAgingInvoiceItemListResultUI(){
              public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                  return AccountingServerActionManager.getInstance().findAgingAPItems(includeIds, excludeIds, txtASof.isSelected(), asOf, firstIndex, length);
              }

              public int getTotalCount() throws ServerActionException {
                  return AccountingServerActionManager.getInstance().getAgingAPItemsCount(includeIds, excludeIds, txtASof.isSelected(), asOf);
              }
          };
          ui.setTitle(AccountingUtil.getString("APAgingControlPane.AccountsPayableAgingReportLineItemDetails"));
          ui.setHeaderTitle(AccountingUtil.getString("APAgingControlPane.AccountsPayableAgingReportLineItemDetails"));
          AbstractMainUI.getInstance().showTab(ui);
    }
    
    private void doInvoice(final Date asOf){
        final String[] includeIds = txtIncludeIDS.getIDs();
        final String[] excludeIds = txtExcludeIDS.getIDs();
         // Invoice rows are paged by address id set; title and header title are both set to the
         // same details string.
         APAgingInvoiceByIdListUI ui = new APAgingInvoiceByIdListUI(){

              public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                  return AccountingServerActionManager.getInstance().findAPbyAddressIdSet(includeIds, excludeIds, txtASof.isSelected(), asOf, firstIndex, length);
              }

              public int getTotalCount() throws ServerActionException {
                  return AccountingServerActionManager.getInstance().getAPCountByAddressIdSet(includeIds, excludeIds, txtASof.isSelected(), asOf);
              }
          };
          ui.setTitle(AccountingUtil.getString("APAgingControlPane.AccountsPayableAgingReportDetails"));
          ui.setHeaderTitle(AccountingUtil.getString("APAgingControlPane.AccountsPayableAgingReportDetails"));
          AbstractMainUI.getInstance().showTab(ui);
    }
   
    
    /**
     * Accessors for the filter controls and three of the view buttons; the tree view button and
     * Detail have none.
     */
    public CustomerVendorIDsPane getTxtExcludeIDS() {
        return txtExcludeIDS;
    }

    public CustomerVendorIDsPane getTxtIncludeIDS() {
        return txtIncludeIDS;
    }

    public JCheckBox getTxtASof() {
        return txtASof;
    }

    public JDatePicker getTxtDate() {
        return txtDate;
    }

    public JRadioButton getTxtInvoice() {
        return txtInvoice;
    }

    public JRadioButton getTxtLineItem() {
        return txtLineItem;
    }

    public JRadioButton getTxtNone() {
        return txtNone;
    }
    
}
