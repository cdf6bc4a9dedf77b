/*
 * A step panel that edits the line items of one expense in an editable table. The constructor
 * builds the layout and loads the expense's items into the table. Add appends a new item numbered
 * one above the current highest, Remove deletes the selected rows, and changing an item's type
 * fills in its account and description. The table is the working copy: beforeLeave trims text
 * fields and writes every table object back onto the expense, and that is the only point where
 * edits reach it.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseItemPK;
import bb.common.ExpenseItemVO;
import bb.common.ExpenseVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.Element;

public class UWExpenseItemPane extends JPanel  implements UpdateStep {
     BorderLayout layout = new BorderLayout();
     JPanel mainPane = new JPanel();
     JTabbedPane tab = new JTabbedPane();
     BorderLayout borderLayout1 = new BorderLayout();
     JPanel tablePane = new JPanel();
     BorderLayout borderLayout2 = new BorderLayout();
     JScrollPane scroll = new JScrollPane();
     /**
      * Columns and editing come from this XML resource; each row holds an ExpenseItemVO user
      * object, as getMaxItemId relies on when it casts them.
      */
     HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/ExpenseItemVO.xml");
     BorderLayout borderLayout3 = new BorderLayout();
     BorderLayout borderLayout4 = new BorderLayout();
	 /**
	  * The expense being edited; the constructor accepts null, and then nothing is loaded and
	  * beforeLeave writes nothing back.
	  */
	 ExpenseVO vo=null;
     JPanel southPane = new JPanel();
     BorderLayout borderLayout6 = new BorderLayout();
     FlowLayout flowLayout1 = new FlowLayout();
     JButton btnAdd = new BB2UIButton();
     JButton btnRemove = new BB2UIButton();
     JPanel operationPane = new JPanel();
     GridLayout gridLayout1 = new GridLayout();

    public UWExpenseItemPane(ExpenseVO vo) {
        try {
            // The layout is built before the expense is stored; an exception anywhere here is only
            // printed, which leaves the pane partly built and vo possibly unset.
            init();
			this.vo=vo;
			if (vo != null){
				 table.installTableData(vo.getExpensesItems());
			}
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {

        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        tablePane.setLayout(borderLayout2);
        layout.setVgap(10);
        southPane.setLayout(borderLayout6);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        btnAdd.setText(AccountingUtil.getString("UWExpenseItemPane.Add"));
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        btnRemove.setText(AccountingUtil.getString("UWExpenseItemPane.Remove"));
        btnRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRemove_actionPerformed(e);
            }
        });
        operationPane.setLayout(flowLayout1);
        borderLayout6.setHgap(5);
        gridLayout1.setColumns(4);
        gridLayout1.setHgap(10);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(tablePane, AccountingUtil.getString("UWExpenseItemPane.Items"));
        tablePane.add(scroll, BorderLayout.CENTER);
        tablePane.add(southPane, BorderLayout.SOUTH);
        scroll.getViewport().add(table, null);
        operationPane.add(btnAdd, null);
        operationPane.add(btnRemove, null);
        southPane.add(operationPane, BorderLayout.WEST);
        table.setEditable(true);
        // When an item's type changes, fill in its account and description from that type
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent evt) {
                // Only the type key starts the lookup, matched ignoring case; the new value's text
                // is the type passed to both lookups, and all other property changes are ignored.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.type")){
                    ((Element) evt.getSource()).putClientProperty("bb2.ga", ExpenseAccountActionManager.getAccountFromType(evt.getNewValue().toString()));
                    ((Element) evt.getSource()).putClientProperty("bb2.description",ExpenseAccountActionManager.getDescriptionFromType(evt.getNewValue().toString()));
                }
            }
        });
        // Sorts the model once at build time on its first column, with the flag passed as false.
        table.getTableModel().sortColumn(0, false);
    }

    void btnAdd_actionPerformed(ActionEvent e) {
    	ExpenseItemVO vo = new ExpenseItemVO();
    	// this.vo is the expense and the local vo is the new item. The key joins the expense's
    	// statement with the next free number, so items 1, 2 and 5 give 6.
    	ExpenseItemPK itempk = new ExpenseItemPK(this.vo.getExpenseStatement(),new Integer(getMaxItemId()));
    	vo.setPk(itempk);
    	// The new item starts with only its key set; the other columns are filled in the table,
    	// where choosing a type fires the listener set up in init.
    	table.addElement(vo);	
    }

    // Next free item number: the highest one in the table plus one
    private int getMaxItemId() {
		// Starts at zero, so an empty table yields 1; each element's number is read from its key
		// and the largest is kept.
		int result = 0;
		for(Iterator it = table.getDataBox().iterator();it.hasNext();) {
			ExpenseItemVO itemVo = (ExpenseItemVO)((Element)it.next()).getUserObject();
			result = (itemVo.getPk().getIi().intValue() > result) ? itemVo.getPk().getIi().intValue() : result;
		}	    	
		return result + 1;
	}

	void btnRemove_actionPerformed(ActionEvent e) {
    	// Removes rows from the data box only; the expense's item list changes when beforeLeave
    	// copies the table back.
    	table.getDataBox().removeSelectedElements();
    }

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// Fills the resource text with the expense's statement.
		return AccountingUtil.getString("UWExpenseItemPane.Expense UpDate Item",vo.getExpenseStatement());
	}

	public String getTitle() {
		return AccountingUtil.getString("UWExpenseItemPane.Expense Item");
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
		// Text fields are trimmed first, so the trimmed values are the ones copied.
		ClientUtil.trimWindowTextFields(this);
		if (vo!= null)
			vo.setExpensesItems(table.getAllObject());
		return true;
	}
}
