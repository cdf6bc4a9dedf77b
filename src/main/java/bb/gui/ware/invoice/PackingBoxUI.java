/*
 * Shows one packing box of a proforma shipper in a window. setVO copies the box's key, ship-to,
 * shipping, status and weight fields into the info pane and loads its items into the item table.
 * The update button opens the edit view for the shown box. The add button asks the server for a
 * new box on the same proforma invoice, then refreshes the owning ProformaShipperUI and opens the
 * new box from there. retrieveVO reloads the box by the key held in vo, so setVO must run before
 * it or either button.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxPK;
import bb.common.PackingBoxVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshAction;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class PackingBoxUI extends ClientUI implements DetailUI, PrintableDetailUI {
	BorderLayout layout = new BorderLayout();
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,edit,add|close");
	JPanel mainPane = new JPanel();
	BorderLayout mainpaneLayout = new BorderLayout();
	PackingBoxGeneralInfoPane infoPane = new PackingBoxGeneralInfoPane();
	JTabbedPane tabPane = new JTabbedPane();
	PackingBoxItemTablePane tablePane = new PackingBoxItemTablePane(this);

	/**
	 * Stays null until setVO runs; both button handlers, retrieveVO and the print setting pane
	 * dereference it.
	 */
	PackingBoxVO vo = null;

	/**
	 * The ProformaShipperUI that opened this window, taken from PackingBoxUIData; the add action
	 * refreshes it and parents the new box's editor on it.
	 */
	private ProformaShipperUI ui;

	/**
	 * Assigned only by getConcretSettingPane and read by getConcretGenerator, so the setting pane
	 * must be built before the generator.
	 */
	PackingBoxUIPrintSettingPane settingPane;


	public PackingBoxUI() {
		init();
		// Called after init, once every pane and listener is in place.
		ClientUtil.setupWindow(this);

	}

	private void init(){
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.layout.setHgap(10);
		this.setLayout(layout);
		this.mainPane.setLayout(this.mainpaneLayout);
		this.mainpaneLayout.setHgap(10);
		this.add(this.buttonPane, BorderLayout.SOUTH);
		this.add(this.mainPane, BorderLayout.CENTER);


		this.mainPane.add(this.infoPane, BorderLayout.NORTH);
		this.tabPane.add(this.tablePane, WareHouseUtil.getString("PackingBoxUI.Items"));
		this.mainPane.add(this.tabPane, BorderLayout.CENTER);

		// Opens the edit view keyed by the shown box's pk.
		this.buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PackingBoxActionManager.showUpdatePackingBox(PackingBoxUI.this, PackingBoxUI.this.vo.getPk());
			}
		});
		buttonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnAdd_actionPerformed();
			}
		});
	}

    void btnAdd_actionPerformed()
    {
    	try {
			// The new box goes under the same proforma invoice number as the shown box; the server
			// returns its key.
			final PackingBoxPK pk = WarehouseServerActionManager.getInstance().addPackingBox(this.vo.getPk().getPfInvoiceNumber());
			// The refresh runs on the parent shipper window rather than this one, and the action
			// then opens the new box's editor on that parent.
			WindowUtil.invokeRefresh(ui, new RefreshAction(){
				public void actionPerformed(){
					PackingBoxActionManager.showUpdatePackingBox(ui, pk);
				}
			});

		} catch (ServerActionException e) {
			// On a server failure the error is shown on this window and nothing is refreshed or
			// opened.
			ClientUtil.showException(this, e);
		}
    }

	/**
	 * @description 填充VO到窗体上去
	 * @param data
	 */
	public void setVO(PackingBoxUIData data){
		// A null holder leaves the window unchanged; a holder with a null vo is not checked and
		// would fail below.
		if(data==null){
			return;
		}
		this.vo = data.getVo();
		this.ui = data.getUi();
		String key = "PackingBoxUI.Title";
		// Title arguments are the box number, turned into a string by concatenating it with an
		// empty string, then the proforma invoice number.
		String[] args = {this.vo.getPk().getPackingBoxNumber()+"", this.vo.getPk().getPfInvoiceNumber()};
		String title = WareHouseUtil.getString(key, args);

		this.setTitle(title);
		this.infoPane.txtPackingBox.setText(this.vo.getPk().getPackingBoxNumber()
				+ "");
		this.infoPane.txtPFNumber.setText(this.vo.getPk().getPfInvoiceNumber());
		this.infoPane.txtShipToID.setText(this.vo.getBb2ShipTo());
		this.infoPane.txtShipToName.setText(this.vo.getBb2ShipToName());
		this.infoPane.txtShipVia.setText(this.vo.getBb2ShipVia());
		this.infoPane.txtStatus.setText(this.vo.getStatus());
		this.infoPane.txtDims.setText(this.vo.getDimension());
		this.infoPane.txtNetWeight.setText(ClientUtil.getNumberString(this.vo
				.getNetWeight()));
		this.infoPane.txtGrossWeight
				.setText(ClientUtil.getNumberString(this.vo.getGrossWeight()));
		this.infoPane.txtWtUnits.setText(this.vo.getWeightUnit());
		// The ship-to id is set before the rows are installed.
		this.tablePane.table.setShipToId(this.vo.getCustomerId());
		this.tablePane.table.installTableData(this.vo.getPackingBoxItems());
	}

	public PrintSettingPane getConcretSettingPane() {
		// Builds a fresh pane on every call and remembers it for the generator.
		return settingPane = new PackingBoxUIPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new PackingBoxPrintGenerator(settingPane);
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		// The key argument is ignored; the box is reloaded by the current vo's pk.
		PackingBoxVO tempVO = WarehouseServerActionManager.getInstance().getPackingBoxByPk(this.vo.getPk());

		if(tempVO==null){
			// Null when the server no longer returns the box.
			return null;
		}
		// Keeps the same parent window, so a later setVO preserves the link used by the add
		// action.
		return new PackingBoxUIData(tempVO, ui);
	}

	public Object getLookUpPK(String lookupname) {
		// This window offers no lookups, so every name gives null.
		return null;
	}

	/**
	 * @description 封装有打开界面和需要显示的数据
	 */
	public static class PackingBoxUIData{
		private PackingBoxVO vo;
		private ProformaShipperUI ui;
		public PackingBoxUIData(PackingBoxVO vo, ProformaShipperUI ui) {
			this.vo = vo;
			this.ui = ui;
		}
		public ProformaShipperUI getUi() {
			return ui;
		}
		public void setUi(ProformaShipperUI ui) {
			this.ui = ui;
		}
		public PackingBoxVO getVo() {
			return vo;
		}
		public void setVo(PackingBoxVO vo) {
			this.vo = vo;
		}

	}

	public ProformaShipperUI getUi() {
		return ui;
	}

	public Object[] getTemplatePrintData() {
		// The template receives a one-element array holding the currently shown box.
		return new Object[] { vo };
	}
}
