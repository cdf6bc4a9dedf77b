/*
 * Collects the options for printing a warehouse receiver: receiver number, language, and yes/no
 * choices for open sales orders, open work orders, comments, private notes and locations. The
 * generator reads txtPrintOpenSO, txtPrintOpenWO and txtPrintLocation directly, since these fields
 * are package-private. Before printing, checkInputAndGetData resolves the receiver into data,
 * reusing the open ReceiverUI's value object when the number matches and otherwise asking the
 * warehouse server.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ReceiverUIPrintWarehouseSettingPane extends PrintSettingPane
{
    TableLayout layout = new TableLayout();
    JLabel lbRecieverNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintOpenSO = new JLabel();
    JLabel lbPrintOpenWO = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JTextField txtRecieverNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    YesNoComboBox txtPrintOpenSO = new YesNoComboBox();
    YesNoComboBox txtPrintOpenWO = new YesNoComboBox();
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    /**
     * Private notes and location both start from the false setting, unlike the other three
     * options.
     */
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtPrintLocation = new YesNoComboBox(false);
    /**
     * Receiver screen whose vo supplies the default receiver number and the fast path in
     * checkInputAndGetData.
     */
    ReceiverUI parent;

    /**
     * A failure while building the layout is only printed; the receiver number and language are
     * still filled in afterwards.
     */
    public ReceiverUIPrintWarehouseSettingPane(ReceiverUI parent)
    {
        super();
        this.parent = parent;
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtRecieverNumber.setText(parent.vo.getReceiverNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    private void init()
    {
        this.setLayout(layout);
        lbRecieverNumber.setText(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.ReceiverNumber"));
        lbLanguage.setText(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.Language"));
        lbPrintOpenSO.setText(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.PrintOpenSO"));
        lbPrintOpenWO.setText(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.PrintOpenWO"));
        lbPrintComments.setText(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.PrintComments"));
        lbPrintPrivateNotes.setText(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.PrintPrivateNotes"));
        this.add(lbRecieverNumber); this.add(txtRecieverNumber);
        this.add(lbLanguage); this.add(txtLanguage);
        this.add(lbPrintOpenSO); this.add(txtPrintOpenSO);
        this.add(lbPrintOpenWO); this.add(txtPrintOpenWO);
        this.add(lbPrintComments); this.add(txtPrintComments);
        this.add(lbPrintPrivateNotes); this.add(txtPrintPrivateNotes);
        // The location label is made inline, and the combo is also registered as the print option
        // "PRINT_LOCATION".
        this.add(new JLabel(WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.PrintLocation")));this.add(txtPrintLocation);
        addPrintOption("PRINT_LOCATION",txtPrintLocation);
    }

	/**
	 * The output file is named after the receiver number as typed.
	 */
	public String getPrintFileName() 
	{
        return txtRecieverNumber.getText();
	}
	
	/**
	 * Text fields are trimmed first, so surrounding spaces don't defeat the comparison; a
	 * case-insensitive match reuses parent.vo with no server call, any other number is looked up,
	 * and an unknown number shows a message and returns false.
	 */
	public boolean checkInputAndGetData() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		if (parent.vo.getReceiverNumber().equalsIgnoreCase(txtRecieverNumber.getText()))
        {
            data = parent.vo;
            return true;
        }
        data = WarehouseServerActionManager.getInstance().getReceiverById(txtRecieverNumber.getText());
        if (data != null)
        {
            return true;
        }
        CommonUI.showMessage(this, WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.Receiverdoesnotexist", txtRecieverNumber.getText()));
        return false;
	}
	
	public Locale getSelectedLocale()
	{
        return txtLanguage.getSelectedLocale();
	}
	
	public String getPrintDialogTitle()
	{
        return WareHouseUtil.getString("ReceiverUIPrintWarehouseSettingPane.WareHouseReceiverPrint");
	}
}
