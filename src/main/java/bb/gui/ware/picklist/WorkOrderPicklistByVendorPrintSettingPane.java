/*
 * Builds the settings panel for printing work-order picklists grouped by vendor, printing the rows
 * selected in the parent screen's table. The constructor keeps the parent, builds the controls in
 * init, then registers seven of them with the base class under string keys through addPrintOption.
 * Two action listeners tie the combine and summary choices to the enabled state of the comment and
 * private-note combos. getID returns "WOPICKLIST", the same ID as
 * WorkOrderPicklistPrintSettingPane.
 */
package bb.gui.ware.picklist;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class WorkOrderPicklistByVendorPrintSettingPane extends PrintSettingPane {
    /**
     * Created in init rather than here, so getSelectedLocale depends on the constructor having run
     * init.
     */
    private LanguageComboBox txtLanguage;
    /**
     * Holds two entries built in init: index 0 is all parts and index 1 is short parts.
     */
    JComboBox txtParts;
    private JLabel lbNotShowQtyPick = new JLabel(WareHouseUtil
            .getString("WorkOrderPicklistPrintSettingPane.NotShowQtyPick")
            + ":");
    JCheckBox jcbNotShowQtyPick = new JCheckBox();
    YesNoComboBox cbPrintSummary = new YesNoComboBox(false);
    JLabel lbPrintPrivateNode = new JLabel(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.PrintPrivateNote"));
    JLabel lbPrintComments = new JLabel(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.PrintComments"));
    JLabel lbPrintTimes = new JLabel(WorkOrderUtil.getString("WorkOrderPicklistPrintSettingPane.PrintTimes"));
	NumberTextField txtPickTimes = new NumberTextField();
	YesNoComboBox cbPrintComments =new YesNoComboBox(false);
	YesNoComboBox cbPrintPrivateNote =new YesNoComboBox(false);
	YesNoComboBox cbCombinePrint =new YesNoComboBox(false);
	/**
	 * Assigned in the constructor; getPrintFileName and checkInputAndGetData both dereference it
	 * and its fields.
	 */
	PickListForWOByVendorUI parent=null;
	YesNoComboBox cbPrintItemComments=new YesNoComboBox(false);
	
	public WorkOrderPicklistByVendorPrintSettingPane(PickListForWOByVendorUI forWOUI) {
		super(true);
		this.parent=forWOUI;
		init();
		// The key strings, including the spelling PPRINT_COMMENTS, are the same ones
		// WorkOrderPicklistPrintSettingPane registers, apart from COMBINE_PRINT, which only this
		// pane adds.
		addPrintOption("NOT_SHOW_ONHAND_AND_QTYPICK", jcbNotShowQtyPick);
		addPrintOption("PRINT_SUMMARY", cbPrintSummary);
		addPrintOption("PICK_TIMES", txtPickTimes);
		addPrintOption("PPRINT_COMMENTS", cbPrintComments);
		addPrintOption("PRINT_PRIVATENOTE", cbPrintPrivateNote);
		addPrintOption("COMBINE_PRINT", cbCombinePrint);
		addPrintOption("ITEM_COMMENTS",this.cbPrintItemComments);
		
	}

	@Override
	public String getPrintFileName() {
		// The print file is named after the vendor of the parent's value object, not after
		// anything typed in this panel.
		return this.parent.vo.getVendorId();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// The data is the parent table's current selection; the method returns true whatever is
		// selected, including nothing.
		data=parent.table.getSelectedObjects();
		return true;
	}
	
	@Override
	public Locale getSelectedLocale()
	{
		return txtLanguage.getSelectedLocale();
	}
	
	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.WorkOrderPickListPrint");
	}

	private void init() {
		setLayout(new TableLayout());
		JLabel lblParts = new JLabel();
		lblParts.setText(WareHouseUtil.getString("WorkOrderPicklistPrintSettingPane.Parts"));
		add(lblParts);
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
		
		this.add(lbNotShowQtyPick);
		this.add(jcbNotShowQtyPick);
		add(new JLabel(WareHouseUtil
                .getString("WorkOrderPicklistPrintSettingPane.PrintSummary")));
        add(cbPrintSummary);
        this.add(new JLabel(WareHouseUtil
                .getString("WorkOrderPicklistPrintSettingPane.CombinePrint")));
        add(cbCombinePrint);
		this.add(lbPrintComments);
        this.add(cbPrintComments);
        this.add(lbPrintPrivateNode);
        this.add(cbPrintPrivateNote);
        // Choosing yes for combine print makes b false and disables the comments, private-note and
        // summary combos; choosing no enables all three again. Their selected values are left as
        // they are either way.
        cbCombinePrint.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				boolean b =!cbCombinePrint.getValue();
				cbPrintComments.setEnabled(b);
		        cbPrintPrivateNote.setEnabled(b);
		        cbPrintSummary.setEnabled(b);
			}

		});
        // Enables the comments and private-note combos only when summary is no, and sets both to
        // index 1 in either direction. If summary is yes and combine print is then switched on and
        // off, the combine listener re-enables these two combos while summary is still yes.
        this.cbPrintSummary.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

              cbPrintComments.setEnabled(!cbPrintSummary.getValue());
              cbPrintComments.setSelectedIndex(1);
              cbPrintPrivateNote.setEnabled(!cbPrintSummary.getValue());
              cbPrintPrivateNote.setSelectedIndex(1);
                
               
            }
            
        });
        // Added last, with its label read from the WorkOrderUtil bundle; neither listener changes
        // this combo.
        add(new JLabel(WorkOrderUtil.getString("WorkOrderPrintSettingPane.PrintItemComments")));
		add(this.cbPrintItemComments);
		
     
	}
	@Override
	protected String getID() {

		// Shares the "WOPICKLIST" ID with the single work-order-item pane.
		return "WOPICKLIST";
	}
 
}
