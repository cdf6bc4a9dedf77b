/*
 * Collects the print settings for a job process sheet: language, whether to fetch the part
 * drawing, and two yes/no barcode switches. During setup it asks the server whether the part has a
 * drawing in the client's language and disables the drawing box if none is found.
 * checkInputAndGetData passes the sheet on as print data, and JobProcessSheetPrintGenerator reads
 * the package-level widgets directly.
 */
package bb.gui.man.shopfloor;

import bb.common.BB2TimeFactory;
import bb.common.JobProcessSheetResult;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class JobProcessSheetPrintSettingPane extends PrintSettingPane {
	LanguageComboBox txtLanguage = new  LanguageComboBox();
	JCheckBox cbDrawing = new JCheckBox(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.Printpartdrawing") );
	JSeparator jseparator = new JSeparator(SwingConstants.HORIZONTAL);
	/**
	 * These two boxes, along with cbDrawing, are read directly by the print generator.
	 */
	YesNoComboBox cbPrintWOItemBarcode = new YesNoComboBox(false);
	YesNoComboBox cbPrintSeqBarcode = new YesNoComboBox(false);
	JobProcessSheetResult vo=null;
	
	public JobProcessSheetPrintSettingPane( JobProcessSheetResult vo) {
		this.vo = vo;
		// init dereferences the sheet, so a null sheet fails here instead of reaching
		// checkInputAndGetData.
		init();
	}
	
	public JobProcessSheetPrintSettingPane(JobProcessSheetUI parent) {
		vo =   parent.vo;
		init();
		// Only this constructor registers the barcode boxes as print options under these keys.
		addPrintOption("PRINT_BAR_CODE", cbPrintWOItemBarcode);
		addPrintOption("PRINT_SEQ_BAR_CODE", cbPrintSeqBarcode);
	}

	void init() {
		setLayout(new TableLayout(10, 10));
		add(new JLabel(ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.Language")));
		add(txtLanguage);
		
		add(new JLabel(ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.Drawing")));
		add(cbDrawing);
	
		add(new JLabel(ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.PrintWOItemBarcode")));
		add(cbPrintWOItemBarcode);
		
		add(new JLabel(ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.PrintSeqBarcode")));
		add(cbPrintSeqBarcode);
		
        // check the drawing for this part
        PartDwfPK dwfPK = new PartDwfPK();
        // The drawing lookup uses the client's language code, not the language chosen in
        // txtLanguage.
        dwfPK.setLanguage(ClientContext.getLanguageCode());
        dwfPK.setPartFrom(vo.getPartFrom());
        dwfPK.setPartType(vo.getPartPK().getPartType());
        dwfPK.setPartNumber(vo.getPartPK().getPartNumber());


        PartDwfWithPartInfoResult dwfInfoResult = null;
        try {
            dwfInfoResult = EngServerActionManager.getInstance().getPartDwfWithPartInfoResult(dwfPK);
        } catch (ServerActionException e) {
            // After an error the result stays null, so the drawing box below is disabled as if no
            // drawing existed.
            ClientUtil.showException(e);
        }

        if (dwfInfoResult == null) {
            cbDrawing.setEnabled(false);
            // The box's label is replaced by a "no drawing" message followed by the part number.
            cbDrawing.setText(ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.NoDrawingforpart")+" "+vo.getPartPK().getPartNumber());
        }
	}
	

	public boolean checkInputAndGetData() throws Exception {
		// With no sheet the user gets a message and printing does not proceed.
		if(vo!=null){
			data = vo;
			return true;
		}
		CommonUI.showMessage(this, ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.NoData") );
		return false;
	}
	
	public String getPrintFileName(){
		return "JobProcessSheet"+BB2TimeFactory.getBB2Time().getTime();
	}
	
	public Locale getSelectedLocale(){
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("JobProcessSheetPrintSettingPane.JobProcessSheetPrint");
	}
}
