/*
 * Shows a shipper's comments, private notes and BP text as three stacked blocks, each a label over
 * a text area, inside one wizard step. The blocks are filled once, from the ShipperVO given to the
 * constructor. No method in this class reads the text areas back. Every UpdateStep hook either
 * returns true or does nothing, so this step never holds the wizard on its page.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UWMakeInvoiceDescriptionPane extends JPanel implements UpdateStep {
	GridLayout layout = new GridLayout();
	JPanel commentsPane = new JPanel();
	JPanel bpPane = new JPanel();
	JPanel notesPane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextAreaLabel txtComments = new JTextAreaLabel();
	JTextAreaLabel txtPrivateNotes = new JTextAreaLabel();
	JLabel jLabel2 = new JLabel();
	JTextAreaLabel txtBP = new JTextAreaLabel();
	JLabel jLabel3 = new JLabel();
	ShipperVO vo = null;

	public UWMakeInvoiceDescriptionPane(ShipperVO vo) {
		// init runs first so the text areas already exist when setText is called. A null vo leaves
		// all three areas with the empty text that init gave them.
		try {
			this.init();
			this.vo = vo;
			if (vo != null) {
				this.txtBP.setText(vo.getBp());
				this.txtComments.setText(vo.getShipperComments());
				this.txtPrivateNotes.setText(vo.getShipperPrivateNotes());

			}
		} catch (Exception ex) {
			// Any failure while building is only printed, so the pane may show with part of its
			// layout.
			ex.printStackTrace();
		}
	}

	/**
	 * A single-column, three-row GridLayout gives each block the same height, with a 5 px gap
	 * between blocks. The order of the add calls below sets the order from top to bottom:
	 * comments, private notes, BP. Inside each block, the label at NORTH keeps its preferred
	 * height and the text area at CENTER takes the rest. Under BorderLayout the order in which the
	 * two parts are added does not matter.
	 */
	private void init() {
		this.layout.setColumns(1);
		this.layout.setRows(3);
		this.layout.setVgap(5);
		this.setLayout(this.layout);
		this.bpPane.setLayout(this.borderLayout1);
		this.notesPane.setLayout(this.borderLayout2);
		this.commentsPane.setLayout(this.borderLayout3);
		this.borderLayout3.setVgap(5);
		this.borderLayout2.setVgap(5);
		this.borderLayout1.setVgap(5);
		this.jLabel1.setText(WareHouseUtil.getString("UWShipperDescriptionPane.Comments"));
		this.txtComments.setBorder(UnderlineBorder.INSTANCE);
		this.txtComments.setText("");
		this.txtPrivateNotes.setBorder(UnderlineBorder.INSTANCE);
		this.txtPrivateNotes.setText("");
		this.jLabel2.setText(WareHouseUtil.getString("UWShipperDescriptionPane.PrivateNotes"));
		this.txtBP.setBorder(UnderlineBorder.INSTANCE);
		this.txtBP.setText("");
		this.jLabel3.setText(WareHouseUtil.getString("UWShipperDescriptionPane.BP"));
		this.add(this.commentsPane, null);
		this.commentsPane.add(this.jLabel1, BorderLayout.NORTH);
		this.commentsPane.add(this.txtComments, BorderLayout.CENTER);
		this.add(this.notesPane, null);
		this.notesPane.add(this.txtPrivateNotes, BorderLayout.CENTER);
		this.notesPane.add(this.jLabel2, BorderLayout.NORTH);
		this.add(this.bpPane, null);
		this.bpPane.add(this.txtBP, BorderLayout.CENTER);
		this.bpPane.add(this.jLabel3, BorderLayout.NORTH);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// Reads the shipper number from vo, so this expects the pane to have been built with a
		// non-null ShipperVO.
		return WareHouseUtil.getString("UWShipperDescriptionPane.Description", this.vo.getShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperDescriptionPane.ReturnText");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		return true;
	}
}
