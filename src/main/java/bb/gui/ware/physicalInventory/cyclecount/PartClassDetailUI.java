/*
 * Read-only view of a single part class: id, owner, period and unit, last and next cycle count
 * dates, the locked flag and comments. setVO fills every field and the lookup box. The update
 * button opens PartClassActionManager's edit wizard for the class currently shown. retrieveVO and
 * getLookUpPK let the standard detail button pane reload the record by an id typed into its lookup
 * field.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import bb.common.PartClassVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.PeriodUnitTextField;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartClassDetailUI extends ClientUI implements DetailUI {

	private JLabel lbId = new JLabel(WareHouseUtil.getString("PartClassDetailUI.ID"));
	private JTextField txtId = new DisplayTextField();

	private JLabel lbOwner = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Owner"));
	private JTextField txtOwner = new DisplayTextField();

	private JLabel lbPeriod = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Period"));
	private JTextField txtPeriod = new DisplayTextField();
	
	private JLabel lbPeriodUnit = new JLabel(WareHouseUtil.getString("PartClassDetailUI.PeriodUnit"));
	private PeriodUnitTextField txtPeriodUnit = new PeriodUnitTextField();

	private JLabel lbLastCycleCount = new JLabel(WareHouseUtil.getString("PartClassDetailUI.LastCycleCount"));
	private JTextField txtLastCycleCount = new DisplayTextField();

	private JLabel lbNextCycleCount = new JLabel(WareHouseUtil.getString("PartClassDetailUI.NextCycleCount"));
	private JTextField txtNextCycleCount = new DisplayTextField();
	
	private JLabel lbLocked = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Locked"));
	private BooleanTextField txtLocked = new BooleanTextField();

	private JLabel lbComments = new JLabel(WareHouseUtil.getString("PartClassDetailUI.Comments"));
	private JTextArea txtComments = new JTextArea();

	private JPanel mainPane = new JPanel();

	/**
	 * The standard detail button pane, minus add and print; its update button gets a listener in
	 * the constructor and its lookup field is filled by setVO.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddPrintButton(this);

	/**
	 * The size arrays give two columns and eight rows, matching the "column,row" constraints used
	 * below, one row per label and value pair.
	 */
	TableLayoutEx tablelayout =
		new TableLayoutEx(new double[] {
						  -2.0, -1.0},
						  new double[] {
						  -2.0, -2.0,
						  -2.0, -2.0,
						  -2.0, -2.0,
						  -2.0, -2.0}, 5, 5);


	/**
	 * Stays null until setVO is called; the update button and retrieveVO both read its id, so
	 * setVO must run before either is used.
	 */
	private PartClassVO vo = null;
	
	public PartClassDetailUI() {
		JPanel mPane=new JPanel(new BorderLayout());
		mPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		mPane.add(mainPane);
		this.setLayout(new BorderLayout());
		add(mPane);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.setBorder(ClientUtil.createTitleBorder("", new Insets(5, 0, 0, 0)));
		mainPane.setLayout(tablelayout);

		mainPane.add(lbId, "0,0");
		mainPane.add(txtId, "1,0");
		mainPane.add(lbOwner, "0,1");
		mainPane.add(txtOwner, "1,1");
		mainPane.add(lbPeriod, "0,2");
		mainPane.add(txtPeriod, "1,2");
		mainPane.add(lbPeriodUnit, "0,3");
		mainPane.add(txtPeriodUnit, "1,3");
		mainPane.add(lbLastCycleCount, "0,4");
		mainPane.add(txtLastCycleCount, "1,4");
		mainPane.add(lbNextCycleCount, "0,5");
		mainPane.add(txtNextCycleCount, "1,5");
		mainPane.add(lbLocked, "0,6");
		mainPane.add(txtLocked, "1,6");
		// The extra "l,t" parts align this label left and top, so it stays beside the first line
		// of the ten-row comments area.
		mainPane.add(lbComments, "0,7,l,t");
		txtComments.setEditable(false);

		txtComments.setRows(10);
		mainPane.add(new JScrollPane(txtComments), "1,7");

		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui=PartClassActionManager.createUpdateUI(PartClassDetailUI.this,vo.getId());
				// null when the server call failed; the error was already shown
				if (ui != null) {
					ui.setVisible();
				}
			}
		});
	}


	public void setVO(PartClassVO vo) {
		// Sets the title first, so the window names the class before any field is filled; the
		// lookup text is set last so a reload starts from this id.
		this.setTitle(WareHouseUtil.getString("PartClassDetailUI.PartClass")+" "+vo.getId());
		this.vo = vo;
		txtId.setText(vo.getId());
		txtOwner.setText(vo.getOwner());
		// Number and dates go through ClientUtil's formatting helpers rather than toString, so
		// they display in the client's format.
		txtPeriod.setText(ClientUtil.getNumberString(vo.getPeriod()));
		txtPeriodUnit.setText(vo.getPeriodUnit());
		txtLastCycleCount.setText(ClientUtil.getDateLocalString(vo.getLastCycleCount()));
		txtNextCycleCount.setText(ClientUtil.getDateLocalString(vo.getNextCycleCount()));
		txtLocked.setValue(vo.isLocked());
		txtComments.setText(vo.getComments());
		buttonPane.getLookUpPane().setLookupText(vo.getId());
	}


	/**
	 * The lookup text is the key itself, because a part class is identified by its id string.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}


	/**
	 * A null key means reload the class already shown, using its own id; otherwise the key is
	 * taken as the id to fetch.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String id="";
		if(key!=null){
			id=(String)key;
		}else{
			id=vo.getId();
		}
		return WarehouseServerActionManager.getInstance().getPartClassByID(id);
	}


}
