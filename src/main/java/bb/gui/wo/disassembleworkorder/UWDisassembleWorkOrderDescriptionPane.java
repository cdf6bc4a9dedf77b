/*
 * Provides an update step that edits a disassemble work order's comments, private notes and
 * boilerplate rows, laid out side by side in three columns. The constructor loads all three from
 * the given order VO. In the editable table, setting a row's bpId looks up the matching
 * boilerplate and stores it on the row. beforeLeave writes the texts and table rows back into the
 * VO, and beforeFinish drops any boilerplate with no id before finishing.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderVO;
import bb.common.OrderBoilerplatePK;
import bb.common.OrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateStep;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.boilerplate.WOBoilerPlateActionManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.Element;

public class UWDisassembleWorkOrderDescriptionPane extends JPanel implements
		UpdateStep {

	/**
	 * With the default single row, the three sub-panes (comments, notes, boilerplates) sit in one
	 * row with gaps of 10 px horizontally and 5 px vertically.
	 */
	GridLayout layout = new GridLayout();

	JPanel commentsPane = new JPanel();

	JPanel bpPane = new JPanel();

	JPanel notesPane = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	BorderLayout borderLayout3 = new BorderLayout();

	JLabel jLabel1 = new JLabel();

	JScrollPane jScrollPane1 = new JScrollPane();

	JTextArea txtComments = new JTextArea();

	JTextArea txtPrivateNotes = new JTextArea();

	JScrollPane jScrollPane2 = new JScrollPane();

	JLabel jLabel2 = new JLabel();

	JScrollPane jScrollPane3 = new JScrollPane();

	JLabel jLabel3 = new JLabel();

	/**
	 * May be null; btnAdd_actionPerformed and beforeFinish read it without a null check, so they
	 * need a non-null order.
	 */
	DisassembleWorkOrderVO vo = null;

	// WorkOrderBP
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/WorkOrderBP.xml");

	JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	AddButton btnAdd = new AddButton();

	DeleteButton btnDelete = new DeleteButton();

	/**
	 * Instantiates a new update disassemble work order description pane.
	 * 
	 * @param vo
	 *            the vo
	 */
	public UWDisassembleWorkOrderDescriptionPane(DisassembleWorkOrderVO vo) {
		// init runs first so the table and text areas exist before the VO's data is loaded into
		// them.
		init();
		this.vo = vo;
		if (vo != null) {
			table.installTableData(vo.getBoilerplates());
			txtComments.setText(vo.getDisassembleWorkOrderComments());
			txtPrivateNotes.setText(vo.getDisassembleWorkOrderPrivateNotes());
		}
		// Set after loading, on this whole panel, overriding any size set earlier.
		setPreferredSize(new Dimension(800, 300));
	}

	private void init() {
		layout.setColumns(3);
		layout.setHgap(10);
		layout.setVgap(5);
		this.setLayout(layout);

		bpPane.setLayout(borderLayout1);
		notesPane.setLayout(borderLayout2);
		commentsPane.setLayout(borderLayout3);
		borderLayout3.setVgap(5);
		borderLayout2.setVgap(5);
		borderLayout1.setVgap(5);
		jLabel1.setText(WorkOrderUtil.getString("UWWorkOrderDescriptionPane.Comments"));
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtPrivateNotes.setWrapStyleWord(true);
		txtPrivateNotes.setLineWrap(true);
		jLabel2.setText(WorkOrderUtil.getString("UWWorkOrderDescriptionPane.PrivateNotes"));
		jLabel3.setText(WorkOrderUtil.getString("UWWorkOrderDescriptionPane.BP"));
		add(commentsPane, null);

		commentsPane.add(jLabel1, BorderLayout.NORTH);
		commentsPane.add(jScrollPane1, BorderLayout.CENTER);

		jScrollPane1.getViewport().add(txtComments, null);

		add(notesPane, null);

		notesPane.add(jScrollPane2, BorderLayout.CENTER);
		notesPane.add(jLabel2, BorderLayout.NORTH);
		jScrollPane2.getViewport().add(txtPrivateNotes, null);
		add(bpPane, null);

		jScrollPane3.getViewport().add(table, null);

		bpPane.add(jScrollPane3, BorderLayout.CENTER);
		bpPane.add(btnPane, BorderLayout.SOUTH);
		btnPane.add(btnAdd);
		btnPane.add(btnDelete);
		bpPane.add(jLabel3, BorderLayout.NORTH);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRemove_actionPerformed(e);
			}
		});
		table.setEditable(true);

		// Listens to changes in any row's properties; the table reports client properties with the
		// "CP:" prefix.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.bpId")){
					// A cleared id is ignored, so the row keeps whatever boilerplate it had
					// before.
					if(evt.getNewValue() == null)
						return;
					((Element)evt.getSource()).putClientProperty("bb2.bplate",WOBoilerPlateActionManager.getBPFromID(evt.getNewValue().toString()));
				}
				
			}
		});
		
	}

	void btnAdd_actionPerformed(ActionEvent e) {
		// A new row is keyed by this order's number plus the next item id. For example, existing
		// ids 1 and 3 give 4, and an empty table gives 1.
		OrderBoilerplateVO bpVo = new OrderBoilerplateVO();
		OrderBoilerplatePK bpPk = new OrderBoilerplatePK(vo
				.getDisassembleWorkOrderNumber(), new Byte((byte) getMaxItemId()));
		bpVo.setPk(bpPk);
		table.addElement(bpVo);
	}

	private int getMaxItemId() {
		int result = 0;
		for (Iterator it = table.getAllObject().iterator(); it.hasNext();) {
			OrderBoilerplateVO itemVo = (OrderBoilerplateVO) it.next();
			// Keeps the largest ii seen; the pre-increment on return makes the result one more
			// than the largest.
			result = itemVo.getPk().getIi().intValue() > result ? itemVo.getPk().getIi().intValue() : result;
		}
		return ++result;
	}

	void btnRemove_actionPerformed(ActionEvent e) {
		// Removes only the selected rows from the table; the VO is not updated until beforeLeave
		// copies the rows back.
		table.getDataBox().removeSelectedElements();
	}

	public void afterActive() {

	}

	public boolean beforeFinish() {

		// The pruning works on the VO's set, not the table, and uses the iterator's remove so the
		// set can change while it is walked.
		Set bpSet = vo.getBoilerplates();
		Iterator it = bpSet.iterator();
		boolean isBPEmpty = false;
		while (it.hasNext()) {
			OrderBoilerplateVO bp = (OrderBoilerplateVO) it.next();
			if (ClientUtil.stringIsEmpty(bp.getBpId())) {
				isBPEmpty = true;
				it.remove();
			}
		}
		// The table is cleared and reloaded from the pruned set only when something was dropped,
		// so the display matches the VO.
		if (isBPEmpty) {
			table.getTableModel().clearRawData();
			table.installTableData(bpSet);
		}

		// The finish step is never blocked; empty boilerplates are dropped silently.
		return true;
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
		// trimWindowTextFields runs over this pane before the text areas are read.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// All table rows, including newly added ones, replace the VO's boilerplates; nothing
			// is written when no VO was given.
			vo.setBoilerplates(table.getAllObject());
			vo.setDisassembleWorkOrderComments(txtComments.getText());
			vo.setDisassembleWorkOrderPrivateNotes(txtPrivateNotes.getText());
		}
		return true;
	}
}
