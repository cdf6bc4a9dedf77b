/*
 * Wizard step panel that shows a work order's comments, private notes and boilerplate rows side by
 * side, loading them from the WorkOrderVO given to the constructor. The add button appends a
 * boilerplate row numbered one past the highest item number in the table, and the delete button
 * removes the selected rows. A listener on the table's data box refreshes a row's boilerplate
 * object whenever its boilerplate id is edited. beforeLeave copies the table rows and both texts
 * back into the value object. beforeFinish drops boilerplates with an empty id from the value
 * object's set and reloads the table if any were dropped.
 */
package bb.gui.wo.workorder;

import bb.common.OrderBoilerplatePK;
import bb.common.OrderBoilerplateVO;
import bb.common.WorkOrderVO;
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

public class UWWorkOrderDescriptionPane
	extends JPanel
	implements UpdateStep
{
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
	 * When null, the constructor loads nothing and beforeLeave writes nothing back.
	 */
	WorkOrderVO vo = null;
	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/WorkOrderBP.xml");
	JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	AddButton btnAdd = new AddButton();
	DeleteButton btnDelete = new DeleteButton();
	public UWWorkOrderDescriptionPane(WorkOrderVO vo)
	{
		// init builds the components and wires the listeners first, so the data installed below
		// goes into an already configured table.
		init();
		this.vo = vo;
		if (vo != null)
		{
			table.installTableData(vo.getBoilerplates());
			txtComments.setText(vo.getWorkOrderComments());
			txtPrivateNotes.setText(vo.getWorkOrderPrivateNotes());
		}

		setPreferredSize(new Dimension(800, 300));
		
	}

	private void init()
	{
		// Three equal columns, filled in the order the panes are added below: comments, private
		// notes, then boilerplates.
		layout.setColumns(3);
		layout.setHgap(10);
		layout.setVgap(5);
		setLayout(layout);

		bpPane.setLayout(borderLayout1);
		notesPane.setLayout(borderLayout2);
		commentsPane.setLayout(borderLayout3);

		this.borderLayout3.setVgap(5);
		this.borderLayout2.setVgap(5);
		this.borderLayout1.setVgap(5);

		jLabel1.setText(
			WorkOrderUtil.getString("UWWorkOrderDescriptionPane.Comments"));

		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtPrivateNotes.setWrapStyleWord(true);		
		txtPrivateNotes.setLineWrap(true);
		
		jLabel2.setText(WorkOrderUtil.getString("UWWorkOrderDescriptionPane.PrivateNotes"));
		jLabel3.setText(WorkOrderUtil.getString("UWWorkOrderDescriptionPane.BP"));
		this.add(commentsPane, null);
		commentsPane.add(jLabel1, BorderLayout.NORTH);
		commentsPane.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(txtComments, null);
		this.add(notesPane, null);
		notesPane.add(jScrollPane2, BorderLayout.CENTER);
		notesPane.add(jLabel2, BorderLayout.NORTH);
		jScrollPane2.getViewport().add(txtPrivateNotes, null);
		this.add(bpPane, null);
		jScrollPane3.getViewport().add(table, null);
		bpPane.add(jScrollPane3, BorderLayout.CENTER);
		bpPane.add(btnPane, BorderLayout.SOUTH);
		btnPane.add(btnAdd);
		btnPane.add(btnDelete);
		bpPane.add(jLabel3, BorderLayout.NORTH);
		
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				btnAdd_actionPerformed(e);
			}
		});
		
		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				btnRemove_actionPerformed(e);
			}
		});
		
		table.setEditable(true);
		// Keep the boilerplate object in step with the edited boilerplate id
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt)
			{
				// The property name is matched case-insensitively; a cleared id (null new value)
				// returns early and leaves the row's previous boilerplate object in place.
				if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.bpId"))
				{
					if( evt.getNewValue() == null)
						return;
					((Element)evt.getSource()).putClientProperty("bb2.bplate",WOBoilerPlateActionManager.getBPFromID(evt.getNewValue().toString()));
				}
			}
		});
	}
	
	void btnAdd_actionPerformed(ActionEvent e)
	{
		OrderBoilerplateVO bpVo = new OrderBoilerplateVO();
		// The new row shares the work order number and gets the next item number, e.g. rows with
		// items 1 and 3 give 4. The cast to byte keeps only the low 8 bits, so 128 becomes -128.
		OrderBoilerplatePK bpPk = new OrderBoilerplatePK(vo.getWorkOrderNumber(), new Byte((byte)getMaxItemId()));
		bpVo.setPk(bpPk);
		table.addElement(bpVo);
	}
	
	/**
	 * Scans every table object, casting each to OrderBoilerplateVO, and returns the highest item
	 * number plus one; an empty table yields 1.
	 */
	private int getMaxItemId()
	{
		int result = 0;
		Iterator it = table.getAllObject().iterator();
		while(it.hasNext())
		{
			OrderBoilerplateVO itemVo = (OrderBoilerplateVO)it.next();
			result = itemVo.getPk().getIi().intValue()>result?itemVo.getPk().getIi().intValue():result;
		}
		return result + 1;
	}
	
	void btnRemove_actionPerformed(ActionEvent e)
	{
		// Only selected rows go; with nothing selected the table is unchanged.
		table.getDataBox().removeSelectedElements();
	}
	
	public void afterActive()
	{
	}

	public boolean beforeFinish()
	{
		// Reads the set stored by beforeLeave, and it.remove() deletes entries from that same set,
		// so the value object loses boilerplates whose id is empty.
		Set bpSet = vo.getBoilerplates();
		Iterator it = bpSet.iterator();
		boolean isBPEmpty = false;
		while(it.hasNext())
		{
			OrderBoilerplateVO bp = (OrderBoilerplateVO)it.next();
			if(ClientUtil.stringIsEmpty(bp.getBpId()))			
			{
				isBPEmpty = true;
				it.remove();
			}
		}
		if(isBPEmpty)
		{
			// The table is cleared and refilled from the filtered set so the visible rows match
			// the value object; skipped when nothing was removed.
			table.getTableModel().clearRawData();
			table.installTableData(bpSet);
		}
		return true;
	}

	@Override
	public void doHelp()
	{
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}

	@Override
	public boolean isFinishable()
	{
		return true;
	}

	@Override
	public boolean beforeLeave()
	{
		// Text fields are trimmed before their contents are copied into the value object.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null)
		{
			vo.setBoilerplates(table.getAllObject());
			vo.setWorkOrderComments(txtComments.getText());
			vo.setWorkOrderPrivateNotes(txtPrivateNotes.getText());
		}
		return true;
	}
}
