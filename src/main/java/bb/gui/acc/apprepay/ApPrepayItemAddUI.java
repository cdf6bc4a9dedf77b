/*
 * Provides a modal dialog for adding or editing one prepayment item. In add mode it works on a
 * fresh item; on OK it keys that item by the parent pane's prepayment number and the table's next
 * item number, then appends it. In edit mode it works on the item last selected in the parent
 * table, or on an item passed in when there is no parent. It shows the purchase order total
 * fetched by prepayment number, computes the prepay amount from a typed percentage, and on OK
 * validates the input, writes it into the item and refreshes or adds the row.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayItemPK;
import bb.common.ApPrepayItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ApPrepayItemAddUI extends JDialog {
	ButtonPane buttonPane = ButtonPaneFactory
	.createButtonPane("help|okwithoutclose,cancel");
	/**
	 * This is null when the dialog is built by the item-only constructor. That constructor sets
	 * edit mode, and in edit mode parent is only used behind a null check.
	 */
	UWApPrepayItemPane parent = null;

	boolean isAdd = false;

	/**
	 * In edit mode this is the table's own element object, so okAction's setters change that row's
	 * data in place.
	 */
	ApPrepayItemVO vo = new ApPrepayItemVO();
	private JPanel mainPane = new JPanel();
	
	private JLabel lbPrepay = new JLabel(AccountingUtil
			.getString("ApPrepayItemAddUI.Prepay"));

	private JTextField txtPrepay = new JTextField();

	private JLabel lbDateRequired = new JLabel(AccountingUtil
			.getString("ApPrepayItemAddUI.DateRequired"));

	private JDatePicker txtDateRequired = new JDatePicker();
	
	private JLabel lbComments = new JLabel(AccountingUtil
			.getString("ApPrepayItemAddUI.Comments"));

	private JTextArea txtComments = new JTextArea();
	
	private JLabel lbStatus = new JLabel(AccountingUtil
			.getString("ApPrepayItemAddUI.Status"));

	private GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(
			new String[] { "OPEN", "CLOSED" });
	
	private JLabel lbPOTotal = new JLabel(AccountingUtil
			.getString("ApPrepayItemAddUI.POTotal"));

	private DisplayTextField txtPOTotal = new DisplayTextField();

	private NumberTextField txtPercent = new NumberTextField();
	
	private JPanel cacPane=new JPanel();
	
	/**
	 * Used only to fetch the purchase order total in initData.
	 */
	private String appNumber = "";

	public ApPrepayItemAddUI(UWApPrepayItemPane parent, String title,
			boolean isAdd, String appNumber) {
		super(ClientUtil.getWindowForComponent(parent), title);
		this.setModal(true);
		this.parent = parent;
		this.isAdd = isAdd;
		this.appNumber = appNumber;
		// Edit mode takes the last element of the table's selection, so a row must be selected
		// before the dialog opens.
		if (!isAdd)
			this.vo = (ApPrepayItemVO) parent.table.getDataBox()
					.getSelectionModel().lastElement().getUserObject();
		this.init();
		this.pack();
		ClientUtil.setupWindow(this);
		initData();
		ClientUtil.setRequisiteLabel(lbPrepay);
	}

	/**
	 * Edit-only form with no parent pane; parent stays null here.
	 */
	public ApPrepayItemAddUI(ApPrepayItemVO vo, String title) {
		super(AbstractMainUI.getInstance(), title);
		this.setModal(true);
		this.isAdd = false;
		this.vo = vo;
		// The prepayment number is read from the item's key, so both vo and its key must be
		// non-null.
		this.appNumber =vo.getPk().getApPrepayNumber();
		this.init();
		this.pack();
		ClientUtil.setupWindow(this);
		initData();
		ClientUtil.setRequisiteLabel(lbPrepay);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		
		mainPane.setLayout(new TableLayout(10, 0));
		mainPane.setBorder(BorderFactory
				.createEmptyBorder(10, 10, 10, 10));

		txtComments.setRows(3);		
		txtComments.setWrapStyleWord(true);		
		txtComments.setLineWrap(true);
		
		mainPane.add(lbPOTotal, null);
		mainPane.add(cacPane, null);
		cacPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		cacPane.add(txtPOTotal);
		cacPane.add(new JLabel("*"));
		cacPane.add(txtPercent);
		cacPane.add(new JLabel("%"));
		mainPane.add(lbPrepay, null);
		txtPrepay.setColumns(30);
		mainPane.add(txtPrepay, null);
		mainPane.add(lbDateRequired, null);
		mainPane.add(txtDateRequired, null);
		mainPane.add(lbStatus, null);
		mainPane.add(txtStatus, null);
		mainPane.add(lbComments, null);
		mainPane.add(new JScrollPane(txtComments), null);
		
		this.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okAction();
			}
		});
		// Only insertions recompute the prepay amount; deleting characters leaves the last
		// computed value in txtPrepay.
		txtPercent.getDocument().addDocumentListener(new DocumentListener() {
			
			public void removeUpdate(DocumentEvent e) {
				
			}
			
			public void insertUpdate(DocumentEvent e) {
				cacPrepay();			
			}
			
			public void changedUpdate(DocumentEvent e) {
				
				
			}
		});

	}
	
	/**
	 * Runs only when the percent text passes the numeric check; otherwise txtPrepay is left
	 * unchanged.
	 */
	private void cacPrepay(){
		if(ClientUtil.isDoubleDigit(AccountingUtil.getString("ApPrepayItemAddUI.Percent"), this.txtPercent.getText(), this, false)){
			BigDecimal poTotal=ClientUtil.getStringBigDeciaml(txtPOTotal.getText());
			// Example: a total of 1000.00 with 15 percent gives 15 / 100 = 0.15, and 1000.00 ×
			// 0.15 = 150.00, shown with two decimals. Dividing by 100 always terminates, so divide
			// without a scale cannot throw here.
			BigDecimal percent=ClientUtil.getStringBigDeciaml(txtPercent.getText()).divide(BigDecimal.valueOf(100));
			BigDecimal prepay=poTotal.multiply(percent);
			txtPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(prepay));			
		}
	}

	private void initData() {
		// Only edit mode copies the item into the fields; add mode keeps the default field values.
		if (vo != null && !isAdd) {			
			this.txtPrepay.setText(ClientUtil.getNumberString(vo.getAppiPrepay(), 2));
			this.txtDateRequired.setSelectedDate(vo.getDateRequired());
			this.txtComments.setText(vo.getComments());
			this.txtStatus.setSelectedItem(vo.getStatus());
		}		
		// A server failure is shown and the total stays zero. A null result is also turned into
		// zero, so the total field always holds a number.
		BigDecimal poTotal = BigDecimal.ZERO; 
		try {
			poTotal = AccountingServerActionManager.getInstance().getPOTotalByAPPNumber(appNumber);
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
		}
		poTotal = poTotal == null?BigDecimal.ZERO:poTotal;
		this.txtPOTotal.setText(ClientUtil.getNumberStringWithTwoDigits(poTotal));		
	}	

	private void okAction() {
		// Checks run in order: a prepay amount is present, then it is numeric. The first failing
		// check shows its message and returns, leaving the dialog open.
		if (ClientUtil.isNullString(AccountingUtil
				.getString("ApPrepayItemAddUI.Prepay"), this.txtPrepay, this))
			return;		
		
		if(!ClientUtil.isDoubleDigit(AccountingUtil.getString("ApPrepayItemAddUI.Prepay"), this.txtPrepay, this, false))
			return;
		BigDecimal prepay=new BigDecimal(ClientUtil.getStringNumber(this.txtPrepay.getText()));		
		if(isAdd) {
			// New items are keyed by the parent's prepayment number plus the next value of the
			// table's pk.apPrepayItemNumber column.
			this.vo.setPk(new ApPrepayItemPK(this.parent.vo.getApPrepayNumber(),this.parent.table.getNextItemNumber("pk.apPrepayItemNumber",3)));
		}
		String status = ClientUtil.getStringFromObject(txtStatus.getSelectedItem());
		// Example: closing an item with prepay 500 when the GL amount is 300 is refused, while a
		// prepay of 300 or less may close. compareTo treats 300.0 and 300.00 as equal.
		if(status.equalsIgnoreCase("CLOSED")&&prepay.compareTo(vo.getAppiPrepayGl())>0){
			CommonUI.showMessage(this, AccountingUtil.getString("ApPrepayItemAddUI.PrepayItemAmountHaveNotBeenPaidOff"));
			return;
		}
		vo.setAppiPrepay(prepay);
		// Due is prepay minus the GL amount; for example, 500 − 300 leaves 200 due.
		vo.setAppiPrepayDue(prepay.subtract(vo.getAppiPrepayGl()));
		this.vo.setStatus(status);
		this.vo.setDateRequired(this.txtDateRequired.getSelectedDate());
		this.vo.setComments(this.txtComments.getText());

		// Edit mode redraws the last selected row, skipped when there is no parent; add mode
		// appends the item to the parent table.
		if (!this.isAdd) {
			if (this.parent != null)
				parent.table.getDataBox().getSelectionModel().lastElement().updateUI();
		} else
			parent.table.addElement(vo);
		// Reached only after every check passes, so the dialog closes only on a successful save.
		this.dispose();
	}	
}
