/*
 * Builds the settings panel for printing the picklist of one work-order item and loads its data.
 * The constructor keeps the parent, builds the controls in init and prefills the work-order and
 * item numbers from the parent's value object. It then registers six controls as print options.
 * checkInputAndGetData reuses the parent's picklist when both typed numbers match it; otherwise it
 * asks the warehouse server for that item. A listener on the summary combo hides the comment and
 * private-note rows and resizes the window.
 */
package bb.gui.ware.picklist;

import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WorkOrderPicklistPrintSettingPane extends PrintSettingPane{
	
	private LanguageComboBox txtLanguage;
	JComboBox txtParts;
    /**
     * Created in init; the constructor's setText calls on it only work because init runs first.
     */
    private JTextField txtItemNum;
    private JTextField txtWoNum;
    private JLabel lbNotShowQtyPick = new JLabel(WareHouseUtil
            .getString("WorkOrderPicklistPrintSettingPane.NotShowQtyPick")
            + ":");
    JCheckBox jcbNotShowQtyPick = new JCheckBox();
    YesNoComboBox cbPrintSummary = new YesNoComboBox(false);
    JLabel lbPrintTimes = new JLabel(WorkOrderUtil.getString("WorkOrderPicklistPrintSettingPane.PrintTimes"));
	NumberTextField txtPickTimes = new NumberTextField();
    JLabel lbPrintComments = new JLabel(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.PrintComments"));
	YesNoComboBox cbPrintComments =new YesNoComboBox(false);
	YesNoComboBox cbPrintPrivateNote =new YesNoComboBox(false);
	JLabel lbPrintPrivateNode = new JLabel(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.PrintPrivateNote"));
	YesNoComboBox cbPrintItemComments=new YesNoComboBox(false);
	
	public String getPrintFileName() {
		return txtWoNum.getText();
	}

	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// Both numbers must match, ignoring case: typing "wo7" and "2" reuses a loaded key of
		// "WO7" and "2". Empty fields are not rejected here and fall through to the server lookup.
		if (txtItemNum.getText().equalsIgnoreCase(			
				parent.vo.getWoItemPk().getWorkOrderItemNumber())
				&&
			txtWoNum.getText().equalsIgnoreCase(
				parent.vo.getWoItemPk().getWorkOrderNumber())) {
			 
		 	data=parent.vo;
		} else {
			// The key takes the work-order number first and the item number second, the same order
			// as the getters read in the comparison above.
			WorkOrderItemPK itemPk = new WorkOrderItemPK(txtWoNum
					.getText(), txtItemNum.getText());
			// Passes BigDecimal.ZERO as the second argument of the lookup.
			data = WarehouseServerActionManager.getInstance().getWoItemPickListResult(
					itemPk,BigDecimal.ZERO);
		}
		// A null lookup result returns false without any message, unlike the sales-order pane,
		// which calls showNoData first.
		if(data==null) return false;
		return true;

	}
	
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.WorkOrderPickListPrint");
	}
	
	private void init() {
		setLayout(new TableLayout());
		JLabel lblWo = new JLabel();
		lblWo.setText(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.WO"));
		add(lblWo);
		txtWoNum = new JTextField();
		add(txtWoNum);
		JLabel lblItem = new JLabel();
		lblItem.setText(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.Item"));
		add(lblItem);
		txtItemNum = new JTextField();
		add(txtItemNum);
		JLabel lblParts = new JLabel();
		lblParts.setText(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.Parts"));
		add(lblParts);
		// Index 0 is all parts and index 1 is short parts.
		txtParts = new JComboBox(new String[] { WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.AllParts"),WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.ShortParts") }); 
		add(txtParts);
		add(lbPrintTimes);
		add(txtPickTimes);
		// Starts the print-times field at one copy.
		txtPickTimes.setText("1");
		JLabel lblLanguage = new JLabel();
		lblLanguage.setText(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.Language"));
		add(lblLanguage);
		txtLanguage = new LanguageComboBox();
		add(txtLanguage);
		add(lbNotShowQtyPick);
		add(jcbNotShowQtyPick);
		add(new JLabel(WareHouseUtil
                .getString("WorkOrderPicklistPrintSettingPane.PrintSummary")));
        add(cbPrintSummary);
		this.add(lbPrintComments);
        this.add(cbPrintComments);
        this.add(lbPrintPrivateNode);
        this.add(cbPrintPrivateNote);
       // Unlike the by-vendor pane, this listener hides both the labels and the combos rather than
       // disabling them, and leaves their selected values unchanged. It then packs the enclosing
       // window so the dialog shrinks or grows to fit the rows that remain.
       cbPrintSummary.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                
               cbPrintComments.setVisible(!cbPrintSummary.getValue());
               lbPrintComments.setVisible(!cbPrintSummary.getValue());
               cbPrintPrivateNote.setVisible(!cbPrintSummary.getValue());
               lbPrintPrivateNode.setVisible(!cbPrintSummary.getValue());
                 ClientUtil.getWindowForComponent(WorkOrderPicklistPrintSettingPane.this).pack();
            }
            
        });
       add(new JLabel(WorkOrderUtil.getString("WorkOrderPrintSettingPane.PrintItemComments")));
		add(this.cbPrintItemComments);
	}
	
	/**
	 * Declared below the methods but assigned in the constructor before init and the prefill calls
	 * read it.
	 */
	PickListForWOUI parent=null;


	public WorkOrderPicklistPrintSettingPane(PickListForWOUI forWOUI) {
		super(true);
		
		this.parent=forWOUI;
		// init must come before the two setText calls, because txtWoNum and txtItemNum are created
		// there and are null until then.
		init();
		this.txtWoNum.setText(this.parent.vo.getWoItemPk().getWorkOrderNumber());
		this.txtItemNum.setText(this.parent.vo.getWoItemPk().getWorkOrderItemNumber());
		// Same key strings as the by-vendor pane, without COMBINE_PRINT, because this pane has no
		// combine control.
		addPrintOption("PICK_TIMES", txtPickTimes);
		addPrintOption("NOT_SHOW_ONHAND_AND_QTYPICK", jcbNotShowQtyPick);
		addPrintOption("PRINT_SUMMARY", cbPrintSummary);
		addPrintOption("PPRINT_COMMENTS", cbPrintComments);
		addPrintOption("PRINT_PRIVATENOTE", cbPrintPrivateNote);
		addPrintOption("ITEM_COMMENTS",this.cbPrintItemComments);
		
	}
	@Override
	protected String getID() {
		// Shares the "WOPICKLIST" ID with the by-vendor pane.
		return "WOPICKLIST";
	}

}
