/*
 * Shows the company fiscal-year settings in a table, in one of two modes fixed at construction. In
 * read-only mode the edit button fetches all settings and opens a new update-mode tab with them.
 * In update mode the table is editable, and a property-change listener records each edited row's
 * value object in modifiedSet; doSave sends those to the server before OK, delete or add proceed.
 * OK then opens a fresh read-only tab. The nested dialog validates a new year, saves the parent's
 * pending edits, adds the record and reloads the parent's table.
 */
package bb.gui.company;

import bb.common.FiscalYearSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class CompanySettingFiscalYearDetailUI extends ClientUI implements DetailUI {
    /**
     * Created in init with a different set of buttons for each mode.
     */
    ButtonPane buttonPane;    
    JPanel jPanel1 = new JPanel(new BorderLayout());
    /**
     * Column layout comes from the XML resource named here.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/CompanyFiscalYear.xml"); //NOI18N
    /**
     * Last list passed to setVO; reloads after add or delete replace the table data without
     * updating this field.
     */
    ArrayList vo;
    boolean isUpdate;
    /**
     * Rows edited but not yet saved; a row changed several times is sent once by doSave.
     */
    HashSet<FiscalYearSettingsVO> modifiedSet = new HashSet<FiscalYearSettingsVO>();
    public CompanySettingFiscalYearDetailUI(boolean isUpdate) {
        this.isUpdate = isUpdate;
        // init reads isUpdate to pick the buttons, so the flag must be set first.
        init();        
        ClientUtil.setupWindow(this);
        if (isUpdate) {
        	 ClientUtil.setUpdateHighlightBorder(this);
             
        }
    }
    
    /**
     * Field initializers run before the constructor body, so mPane already exists when init uses
     * it even though it is declared here.
     */
    JPanel mPane = new JPanel();
    
    public void setVO(ArrayList vo) {
    	// Pending edits belong to the previous data, so they are discarded before new data is
    	// installed.
    	modifiedSet.clear();
        if (isUpdate) {
            // Only update mode turns on cell editing.
            table.setEditable(true);
            setTitle(CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.2UpDateCompanyFiscalYear")); //NOI18N
        } else {
            setTitle(CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.CompanyFiscalYear")); //NOI18N
        }
        this.vo = vo;
        table.installTableData(vo);
    }
    
    private void init() {
        if (!isUpdate) {
            buttonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,edit|close"); //NOI18N
            buttonPane.getUpdateButton().addActionListener(new ActionListener() {                
                public void actionPerformed(ActionEvent e) {
                    try {                        
                        // The result is cast to ArrayList; another collection type would throw
                        // ClassCastException.
                        ArrayList vo = (ArrayList) AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
                        CompanySettingFiscalYearDetailUI ui;
                        ui = new CompanySettingFiscalYearDetailUI(true);                        
                        ui.setVO(vo);
                        // The update view opens as its own tab; this read-only tab stays open.
                        AbstractMainUI.getInstance().showTab(ui);                        
                    } catch (ServerActionException e1) {
                        ClientUtil.showException(CompanySettingFiscalYearDetailUI.this, e1);
                    }
                }
            });
        } else {
            // Update mode gets the standard edit buttons plus add and delete buttons below the
            // table.
            buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
            buttonPane.getOkButton().addActionListener(new ActionListener() {                
                public void actionPerformed(ActionEvent e) {
                    okAction();
                }
            });
            
            JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            AddButton btnAdd = new AddButton();
            btnAdd.addActionListener(new ActionListener() {                
                public void actionPerformed(ActionEvent e) {
                    addAction();
                }
            });
            DeleteButton btnDelete = new DeleteButton();
            btnDelete.addActionListener(new ActionListener() {                
                public void actionPerformed(ActionEvent e) {
                    deleteAction();
                }
            });
            btnPane.add(btnAdd);
            btnPane.add(btnDelete);
            jPanel1.add(btnPane,BorderLayout.SOUTH);
            
            table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {                
                public void propertyChange(PropertyChangeEvent evt) {
                    // Only properties named with the "CP:bb2." prefix count as cell edits; the
                    // event source is a BB2Node whose user object is the row's
                    // FiscalYearSettingsVO.
                    if (evt.getPropertyName().startsWith("CP:bb2.")) { //only care about table cell's change //NOI18N
                        modifiedSet.add((FiscalYearSettingsVO) ((BB2Node)evt.getSource()).getUserObject());
                    }
                }                
            });
            
        }
        setLocale(Locale.getDefault());
        mPane.setLayout(new BorderLayout());
        mPane.add(jPanel1);
        mPane.setBorder(new EmptyBorder(10,10,0,10));
        add(mPane, BorderLayout.CENTER);
        // The table sits in the center of jPanel1; in update mode the add/delete strip is already
        // at its south edge.
        jPanel1.add(new JScrollPane(table), BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
    }
    
    private void deleteAction() {
        // Works only with exactly one selected row; zero or several rows do nothing.
        if(table.getSelectedRowCount() != 1) {
            return; 
        }
        
        // Pending edits are saved first because the reload below replaces every row. doSave shows
        // its own errors, so the delete still goes ahead if saving failed.
        doSave();
        
        FiscalYearSettingsVO vo = (FiscalYearSettingsVO)table.getSelectedObject();
        try {
            AccountingServerActionManager.getInstance().deleteFiscalYearSetting(vo,false);
            Collection result = AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
            // The table is reloaded from the server so the deleted row disappears.
            table.installTableData(result);
        } catch (ServerActionException e) {
        	ClientUtil.showException(this, e);
        }
    }
    
    private void addAction() {
        // The dialog is modal, so this call blocks until it is closed.
        new AddFiscalYearSettingsUI(this).setVisible(true);
    }
    
    /**
     * Sends each edited row to the server in turn.
     */
    private void doSave() {
        try {
            for (FiscalYearSettingsVO vo: modifiedSet) {
                AccountingServerActionManager.getInstance().updateFiscalYearSettings(vo);
            }
            // The set is cleared only after every update succeeded; on a failure all entries stay,
            // including ones already sent, and the next doSave sends them again.
            modifiedSet.clear();
        } catch (ServerActionException e) {
        	ClientUtil.showException(this, e);
        }
    }

    /**
     * Saves the edits, then opens a read-only tab with fresh data; this update tab is not closed
     * here.
     */
    private void okAction() {
        try {              
            doSave();
            ArrayList vo = (ArrayList) AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
            CompanySettingFiscalYearDetailUI ui;
            ui = new CompanySettingFiscalYearDetailUI(false);                        
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e1) {
        	ClientUtil.showException(this, e1);
        }
    }

    @Override
	public Object retrieveVO(Object key) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
    }

    @Override
	public Object getLookUpPK(String text) {
        return null;
    }
    
    
    /**
     * Modal dialog for adding one fiscal year; it writes straight into the parent's table after a
     * successful add.
     */
    public static class AddFiscalYearSettingsUI extends JDialog {
    	ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    	
    	JLabel lbYear = new JLabel(CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.Year")); //NOI18N
    	JTextField txtYear = new JTextField(10);
    	JLabel lbStartDate = new JLabel(CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.StartDate")); //NOI18N
    	JDatePicker txtStartDate = new JDatePicker(null);
    	JLabel lbEndDate = new JLabel(CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.EndDate")); //NOI18N
    	JDatePicker txtEndDate = new JDatePicker(null);
    	JLabel lbStatus = new JLabel(CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.Status")); //NOI18N
    	JTextField txtStatus = new JTextField(10);
    	
    	CompanySettingFiscalYearDetailUI parent;
        
        public AddFiscalYearSettingsUI(CompanySettingFiscalYearDetailUI parent) {
            // Owned by the main window and modal, matching the blocking call in addAction.
            super(AbstractMainUI.getInstance(), CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.2AddCompanyFiscalYear"), true); //NOI18N
            this.parent = parent;
            setLayout(new BorderLayout());
            add(buttonPane, BorderLayout.SOUTH);
            buttonPane.getAddButton().addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent e) {
                    addItemAction();
                }
            });
            
            JPanel mainPane = new JPanel( new TableLayout(5, 5));
            add(mainPane);
                        
            mainPane.add(lbYear);
            mainPane.add(txtYear);
            mainPane.add(lbStartDate);
            mainPane.add(txtStartDate);
            mainPane.add(lbEndDate);
            mainPane.add(txtEndDate);
            mainPane.add(lbStatus);
            mainPane.add(txtStatus);
                       
            mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
            // Year, start date and end date are marked required; status is optional and saved as
            // typed.
            ClientUtil.setRequisiteLabel(lbYear);
            ClientUtil.setRequisiteLabel(lbStartDate);
            ClientUtil.setRequisiteLabel(lbEndDate);            
            pack();
            ClientUtil.setupWindow(this);
        }
        
        private void addItemAction() {
            try {
                // Trimming first means a year made only of spaces counts as empty.
                ClientUtil.trimWindowTextFields(this);
                if (txtYear.getText().equals("")) { //NOI18N
                	txtYear.requestFocus();
                    CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.YearRequired")); //NOI18N
                    return;
                }

                // The year is checked and stored upper-cased, so "fyx" is tested and saved as
                // "FYX".
                if (AccountingServerActionManager.getInstance().isFiscalYearSettingsExist(txtYear.getText().toUpperCase())) {
                    CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.DuplicateYear")  //NOI18N
                			+txtYear.getText().toUpperCase()+"\""); //NOI18N
                	txtYear.requestFocus();
                	return;
                }
                // The dates are checked only for presence.
                if (txtStartDate.getSelectedDate() == null) {
                	txtStartDate.requestFocus();
                    CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.StartDateRequired")); //NOI18N
                    return;
                }
                if (txtEndDate.getSelectedDate() == null) {
                	txtEndDate.requestFocus();
                    CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanySettingFiscalYearDetailUI.EndDateRequired")); //NOI18N
                    return;
                }
                // The parent's pending edits are saved before the reload below replaces its rows.
                parent.doSave();
                FiscalYearSettingsVO vo = new FiscalYearSettingsVO();
                vo.setFy(txtYear.getText().toUpperCase());
                vo.setStartDate(txtStartDate.getSelectedDate());
                vo.setEndDate(txtEndDate.getSelectedDate());
                vo.setStatus(txtStatus.getText());
                AccountingServerActionManager.getInstance().addFiscalYearSettings(vo);
                Collection result = AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
                parent.table.installTableData(result);
                // The dialog closes only after success; on a server error it stays open with the
                // input intact.
                dispose();
            } catch (ServerActionException e) {
            	ClientUtil.showException(this, e);
            }
        }
    }

}
