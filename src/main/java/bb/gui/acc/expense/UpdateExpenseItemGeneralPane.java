/*
 * A form panel that shows one expense item: item number, date range and description on the left,
 * and account, currency, comment and amount on the right. The constructor only stores the item and
 * lays out empty fields. setVO copies an item's values into those fields, and init makes the item
 * number and account read-only.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateExpenseItemGeneralPane extends JPanel {
     /**
      * Built with the no-argument constructor, the grid has one row, so the two panes added below
      * sit side by side, separated by the horizontal gap.
      */
     GridLayout layout = new GridLayout();
     JPanel leftPane = new JPanel();
     JPanel rightPane = new JPanel();
     TableLayout leftPaneLayout = new TableLayout(10,5,true);
     TableLayout rightPaneLayout = new TableLayout(10,6,true);
     JLabel jLabel1 = new JLabel();
	JTextField txtItem = new JTextField();
     JLabel jLabel2 = new JLabel();
	JDatePicker txtFromDate = new JDatePicker();
     JLabel jLabel3 = new JLabel();
	JDatePicker txtToDate = new JDatePicker();
     JLabel jLabel4 = new JLabel();
	ExpenseItemDescriptionComboBox txtDescription = new ExpenseItemDescriptionComboBox();
     JLabel jLabel9 = new JLabel();
     JTextField txtAccount = new JTextField();
     JLabel jLabel10 = new JLabel();
	  CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
     JLabel jLabel11 = new JLabel();
     JTextField txtComment = new JTextField();
     JLabel jLabel12 = new JLabel();
	JTextField txtAmount = new JTextField();
	/**
	 * Kept from the constructor but not shown in the fields; they are filled only through setVO.
	 */
	ExpenseItemVO vo=null;

      public UpdateExpenseItemGeneralPane(ExpenseItemVO vo) {
		// Stored before init, but the fields stay empty until setVO is called.
		this.vo=vo;
        try {
            init();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        jLabel1.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.Item"));
        txtItem.setEditable(false);
        jLabel2.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.From Date"));
        jLabel3.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.To Date"));
        jLabel4.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.Description"));

        jLabel9.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.Account"));
        jLabel10.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.Currency"));
        txtItem.setEditable(false);
        // The item number and account cannot be typed into; setVO is their only source.
        txtAccount.setEditable(false);
        jLabel11.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.Comment"));
        jLabel12.setText(AccountingUtil.getString("UpdateExpenseItemGeneralPane.Amount"));
        // A titled border with the given insets surrounds both columns.
        this.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("UpdateExpenseItemGeneralPane.ItemInformation"), new Insets(3, 10, 10, 10)));
        
        // Each label is added just before its field, left pane first, then right pane.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtItem, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtFromDate, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtToDate, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtDescription, null);
        this.add(rightPane, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtAccount, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtCurrency, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtComment, null);
        rightPane.add(jLabel12, null);
        rightPane.add(txtAmount, null);


    }

	public void setVO(ExpenseItemVO vo) {
		// A null item leaves the fields as they were.
		if (vo == null) return;
		// The item number comes from the item's key, shown as text.
		this.txtItem.setText(vo.getPk().getIi().toString());
		this.txtAccount.setText(vo.getGa());
		// The amount goes through the two-decimal number formatter before it is shown.
		this.txtAmount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmount()));
		this.txtComment.setText(vo.getComment());
		// Currency and description are selected by value in their combo boxes, and the dates are
		// set in the pickers.
		this.txtCurrency.setSelectedItem(vo.getCurrency());
		this.txtDescription.setSelectedItem(vo.getDescription());
		this.txtFromDate.setSelectedDate(vo.getDateFrom());
		this.txtToDate.setSelectedDate(vo.getDateTo());
		}
}
