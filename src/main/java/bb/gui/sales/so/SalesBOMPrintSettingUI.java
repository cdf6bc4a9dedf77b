/*
 * A print settings pane for a sales BOM. The BOM number starts as the parent's part number, the
 * level choice runs from 1 to 10, and the language defaults to the client locale. The cost
 * checkbox and level combo are registered as print options. checkInputAndGetData() sets the data
 * to print, and the getters supply the level, locale and file name.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class SalesBOMPrintSettingUI extends PrintSettingPane
{
    TableLayout layout = new TableLayout();
    
    JLabel lbBOM = new JLabel(EngineeringUtil.getString("BomActionManager.BOMNumber"));
    JTextField txtBOM = new JTextField();
    
    JLabel lbLevel = new JLabel(EngineeringUtil.getString("BomActionManager.SubBOMLevels"));
    JComboBox cbLevel = new JComboBox();
    /**
     * Fixed choices "1" to "10", so getBomLevel() normally parses one of these.
     */
    DefaultComboBoxModel model = new DefaultComboBoxModel(
			new String[]{"1","2","3","4","5","6","7","8","9",
		"10"});
    
    JLabel lbLanguage = new JLabel(EngineeringUtil.getString("BomActionManager.Language"));
    LanguageComboBox cbLanguage = new LanguageComboBox();

	SalesBOMUI parent;
	JCheckBox cbPrintCost = new JCheckBox();
	
    public SalesBOMPrintSettingUI(SalesBOMUI parent)
    {
        super(true);

        this.parent = parent;
        init();
        txtBOM.setText ( parent.vo.getPartPk().getPartNumber () );
        cbLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    private void init()
    {
        setLayout(layout);
        add(lbBOM);
        add(txtBOM);
        add(lbLevel);
        add(cbLevel);
        add(new JLabel(EngineeringUtil.getString("BomActionManager.PrintCost")));
        add(cbPrintCost);
        add(lbLanguage);
        add(cbLanguage);
        cbLevel.setModel(model);

        // Only the cost checkbox and level combo are registered under these keys; the BOM number
        // and language are read through their own getters.
        addPrintOption("PRINT_COST", cbPrintCost);
        addPrintOption("LEVEL", cbLevel);

    }

    public boolean checkInputAndGetData() throws Exception
    {
    	// Reuse the loaded BOM when the number is unchanged, otherwise fetch it
    	if(parent.vo.getPartPk().getPartNumber().equals(txtBOM.getText()))
    	{
    		this.data = parent.vo;
    	}
    	else
    	{
    		// Fetches the BOM for the typed number with the fixed "P/A" key part and the client
    		// language code.
    		this.data = EngServerActionManager.getInstance().getBillSalesXResult(new BillPK(txtBOM.getText(), "P/A"), ClientContext.getLanguageCode());
    	}
        return true;
    }
    
    /**
     * Falls back to 1 when the selection is blank or not all digits; for example, "3" gives 3.
     */
    public int getBomLevel()
    {
    	String select = model.getSelectedItem().toString();
    	select = select != null && !select.trim().equals("") ? select : "1";
    	if(!select.matches("[0-9]{1,}"))
    	{
    		select = "1";
    	}
    	return Integer.parseInt(select);
    }
    
    public Locale getSelectedLocale()
    {
        return cbLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle()
    {
        // An empty dialog title is returned.
        return "";
    }

    public String getPrintFileName()
    {
        // Uses the typed BOM number, even if it differs from the loaded BOM.
        return txtBOM.getText();
    }
}
