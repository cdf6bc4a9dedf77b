/*
 * Builds the print options panel for a single inspection conformance report item. The user picks
 * one of two print types, general information or storage certification, and can also choose
 * whether to print the inspection items and which language to use. Choosing storage certification
 * forces the PDF report type and locks both the report type combo and the items checkbox. Choosing
 * general information unlocks them again. The dialog title and the output file name are both taken
 * from the parent's ICR number.
 */
package bb.gui.quality.ir;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintFormatItem;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class IcrItemPrintSettingPane extends PrintSettingPane {
	/**
	 * Supplies the ICR number for the title and file name, so its vo must be loaded before either
	 * getter is called.
	 */
	IcrItemDetailUI parent = null;

	JRadioButton jrbPrintGeneral = new JRadioButton(QualityUtil.getString("IcrPrintSettingPane.PrintGeneralInformation"));
	JRadioButton jrbPrintStoragecertification = new JRadioButton(QualityUtil.getString("IcrPrintSettingPane.PrintStorageCertification"));

	ButtonGroup group = new ButtonGroup();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JLabel lbLanguage = new JLabel(AccountingUtil.getString("APPrintSettingPane.Language"));
	
	/**
	 * Starts unchecked. Its enabled state follows the print type radio buttons.
	 */
	JCheckBox cbPrintItems= new JCheckBox("", false);
	JLabel lbPrintItems = new JLabel(QualityUtil.getString("IcrPrintSettingPane.InspectionItems"));
	
	public IcrItemPrintSettingPane(IcrItemDetailUI parent) {
		super(true);
		this.parent = parent;
		setLayout(new TableLayout());
		group.add(jrbPrintGeneral);
		// At construction neither button has been selected yet, so general information is always
		// the default choice.
		if(!this.jrbPrintGeneral.isSelected() && !this.jrbPrintStoragecertification.isSelected() ){
			this.jrbPrintGeneral.setSelected(true);
		}
		group.add(jrbPrintStoragecertification);
		add(new JLabel(QualityUtil.getString("IcrPrintSettingPane.SelectPrintType")));
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(this.jrbPrintGeneral);
		panel.add(this.jrbPrintStoragecertification, BorderLayout.SOUTH);
		add(panel);
		

		add(lbPrintItems);
		add(cbPrintItems);
		
		add(lbLanguage);
		add(txtLanguage);
		
		// Storage certification is PDF only: the shared report type combo is set to PDF and
		// locked.
		jrbPrintStoragecertification.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(jrbPrintStoragecertification.isSelected()){
					cbPrintItems.setEnabled(false);
					cbReportType.setSelectedItem(PrintFormatItem.PDF_FORMAT);
					cbReportType.setEnabled(false);
				}				
			}
			
		});
		// Switching back re-enables the controls but keeps the PDF selection until the user
		// changes it.
		jrbPrintGeneral.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(jrbPrintGeneral.isSelected()){
					cbPrintItems.setEnabled(true);
					cbReportType.setEnabled(true);
				}				
			}
			
		});
		// Registers each radio button under a key string with the base pane, using the keys
		// exactly as written.
		addPrintOption("GENERL", jrbPrintGeneral);
		addPrintOption("STORAGE", jrbPrintStoragecertification);
	}

	/**
	 * Nothing is validated here, so printing is never blocked.
	 */
	public boolean checkInputAndGetData() throws Exception {
		return true;
	}

	public String getPrintDialogTitle() {
		return this.parent.vo.getItem().getPk().getIcrNumber();
	}

	public String getPrintFileName() {
		return this.parent.vo.getItem().getPk().getIcrNumber();
	}

    public Locale getSelectedLocale() {
        return this.txtLanguage.getSelectedLocale();
    }
}
