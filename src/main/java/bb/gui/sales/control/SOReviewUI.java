/*
 * Read-only detail view of one sales order review record, filled through setVO. Its employee
 * button opens the employee card for the shown id, and its edit button opens SOReviewEditUI on the
 * current VO with no list attached. Both retrieveVO methods reload the record from the sales
 * server by employee id, taken either from the current VO or from a lookup key that getLookUpPK
 * takes straight from the query text.
 */
package bb.gui.sales.control;

import bb.common.SalesOrderReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SOReviewUI extends ClientUI implements DetailUI {

     /**
      * Builds an empty form; the record appears only after setVO is called.
      */
     public SOReviewUI() {
         init();
         ClientUtil.setHighlightComponent(txtUserName);
         ClientUtil.setupWindow(this);
    }
    
    private void init() {
        this.setTitle(SalesUtil.getString("SOReviewUI.Title"));
        this.setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        mainPane.setLayout(mainPaneLayout);
        pane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("SOReviewUI.General"),new Insets(10,10,10,10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbLimit.setText(SalesUtil.getString("SOReviewUI.ReviewLimit"));
        jLabel3.setText(SalesUtil.getString("SOReviewUI.Currency"));
        jLabel4.setText(SalesUtil.getString("SOReviewUI.CanreviewownSO"));
        lbEmployeeID.setText(SalesUtil.getString("SOReviewUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);
        btnEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployee_actionPerformed(e);
            }
        });
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);
        pane.add(lbUserName, null);
        pane.add(txtUserName, null);
        pane.add(lbEmployeeID, null);
        pane.add(employeePane, null);
        employeePane.add(btnEmployee, BorderLayout.EAST);
        employeePane.add(txtEmployeeID, BorderLayout.CENTER);
        pane.add(lbLimit, null);
        pane.add(txtReviewLimit, null);
        pane.add(jLabel3, null);
        pane.add(txtCurrency, null);
        pane.add(jLabel4, null);
        pane.add(txtCanReviewOwnSO, null);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes this same vo object, so the edit window writes its changes into it before
                // saving; no list is refreshed.
                AbstractMainUI.getInstance().showTab(new SOReviewEditUI(null,vo));
            }
        });
    }
    
    /**
     * Requires setVO to have run with a non-null VO, since the id comes from vo.
     */
    public Object retrieveVO() throws ServerActionException{
		return SalesServerActionManager.getInstance().getSalesOrderControlByEmployeeId(vo.getEmployeeId());
	}
    
    /**
     * A null VO is ignored and the previous contents stay. The employee button is enabled only
     * when the id is non-blank.
     */
    public void setVO(SalesOrderReviewVO vo) {
        if (vo != null) {
            this.vo = vo;
            txtCurrency.setText(vo.getCurrency());
            txtEmployeeID.setText(vo.getEmployeeId());
            if (vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals(""))
               btnEmployee.setEnabled(true);
            else
               btnEmployee.setEnabled(false);
            // Formatted through ClientUtil.getNumberStringWithTwoDigits, whereas the edit form
            // shows the raw BigDecimal text.
            txtReviewLimit.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getReviewLimit()));        
            txtUserName.setText(vo.getUserName());
            String can = vo.getCanReviewOwnSalesOrder();
            // True only for a flag of "y" in either case; null, empty or any other value shows
            // false.
            txtCanReviewOwnSO.setValue(can != null &&can.equalsIgnoreCase("y") ? true : false);
        }
    }

    void btnEmployee_actionPerformed(ActionEvent e) {
        // Trimmed so that spaces around the shown id do not reach the employee lookup.
        String id = txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this,id);
    }
    
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout();
    JLabel lbUserName = new JLabel();
    DisplayTextField txtUserName = new DisplayTextField();
    JLabel lbLimit = new JLabel();
    DisplayTextField txtReviewLimit = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    DisplayTextField txtCurrency = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    BooleanTextField txtCanReviewOwnSO = new BooleanTextField();
    JLabel lbEmployeeID = new JLabel();
    DisplayTextField txtEmployeeID = new DisplayTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();
    SalesOrderReviewVO vo = null;

    /**
     * The query text itself is the lookup key, so it must be an employee id for retrieveVO to find
     * a record.
     */
    public Object getLookUpPK(String query) {
		return query;
    }
    
    /**
     * A null key falls back to the current vo's employee id. The stored vo is replaced only when
     * the server returns a record; when it returns null, the old vo is kept and null is returned.
     */
    public Object retrieveVO(Object lookUpPK) throws ServerActionException {
	SalesOrderReviewVO temp = null;
	if (lookUpPK == null) {
	    temp = SalesServerActionManager.getInstance().getSalesOrderControlByEmployeeId(vo.getEmployeeId());
	 } else {
	    temp = SalesServerActionManager.getInstance().getSalesOrderControlByEmployeeId(lookUpPK.toString());
	 }
	 if (temp != null) {
	    vo = temp;
	    return vo;
	 }
	 return null;
    }
}
