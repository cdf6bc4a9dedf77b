/*
 * Detail tab for one drawing record. The constructor lays out the form once. setVO then fills the
 * fields, marks a mismatch between drawing and part revision in red, and shows the record's
 * picture. The Open button passes the held record to DwfDrawingActionManager.downLoadDwf.
 * retrieveVO fetches a record again by part number, keeping the current language, type and source.
 * Printing relies on call order: getConcretGenerator passes the settingPane field, which stays
 * null until getConcretSettingPane has run.
 */
package bb.gui.eng.drawing;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DwfDrawingUI extends ClientUI implements DetailUI,
		PrintableDetailUI, NoticeableUI {
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,notice,add,lookup|close");
	TableLayout mainPaneLayout = new TableLayout(true);
	JLabel jLabel3 = new JLabel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	PartPKPane partPkPane = new PartPKPane();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JTextField txtLanguage = new LanguageTextField();
	JTextField txtLastUser = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	JTextField txtExtension = new DisplayTextField();
	JLabel jLabel7 = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtDescription = new JTextArea();
	JLabel jLabel8 = new JLabel();
	JTextField txtLastChangeDate = new DisplayTextField();
	BB2UIButton btnOpen = new BB2UIButton();
	PartDwfWithPartInfoResult vo = null;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JTextField txtRevision = new DisplayTextField();
	JLabel lbPartRev = new JLabel();
	RevisionBrowserPane txtPartRev = new RevisionBrowserPane();
	/**
	 * These four fields capture the fields' default colors and tooltips when the object is built,
	 * so setVO can restore them once the revisions match again. They must come after txtRevision
	 * and txtPartRev in declaration order.
	 */
	Color revisionBackground = txtRevision.getBackground();
	String revisionToolTip = txtRevision.getToolTipText();
	Color partRevBackground = txtPartRev.getTextField().getBackground();
	String partRevToolTip = txtPartRev.getTextField().getToolTipText();

	JLabel lbLength = new JLabel();

	DisplayTextField txtLength = new DisplayTextField();
	/**
	 * selectedFile is declared but not read by the code here.
	 */
	File selectedFile = null;
	DwfUIPrintSettingPane settingPane;
	JLabel lbImage = new JLabel();
	JPanel generalPane = new JPanel();

	public DwfDrawingUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * A non-null key is taken as the part number (getLookUpPK passes lookup text through
	 * unchanged). A null key reloads the current part number. Language, source and type always
	 * come from the record already held.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {

		PartDwfPK dwfPK = new PartDwfPK();
		dwfPK.setLanguage(vo.getLanguage());
		dwfPK.setPartFrom(vo.getPartFrom());
		dwfPK.setPartType(vo.getPartType());
		if (key != null) {
			dwfPK.setPartNumber((String) key);
		} else {
			dwfPK.setPartNumber(vo.getPartNumber());
		}

		return EngServerActionManager.getInstance().getPartDwfWithPartInfoResult(dwfPK);
	}

	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * A null record is ignored and the previous contents stay on screen.
	 */
	public void setVO(PartDwfWithPartInfoResult vo) {
		if (vo == null) {
			return;
		}
		this.vo = vo;
		String pn = vo.getPartNumber();
		String pa = vo.getPartType();
		setTitle(EngineeringUtil.getString("DwfUI.Title", new String[] { pn, pa }));
		BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo
				.getPartFrom());
		partPkPane.setBB2Part(part);
		txtPartRev.setBB2Part(part, vo.getPartRevision());
		txtLanguage.setText(vo.getLanguage());
		txtRevision.setText(vo.getRevision());
		txtLastUser.setText(vo.getLastChangeUser());
		txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo
				.getLastChangeDate()));
		txtExtension.setText(vo.getDwfExtension().toUpperCase());
		txtLength.setText(Long.valueOf(vo.getDwfLength()));
		txtLength.setHorizontalAlignment(SwingConstants.LEFT);
		txtDescription.setText(vo.getPartDescription());
		// The two revisions are compared as trimmed text, so "B " and "B" count as matching.
		// Either branch runs on every call, so the fields change color again whenever a different
		// record is loaded.
		if (!txtPartRev.getText().trim().equals(txtRevision.getText().trim())) {
			txtRevision.setBackground(Color.RED);
			txtRevision.setToolTipText(EngineeringUtil.getString("DwfDrawingUI.notthesamewithPart"));

			txtPartRev.getTextField().setBackground(Color.RED);
			txtPartRev.getTextField().setToolTipText(EngineeringUtil.getString("DwfDrawingUI.notthesamewithRevision"));

		} else {
			txtRevision.setBackground(revisionBackground);
			txtRevision.setToolTipText(revisionToolTip);
			txtPartRev.getTextField().setBackground(partRevBackground);
			txtPartRev.getTextField().setToolTipText(partRevToolTip);
		}
		// With no picture the icon is left as it was, so a previously loaded record's image can
		// remain.
		if(vo.getPicture() != null){
			lbImage.setIcon(BB2Util.getImageIconFromByteArray(vo.getPicture()));
		}
	}

	private void init() {
		this.setLayout(borderLayout1);
		mainPane.setLayout(mainPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setTitle(EngineeringUtil.getString("DwfUI.Title"));
		jLabel1.setText(EngineeringUtil.getString("DwfUI.PartNumber"));
		jLabel3.setText(EngineeringUtil.getString("DwfUI.Language"));
		jLabel4.setText(EngineeringUtil.getString("DwfUI.Revision"));
		jLabel5.setText(EngineeringUtil.getString("DwfUI.LastUser"));
		jLabel6.setText(EngineeringUtil.getString("DwfUI.LastChangeDate"));
		jLabel7.setText(EngineeringUtil.getString("DwfUI.PartDescription"));

		jLabel8.setText(EngineeringUtil.getString("DwfUI.Extension"));
		lbPartRev.setText(EngineeringUtil.getString("DwfUI.PartRev"));
		lbLength.setText(EngineeringUtil.getString("DwfUI.Length"));

		txtDescription.setEditable(false);
		txtDescription.setLineWrap(true);
		txtDescription.setRows(3);

		btnOpen.setText(EngineeringUtil.getString("DwfUI.Open"));
		btnOpen.setIcon(IconStore.DOWNLOAD_ICON);
		// Server errors from the download are shown in a dialog here, so they do not escape the
		// Swing event handler.
		btnOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					btnOpen_actionPerformed(e);
				} catch (ServerActionException e1) {
					ClientUtil.showException(e1);
				}
			}
		});
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getLeftButtonPane().add(btnOpen, null);
		this.add(jTabbedPane1, BorderLayout.CENTER);
		mainPane.add(jLabel1, null);
		mainPane.add(partPkPane, null);
		mainPane.add(lbPartRev);
		mainPane.add(txtPartRev);
		mainPane.add(jLabel3);
		mainPane.add(txtLanguage);
		mainPane.add(jLabel4, null);
		mainPane.add(txtRevision, null);
		mainPane.add(jLabel5, null);
		mainPane.add(txtLastUser, null);
		mainPane.add(jLabel6, null);
		mainPane.add(txtLastChangeDate, null);
		mainPane.add(jLabel8, null);
		mainPane.add(txtExtension, null);
		mainPane.add(lbLength);
		mainPane.add(txtLength);
		mainPane.add(jLabel7, null);
		mainPane.add(jScrollPane1, null);
		generalPane.setLayout(new BorderLayout());
		generalPane.add(lbImage,BorderLayout.WEST);
		generalPane.add(mainPane,BorderLayout.CENTER);
		jScrollPane1.getViewport().add(txtDescription, null);
		jTabbedPane1.add(generalPane, EngineeringUtil.getString("DwfUI.General"));
		// Add opens a fresh upload tab and does not prefill the current part.
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(new UploadDwfUI());
			}
		});
		

	}

	void btnOpen_actionPerformed(ActionEvent e) throws ServerActionException {
		DwfDrawingActionManager.downLoadDwf(this,vo);
	}

	public TemplateGenerator getConcretGenerator() {
		return new DwfUIPrintGenerator(settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		// Assigns and returns the pane in one step; the generator later reads this same instance.
		return settingPane = new DwfUIPrintSettingPane(this);
	}

	public String getModuelType() {
		return null;
	}

	public String getOrderDisplayName() {
		return EngineeringUtil.getString("DwfDrawingUI.MFGDrawing");
	}

	/**
	 * Joins the prefix with part number, type and source separated by commas. For example part
	 * A100, type T and source S give {rendererForDwf}A100,T,S.
	 */
	public String getOrderID() {
		String id = "{rendererForDwf}"
				+ vo.getPartNumber() + "," + vo.getPartType() + "," + vo.getPartFrom();
		return id;
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}
