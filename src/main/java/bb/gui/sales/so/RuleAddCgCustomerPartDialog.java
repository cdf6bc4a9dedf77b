/*
 * A modal dialog for editing one rule's condition as a grid of rows, each row holding a relation,
 * an attribute, an operator and a value. On open it fetches the rule's saved comments text, splits
 * it into conditions with translateConditionDesc, and turns each condition into a row with
 * getComponentValue. Every structural change (add, delete, reset) reads the current rows back into
 * text through RowComponents.toString and rebuilds the whole grid from that text. On OK it writes
 * two strings to the rule: the plain text as comments, and a version with null checks widened as
 * the rule. The line counter, row heights and the empty-value flag are static fields, so every
 * open instance shares them.
 */
package bb.gui.sales.so;

import bb.common.SGPartRuleVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * <pre>
 * 描述：规则配置对话框
 * </pre>
 */
public class RuleAddCgCustomerPartDialog extends JDialog {

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
	private BorderLayout layout = new BorderLayout();
	
	/**
	 * Grid of condition rows, shown inside the scroll pane; resetConponent empties it and fills it
	 * again.
	 */
	private JPanel editPane = new JPanel();/** 中间Panel **/
	private JPanel centerPane = new JPanel();
	/**
	 * A new layout is created on every rebuild, and addRow resizes it each time it adds a line.
	 */
	private TableLayoutEx layout2;
	

	private String ruleId;
	/**
	 * Comments text loaded from the server when the dialog opens; the reset button rebuilds the
	 * rows from this text.
	 */
	private String conditionComments = "";
	private JScrollPane scroll = new JScrollPane();
	/** 定义初始时tablelayout 的行和列 ***/
	private double[] columns = new double[] { -2.0, -2.0, -2.0, -1.0, -2.0, -2.0 };
	/**
	 * Static heights for the grid's lines, one entry per line including the header, rebuilt by
	 * addRow.
	 */
	private static double[] rows = new double[] { -2.0 };
	/**
	 * Static count of grid lines, header included, so once a build finishes it equals the number
	 * of condition rows plus one; its value before addRow runs is the line index of the new row.
	 */
	private static int row = 1;
	/**
	 * Only one add button exists; each addRow places it again, so it sits on the most recently
	 * added row.
	 */
	private BB2UIButton btnAddRow = new BB2UIButton(IconStore.ADD_ICON);

	/**
	 * Read by RowComponents.toString; getConditionDesc sets it only for the length of one pass.
	 */
	private static boolean valueCanBeEmpity = false;
	private SGPartRuleManagementUI parent = null;
	
	public RuleAddCgCustomerPartDialog(SGPartRuleManagementUI parent) {
		super(AbstractMainUI.getInstance(), true);
		this.parent = parent;
		ruleId = parent.getRuleId();
		SGPartRuleVO ruleVo;
		// A failed lookup is shown to the user, conditionComments stays "", and the dialog still
		// opens with one blank row.
		try {
			ruleVo = SalesServerActionManager.getInstance().getSGPartRuleVOById(ruleId);
			if(ruleVo != null) {
				conditionComments = ruleVo.getComments();
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		// init must run after conditionComments is set, because its first rebuild parses that
		// text.
		init();
		setTitle(SalesUtil.getString("RuleAddCgCustomerPartDialog.2AddCustomerPartCatalogUnderRule"));
		pack();
		ClientUtil.setupWindow((JPanel) getContentPane());
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}
	public static String[] translateConditionDesc(String conditionDesc){
		// With "  ps.x = 'a' AND ps.y = 'b' " the split yields " ", "x = 'a' AND" and "y = 'b' ";
		// the blank first piece is skipped and " ps." is put back on the others.
		String[] descs = conditionDesc.split(" ps.");
		for(int i=0;i<descs.length;i++){
			if(descs[i]==null || "".equals(descs[i].trim()))
				continue;
			descs[i] = " ps." + descs[i];
			// Piece 0 is the text before the first condition, so a keyword can only move starting
			// from piece 2; piece 1 has no previous condition to take one from.
			if(i<2){
				continue;
			}
			if((descs[i-1]==null) || ("".equals(descs[i-1])))
				continue;
			// A trailing OR/AND belongs to the next condition: in the example, piece 2 becomes "
			// AND  ps.y = 'b' " and piece 1 becomes "ps.x = 'a' ".
			if(descs[i-1].trim().toUpperCase().endsWith("OR")){
				descs[i] = " OR " + descs[i];
				descs[i-1] = descs[i-1].trim().substring(0,descs[i-1].trim().length() - 2);
			}else if(descs[i-1].trim().toUpperCase().endsWith("AND")){
				descs[i] = " AND " + descs[i];
				descs[i-1] = descs[i-1].trim().substring(0,descs[i-1].trim().length() - 3);
			}
		}
		return descs;
	}
		/**
		 * 把一段条件拆成【关系符】、【属性】、【比较操作符】和【值】
		 */
		public static String[] getComponentValue(String str){
			// A blank piece yields null, and resetConponent skips it without adding a row.
			if(str==null || "".equals(str.trim()))
				return null;
			String[] values = new String[4];
			if(str.trim().toUpperCase().startsWith("OR")){
				values[0] = "OR";
				str = str.trim().substring(str.indexOf("OR") + 2,str.trim().length()).trim();
			}else if(str.trim().toUpperCase().startsWith("AND")){
				values[0] = "AND";
				str = str.trim().substring(str.indexOf("AND") + 3,str.trim().length()).trim();
			}else{
				values[0] = "";
				str = str.trim();
			}
			// The attribute runs from "ps." up to the first space, e.g. "ps.revision" in
			// "ps.revision like 'A%'".
			values[1] = str.substring(str.indexOf("ps."),str.indexOf(" ")).trim(); //获取【属性】的值
			str = str.replaceFirst(values[1], "").trim();
			
			// With no closing quote the rest is an operator such as "is null", and there is no
			// value.
			if(str.trim().endsWith("'")==false){
				 values[2] = str.trim(); //获取【比较操作符】的值
				 values[3] = "";
			}else{
				 values[2] = str.substring(0,str.indexOf("'")).trim(); //获取【比较操作符】的值
				 // The value lies between the first and last quote, with doubled quotes undone,
				 // reversing the escaping done in RowComponents.toString.
				 str = str.substring(str.indexOf("'") + 1, str.lastIndexOf("'")).replace("''","'");
				 // A like value without a leading % was written for beginwith: "like 'A%'" comes
				 // back as operator "beginwith" and value "A".
				 if(OperatorChar.LIKE.equals(values[2])&&!str.trim().startsWith("%")){
					 values[2]=OperatorChar.BEGINWITH;
				 }
				 if(values[2].endsWith(OperatorChar.LIKE) && str.startsWith("%")){
					 str = str.substring(1);
				 }
				 if((values[2].endsWith(OperatorChar.LIKE) || OperatorChar.BEGINWITH.equals(values[2])) && str.endsWith("%")){
					 str = str.substring(0, str.length() - 1);
				 }
				 values[3] = str.trim();//值
			}
		    return values;
		}
		
	/***
	 * 方法描述 根据数据重新加载控件
	 */
	private void resetConponent(boolean isResetRow) {
		// The current rows are read before row, rows and the grid are reset, because the rows must
		// still exist to be read; empty values are kept, so blank rows survive the rebuild.
		String conditionDesc = getConditionDesc(true,false);
		row = 1;
		rows = new double[] { -2.0 };
		editPane.removeAll();
		editPane.setBorder(ClientUtil.createTitleBorder("", new Insets(2, 10, 2, 10)));
		layout2 = new TableLayoutEx(columns, rows, 5, 5);
		editPane.setLayout(layout2);
		editPane.add(new JLabel(GeneralUtil.getString("BatchAddCgCustomerPartDialog.RelationCharacter")), "0,0");
		editPane.add(new JLabel(GeneralUtil.getString("BatchAddCgCustomerPartDialog.AttributeName")), "1,0");
		editPane.add(new JLabel(GeneralUtil.getString("BatchAddCgCustomerPartDialog.ComparisonOperator")), "2,0");
		editPane.add(new JLabel(GeneralUtil.getString("BatchAddCgCustomerPartDialog.InputValue")), "3,0");
		editPane.add(new JLabel(), "4,0");
		// true restores the text saved on the server, false keeps what the user has entered so
		// far.
		String[] descs = translateConditionDesc(conditionComments);
		if(isResetRow==false){
			descs = translateConditionDesc(conditionDesc);
		}
		for(int i=0;i<descs.length;i++)
		{
			String[] componentValues = getComponentValue(descs[i]);//获取后台值
			if(componentValues != null){
				// Only the first parsed condition takes the first-row layout, which has no
				// relation box, so any relation it carried is dropped.
				if (row==1) {
					addRow(editPane, true, componentValues);
				} else {
					addRow(editPane, false, componentValues);
				}
			}
		}
		// After the loop row is still 1 only if nothing was parsed; a single blank first row is
		// then added.
		while (row <= 1) {
			if (row==1) {
				addRow(editPane, true, null);
			} else {
				addRow(editPane, false, null);
			}
		}

		pack();
		validate();
	}

	private void init() {
		setLayout(layout);
		add(buttonPane, BorderLayout.SOUTH);
		BB2UIButton btnClear = new BB2UIButton(IconStore.RESET_ICON);
		buttonPane.getLeftButtonPane().add(btnClear);
		add(centerPane, BorderLayout.CENTER);
		centerPane.setLayout(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		scroll.getViewport().add(editPane);
		centerPane.add(scroll, BorderLayout.CENTER);

		btnClear.setToolTipText(GeneralUtil.getString("RuleAddCgCustomerPartDialog.Reset"));
		btnAddRow.setToolTipText(GeneralUtil.getString("AddDialog.Add"));

		// add row here
		resetConponent(true);
		

		// Clearing the map before rebuilding from conditionComments discards every row the user
		// edited.
		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				components.clear();
				resetConponent(true);

			}
		});
		btnAddRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// The new blank row is registered in components before the rebuild reads them
				// back, so it stays in the rebuilt grid with default selections, e.g. "OR
				// ps.pk.partNumber = ''".
				addRow(editPane, false, null);
				resetConponent(false);

				validate();
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok_Clike();
			}
		});

		buttonPane.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel_Click();
			}
		});
	}

	/**
	 * Joins the text of rows 1..row in order and stops at the first index with no entry.
	 * valueCanBeEmpity=true keeps rows whose value is empty; isfilter widens the null tests for
	 * the stored rule.
	 */
	private String getConditionDesc(boolean valueCanBeEmpity,boolean isfilter) {

		String conditionDesc = "";
		// The static copy is what RowComponents.toString sees while this loop runs.
		RuleAddCgCustomerPartDialog.valueCanBeEmpity = valueCanBeEmpity;
		for (int i = 1; i <= row; i++) {
			if (components.get(i) == null)
				break;
			if(isfilter){//过滤空值
				// "AND ps.revision is null " becomes " AND  (ps.revision is null OR  ps.revision
				// = '') ". A row ending in "is not null" does not end in "is null", so it falls to
				// the next branch.
				if(components.get(i).toString().trim().endsWith(OperatorChar.ISNULL)){
					String strOriginal = components.get(i).toString();
					String strIsEmptyCond = components.get(i).toString().trim().replace(OperatorChar.ISNULL,"");
					String strStartWith = "";
					if(strIsEmptyCond.trim().toUpperCase().startsWith("AND")){
						strIsEmptyCond = strIsEmptyCond.substring(3);
						strOriginal = strOriginal.trim().substring(3);
						strStartWith = " AND ";
					}else if(strIsEmptyCond.trim().toUpperCase().startsWith("OR")){
						strIsEmptyCond = strIsEmptyCond.substring(2);
						strOriginal = strOriginal.trim().substring(2);
						strStartWith = " OR ";
					}
					strIsEmptyCond = strIsEmptyCond + " = ''";
					conditionDesc += strStartWith+ " (" + strOriginal.trim() + " OR " + strIsEmptyCond + ") ";
				}else if(components.get(i).toString().trim().endsWith(OperatorChar.ISNOTNULL)){
					String strOriginal = components.get(i).toString();
					String strStartWith = "";
					String strIsNotEmpty = components.get(i).toString().trim().replace(OperatorChar.ISNOTNULL,"");
					if(strIsNotEmpty.trim().toUpperCase().startsWith("AND")){
						strStartWith = "AND";
						strOriginal = strOriginal.substring(3);
						strIsNotEmpty = strIsNotEmpty.substring(3);
					}else if(strIsNotEmpty.trim().toUpperCase().startsWith("OR")){
						strStartWith = "OR";
						strOriginal = strOriginal.substring(2);
						strIsNotEmpty = strIsNotEmpty.substring(2);
					}
					strIsNotEmpty = strIsNotEmpty + " <> ''";
					conditionDesc += strStartWith + " (" + strOriginal.trim() + " AND " + strIsNotEmpty + ") ";
				}else{
					conditionDesc += components.get(i);
				}
			}else{
				conditionDesc += components.get(i);
			}
			
		}
		// Reset so that any later toString call falls back to the strict mode.
		RuleAddCgCustomerPartDialog.valueCanBeEmpity = false;
		
		//第一行不许为空时，去掉最前面的AND 或者 OR
		if(valueCanBeEmpity==false){
			if (conditionDesc.toUpperCase().trim().startsWith("AND"))
				conditionDesc = conditionDesc.trim().substring(3);
			else if(conditionDesc.toUpperCase().trim().startsWith("OR"))
				conditionDesc = conditionDesc.trim().substring(2);
			conditionDesc = "  " + conditionDesc + " ";
		}
		
		return conditionDesc;
	}

	/**
	 * Maps each row's grid line (1-based) to its controls, in the same order as the grid.
	 */
	private Map<Integer, RowComponents> components = new HashMap<Integer, RowComponents>();

	private void addRow(final JComponent parent, boolean isFirstRow, String[] initValue) {
		int row1 = RuleAddCgCustomerPartDialog.row;
		row++;

		// The rows array is rebuilt at the new line count, every entry -2.0 like the header line.
		rows = new double[RuleAddCgCustomerPartDialog.row];
		for (int i = 0; i < row; i++)
			rows[i] = -2.0;

		// calculate dynamic size
		int width = 400;
		int height = 150;

		// Size depends on the new count: in a non-English locale row=4 gives
		// 420x(110+30*4)=420x230, and above 7 the height stays fixed and the scroll pane takes the
		// extra rows.
		if ("en_US".equalsIgnoreCase(ClientContext.getLanguageCode())) {
			if (row == 2) {
				width = 590;
				height = 160;
			}
			else if (row <= 7) {
				width = 590;
				height = 120 + 30 * row;
			}
			else if (row > 7){
				width = 590;
				height = 320;
			}
		}else{
			if (row == 2) {
				width = 400;
				height = 160;
			}
			else if (row <= 7) {
				width = 420;
				height = 110 + 30 * row;
			}
			else if (row > 7){
				width = 435;
				height = 310;
			}
		}

		setPreferredSize(new Dimension(width, height));
		// resize tablelayout row
		layout2.setRow(rows);
		RelationCharacterComboBox relationCom = new RelationCharacterComboBox();
		AttributeComboBox attribute = new AttributeComboBox();
		ComparisonOperatorComboBox operate = new ComparisonOperatorComboBox();
		JTextField txtValue = new JTextField(10);
		// Only a full four-part result from getComponentValue prefills the row.
		if(initValue!=null&&initValue.length==4){
			// Any relation other than "OR", including "", selects AND.
			if("OR".equals(initValue[0].trim())){
				relationCom.setSelectedItem("OR");
			}else{
				relationCom.setSelectedItem("AND");
			}
			// These boxes are not editable, so an item that is not in the list leaves the default
			// selection in place.
			attribute.setSelectedItem(initValue[1]);
			operate.setSelectedItem(initValue[2]);
			txtValue.setText(initValue[3]);
		}
		
		
		IndexCancelButton btnCancel = new IndexCancelButton(row1);
		RowComponents com;
		// The first row gets a blank label instead of a relation box and no delete button, and the
		// add button goes in column 4 instead of 5.
		if (isFirstRow) {
			parent.add(new JLabel(), "0," + row1);
			parent.add(attribute, "1," + row1);
			parent.add(operate, "2," + row1);
			parent.add(txtValue, "3," + row1);
			parent.add(btnAddRow, "4," + row1);
			parent.add(new JLabel(), "5," + row1);
			// A fresh JLabel stands in for the relation, so toString gives this row an empty
			// relation.
			com = new RowComponents(new JComponent[] { new JLabel(), attribute, operate, txtValue });
		}
		else {
			parent.add(relationCom, "0," + row1);
			parent.add(attribute, "1," + row1);
			parent.add(operate, "2," + row1);
			parent.add(txtValue, "3," + row1);
			parent.add(btnCancel, "4," + row1);
			parent.add(btnAddRow, "5," + row1);
			com = new RowComponents(new JComponent[] { relationCom, attribute, operate, txtValue });
		}

		// Writing to key row1 replaces any entry a previous build left at that line.
		components.put(row1, com);
		btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
            	// The button's stored line picks the row. Its entry is removed, the later entries
            	// move down, and the grid is rebuilt from what is left.
            	int i = btnCancel.row;
            	layout2.deleteRow(i);
            	removeComponent(i);
            	row = row - 1;
            	resetRowNumber(i);
            	resetConponent(false);
            	
            }

        });
		/** Enter键事件处理 */
		KeyStroke theEnter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// Enter in the value field adds a blank row without the full rebuild that the add button
		// runs.
		ActionMap actionMap = txtValue.getActionMap();
		InputMap inputMap = txtValue.getInputMap(JComponent.WHEN_FOCUSED);
		inputMap.put(theEnter, "KEY_OF_INPUT");
		actionMap.put("KEY_OF_INPUT", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				addRow(editPane, false, null);
				validate();
			}
		});

	}

	
	private void removeComponent(int row) {
		RowComponents com = components.get(row);
		for (JComponent c : com.coms)
			layout2.removeLayoutComponent(c);
		int totalRow = RuleAddCgCustomerPartDialog.row - 1;
		if (totalRow == 2) {
			editPane.add(btnAddRow, "4,1");
		}
		else if (RuleAddCgCustomerPartDialog.row > 2) {
			editPane.add(btnAddRow, "5," + (totalRow - 1));
		}
		layout2.layoutContainer(editPane);
	}

	private void resetRowNumber(int deletedRowNumber) {
		components.remove(deletedRowNumber);
		for (int i = deletedRowNumber + 1; i <= row; i++) {
			RowComponents com = components.get(i);
			com.setRow(i - 1);
			components.remove(i - 1);
			components.put(i - 1, com);
		}
		components.remove(row);
	}

	/**
	 * Delete button that carries the grid line of the row it belongs to.
	 */
	class IndexCancelButton extends BB2UIButton {

		int row;

		public IndexCancelButton(int row) {
			super(IconStore.CANCEL_ICON);
			this.row = row;
		}

		/**
		 * Returns the value it assigns.
		 */
		public int setRow(int row) {
			return this.row = row;
		}

		public String toString() {
			return String.valueOf(row);
		}

	}

	/**
	 * Controls of one row; toString turns them into one condition.
	 */
	class RowComponents {

		int row;
		JComponent[] coms;

		public RowComponents(JComponent[] coms) {
			this.coms = coms;
		}

		/**
		 * Always returns "".
		 */
		public String getDesc() {

			String desc = "";
			return desc;
		}

		/**
		 * Finds each part by control type, so the first row's JLabel leaves relation "". The value
		 * is trimmed and its single quotes are doubled.
		 */
		@Override
		public String toString() {

			String desc = "";
			String relation = "";
			String attribute = "";
			String oper = "";
			String value = "";
			for (JComponent component : coms) {
				if (component instanceof RelationCharacterComboBox) {
					relation = ((RelationCharacterComboBox) component).getSelectedItem().toString();
				}
				else if (component instanceof AttributeComboBox) {
					attribute = ((AttributeComboBox) component).getSelectedItem().toString();
				}
				else if (component instanceof ComparisonOperatorComboBox) {
					oper = ((ComparisonOperatorComboBox) component).getSelectedItem().toString();
				}
				else if (component instanceof JTextField) {
					value = ((JTextField) component).getText().trim().replace("'", "''");
				}
			}
			if (relation != null) {
				desc += relation;
			}
			// Strict mode needs a non-empty value unless the operator ends in "null"; otherwise
			// the whole row, relation included, becomes " ". E.g. "AND", "ps.description", "not
			// like", "ab'c" gives "AND ps.description not like '%ab''c%' ".
			if(valueCanBeEmpity ==false){
				if (attribute != null && !"".equals(attribute) && oper != null && !"".equals(oper) && value != null
						&& ("".equals(value)==false || oper.endsWith("null"))) {
					if("beginwith".equals(oper)){
						desc += " " + attribute + " like '" + value + "%' ";
					}else if(oper.endsWith("like")){
						desc += " " + attribute + " " + oper + " '%" + value + "%' ";
					}else if(oper.endsWith("null")){
						desc += " " + attribute + " " + oper + " ";
					}else{
						desc += " " + attribute + " " + oper + " '" + value + "' ";
					}
				}else{
					desc = " ";
				}
			}else{
				// Lenient mode also writes an empty value, e.g. " ps.revision = '' ", so a blank
				// row survives a rebuild.
				if (attribute != null && !"".equals(attribute) && oper != null && !"".equals(oper) && value != null) {
					if("beginwith".equals(oper)){
						desc += " " + attribute + " like '" + value + "%' ";
					}else if(oper.endsWith("like")){
						desc += " " + attribute + " " + oper + " '%" + value + "%' ";
					}else if(oper.endsWith("null")){
						desc += " " + attribute + " " + oper + " ";
					}else{
						desc += " " + attribute + " " + oper + " '" + value + "' ";
					}
				}else{
					desc = " ";
				}
			}
			
			
			return desc;
		}

		public void setRow(int row) {
			this.row = row;
		}
	}

	private void ok_Clike() {
		try {
			// The rule gets the widened null checks, while comments keep the form
			// getComponentValue can parse back.
			String conditionDes = getConditionDesc(false,true);
			String conditionComment = getConditionDesc(false,false);
			// The rule is fetched again so the update is applied to its current server copy; if it
			// is gone, a message is shown and the dialog stays open.
			SGPartRuleVO vo = SalesServerActionManager.getInstance().getSGPartRuleVOById(ruleId);
			if(vo==null)
			{
				ClientUtil.showMessage(this,SalesUtil.getString("RuleAddCgCustomerPartDialog.RuleDoesnotExists", ruleId));
				return;
			}
			vo.setPartFrom("INVENTORY");
			vo.setComments(conditionComment);
			vo.setRule(conditionDes);
			SalesServerActionManager.getInstance().updateSGPartRule(vo);
			translateConditionDesc("");
			// The parent is refreshed and the dialog closed only after the update succeeds; a
			// ServerActionException is shown and the dialog stays open.
			parent.refresh();
			dispose();
		}
		catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		
	}

	private void cancel_Click() {
		dispose();
	}

	
	/**
	 * Items stay "OR"/"AND"; only the shown text is looked up, under the upper-cased item.
	 */
	private class RelationCharacterComboBox extends JComboBox {

		public RelationCharacterComboBox() {
			super(new String[] { "OR", "AND" });
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if (value instanceof String) {
						String type = (String) value;
						type = SalesUtil.getString("BatchAddCgCustomerPartDialog." + type.toUpperCase().trim());
						setText(type);
					}
					return this;
				}
			});
		}
	}
	/**
	 * The shown text is looked up by the attribute without "ps." and "pk.", e.g.
	 * "ps.pk.partNumber" gives "partNumber".
	 */
	private class AttributeComboBox extends JComboBox {

		public AttributeComboBox() {
			super(getAttributes());
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if (value instanceof String) {
						String type = (String) value;
						type = SalesUtil.getString("BatchAddCgCustomerPartDialog." + type.replace("ps.","").replace("pk.","").trim());
						setText(type);
					}
					return this;
				}
			});
		}
	}
	
	/**
	 * The first entry is the default attribute for a new row; getComponentValue's attribute must
	 * match one of these for a loaded row to keep it.
	 */
	public String[] getAttributes()
	{
		String[] str = {"ps.pk.partNumber","ps.pk.partType",
				"ps.commodityCode","ps.productCode","ps.revision",
				"ps.shippingWeight","ps.shippingWeightUnit","ps.partUnit","ps.description"
				};
		return str;
	}
	
	/**
	 * RowComponents.toString and getComponentValue match these operator strings, and some by the
	 * literal words "beginwith", "like" and "null".
	 */
	public static class OperatorChar
	{
		public static String EQUAL = "=";
		public static String NOTEQUAL = "<>";
		public static String GREATER = ">";
		public static String GREATEROREQUAL = ">=";
		public static String LESS = "<";
		public static String LESSOREQUAL = "<=";
		public static String ISNULL = "is null";
		public static String ISNOTNULL = "is not null";
		public static String BEGINWITH = "beginwith";
		public static String LIKE = "like";
		public static String NOTLIKE = "not like";
	}
	
	private  class ComparisonOperatorComboBox extends JComboBox {

		public ComparisonOperatorComboBox() {
			super(new String[] { RuleAddCgCustomerPartDialog.OperatorChar.EQUAL, RuleAddCgCustomerPartDialog.OperatorChar.NOTEQUAL, 
					RuleAddCgCustomerPartDialog.OperatorChar.GREATER, RuleAddCgCustomerPartDialog.OperatorChar.GREATEROREQUAL,
					RuleAddCgCustomerPartDialog.OperatorChar.LESS, RuleAddCgCustomerPartDialog.OperatorChar.LESSOREQUAL,
					RuleAddCgCustomerPartDialog.OperatorChar.ISNULL, RuleAddCgCustomerPartDialog.OperatorChar.ISNOTNULL,
					RuleAddCgCustomerPartDialog.OperatorChar.BEGINWITH, RuleAddCgCustomerPartDialog.OperatorChar.LIKE, RuleAddCgCustomerPartDialog.OperatorChar.NOTLIKE});
			setRenderer(new DefaultListCellRenderer() {
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if (value instanceof String) {
						String type = (String) value;
						// Symbol operators are shown as they are; word operators are looked up
						// with spaces removed and upper-cased, e.g. "is not null" gives
						// "ISNOTNULL".
						if(operatorIsNeedTranslate(type)){
							type = SalesUtil.getString("BatchAddCgCustomerPartDialog." + type.replace(" ","").toUpperCase().trim());
						}
						setText(type);
					}
					return this;
				}
			});
		}
	}
	
	/**
	 * false only for the six comparison symbols; every other value, null included, gives true.
	 */
	public static boolean operatorIsNeedTranslate(String str){
		if(RuleAddCgCustomerPartDialog.OperatorChar.EQUAL.equals(str))
			return false;
		if(RuleAddCgCustomerPartDialog.OperatorChar.NOTEQUAL.equals(str))
			return false;
		if(RuleAddCgCustomerPartDialog.OperatorChar.GREATER.equals(str))
			return false;
		if(RuleAddCgCustomerPartDialog.OperatorChar.GREATEROREQUAL.equals(str))
			return false;
		if(RuleAddCgCustomerPartDialog.OperatorChar.LESS.equals(str))
			return false;
		if(RuleAddCgCustomerPartDialog.OperatorChar.LESSOREQUAL.equals(str))
			return false;
		return true;
	}
}
