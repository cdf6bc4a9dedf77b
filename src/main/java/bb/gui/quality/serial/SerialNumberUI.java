/*
 * Detail screen for one serial number: the top pane shows the part certificate stored under the
 * serial number, and the table lists the serial's items. setVO fills the screen from a
 * SerialNumberResult and also fetches the certificate, which the copy action and printing then
 * reuse through infoVO. The update, add and copy buttons open further screens as tabs in the main
 * window. For printing, getConcretGenerator reads printSettingPane, so getConcretSettingPane must
 * have been called first.
 */
package bb.gui.quality.serial;

import bb.common.PartCertificateVO;
import bb.common.SerialNumberItemResult;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberResult;
import bb.common.SerialNumberVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.cert.CertificateGeneralPane;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SerialNumberUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	private CertificateGeneralPane generalPane = new CertificateGeneralPane(false, true);

	/**
	 * The column layout for the items comes from this resource; SerialPrintGenerator builds its
	 * printed item table from the same file.
	 */
	private HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/SerialNumberItemResult.xml");

	private ButtonPane buttonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPane(this);

	/**
	 * Current record, package-visible so SerialPrintSettingPane can read it. It is null until
	 * setVO or retrieveVO succeeds, and the button actions, retrieveVO with a null key and
	 * getLookUpPK all dereference it.
	 */
	SerialNumberResult result = null;

	private SerialPrintSettingPane printSettingPane = null;
	
	private CopyButton btnCopy = new CopyButton();
	
	/**
	 * Certificate fetched in setVO; it stays null or stale if that fetch fails, and both the copy
	 * action and printing read it.
	 */
	private PartCertificateVO infoVO = null;
	
	public SerialNumberUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		SerialNumberPK pk = null;
		if (key == null) {
			pk = new SerialNumberPK(this.result.getCompanyName(),
					this.result.getSerialNubmer());
		} else {
			pk = (SerialNumberPK) key;
		}
		SerialNumberResult tempvo = QualityServerActionManager.getInstance()
				.getSerialNumberResult(pk);
		if(tempvo!=null)
		{
			this.result = tempvo;
			return result;	
		}
		else
			return null;
		
	}

	@Override
	public Object getLookUpPK(String key) {
		// Lookup text is treated as a serial number within the current record's company.
		return new SerialNumberPK(this.result.getCompanyName(), key);
	}

	public void setVO(SerialNumberResult result) {
		// A null result is ignored and leaves the screen unchanged.
		if (result == null)
			return;
		setTitle(QualityUtil.getString("SerialNumberUI.Serial") + " "
				+ result.getSerialNubmer());
		this.result = result;
		// A failing certificate fetch is reported, but the lookup text and item table are still
		// filled from result afterwards.
		try {
			infoVO = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(result.getSerialNubmer());
			generalPane.setVO(infoVO);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		
		buttonPane.getLookUpPane().setLookupText(result.getSerialNubmer());
		table.installTableData(result.getItems());
	}

	/**
	 * Builds the layout: the certificate pane above a labelled item table in the centre, the
	 * standard detail buttons at the bottom, and the copy button added to the left button group.
	 */
	private void init() {
		generalPane.setBorder(ClientUtil.createTitleBorder(
				QualityUtil.getString("SerialNumberUI.GeneralInformation"),new Insets(0,10,
						0,10)));

		JPanel mainPane = new JPanel(new BorderLayout());
		JPanel tablePane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(0,10,
				0,10));
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		
		mainPane.add(generalPane, BorderLayout.NORTH);
		mainPane.add(tablePane, BorderLayout.CENTER);
		tablePane.add(new JScrollPane(table));
		tablePane.add(new JLabel(
				QualityUtil.getString("SerialNumberUI.SerialItem")),
				BorderLayout.NORTH);

		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the two-step update wizard for the record currently shown.
				ClientUI ui = SerialNumberActionManager.createUpdateUI(SerialNumberUI.this, new SerialNumberPK(
						SerialNumberUI.this.result.getCompanyName(), 
						SerialNumberUI.this.result.getSerialNubmer()));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI.createAddDialog(new AddSerialNumberPane(),
						QualityUtil
								.getString("SerialNumberUI.AddSerialNumber"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		
		buttonPane.getLeftButtonPane().add(btnCopy);
		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				copy_Action();
			}
		});
	}
	
	/**
	 * Creates a new serial number by copying the current certificate and items. Input stops early
	 * if the dialog is cancelled (null), if it is blank after trimming, if it is longer than 30
	 * characters, or if it is already used as a serial or certificate number. For example, a
	 * 31-character entry gets the too-long message before any server call.
	 */
	private void copy_Action() {
		String serialNumber = CommonUI.getInputText(this, QualityUtil.getString("Serialdetail.Serial"));
		if (serialNumber == null)
			return;
		if ("".equals(serialNumber.trim())) {
			CommonUI.showInputRequied(this, QualityUtil.getString("Serialdetail.Serial"));
			return;
		}
		if (serialNumber.length() > 30) {
			CommonUI.showMessage(this, QualityUtil.getString("Serialdetail.SerialnumberTooLong"));
			return;
		}
		//查询当前流水号是否存在
		try {
			if (QualityServerActionManager.getInstance().isSerialNumberExist(serialNumber)
					|| QualityServerActionManager.getInstance().isCertificateNumberExist(serialNumber)) {
				CommonUI.showMessage(this, QualityUtil.getString("Serialdetail.DuplicateSerialNumber",serialNumber));
				return;
			}
			//复制创建条例
			SerialNumberPK pk = QualityServerActionManager.getInstance().addSerialNumber(cloneSerialNumberResult(infoVO, serialNumber));
			//转到流水号编辑界面
			SerialNumberVO newSerial = QualityServerActionManager.getInstance().findSerialNumberByPk(pk);
			// Each displayed item is converted under the new key pk and appended to the fetched
			// record, then a single update saves them all before the wizard opens.
			for (Object o : result.getItems()) {
				SerialNumberItemResult item = (SerialNumberItemResult)o;
				newSerial.getSerialNumberItems().add(SerialNumberActionManager.getSerialNumberItemVOFromSerialNumberItemResult(item, pk));
			}
			QualityServerActionManager.getInstance().updateSerialNumber(newSerial);
			AbstractMainUI.getInstance().showTab(SerialNumberActionManager.createUpdateUI(this,pk));
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Copies the certificate field by field and replaces only the certificate number; vo must be
	 * non-null and is the infoVO loaded in setVO.
	 */
	private PartCertificateVO cloneSerialNumberResult(PartCertificateVO vo, String newSerialNumber) {
		PartCertificateVO result = new PartCertificateVO();
		result.setCertificateDescription(vo.getCertificateDescription());
		result.setCertificateNumber(newSerialNumber);
		result.setComments(vo.getComments());
		result.setCompanyName(vo.getCompanyName());
		result.setPartFrom(vo.getPartFrom());
		result.setPartNumber(vo.getPartNumber());
		result.setPartType(vo.getPartType());
		result.setPurchaseOrderNumber(vo.getPurchaseOrderNumber());
		result.setReceiverNumber(vo.getReceiverNumber());
		result.setReferenceNumber(vo.getReferenceNumber());
		result.setRevision(vo.getRevision());
		result.setSalesOrderNumber(vo.getSalesOrderNumber());
		result.setWorkerOrderNumber(vo.getWorkerOrderNumber());
		return result;
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new SerialPrintSettingPane(this);
		return printSettingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new SerialPrintGenerator(printSettingPane);
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The template data is the certificate, not the serial result.
		return new Object[] { infoVO };
	}

}
