/*
 * Modal dialog that builds a non-conformance code from two parts. initData loads all codes from
 * NcCodeActionManager and splits them: purely numeric codes, optionally with one decimal part,
 * fill the right list, and all others fill the left list. Selecting in either list copies that
 * code into its read-only field and recomputes the result as left code followed by right code.
 * getTotalCode returns that result unless Cancel was pressed.
 */
package bb.gui.swing;

import bb.common.NonConformanceCodeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.nc.NcCodeActionManager;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.swing.AbstractListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 先选择左侧列表，后选择右侧列表，选择结果为左侧code+右侧code
 */
public class NCCoderChooseDialog extends JDialog {
	private JTextField txtTotal;
	private JTextField txtRight;
	private JTextField txtLeft;
	private JList rightList;
	private JList leftList;
	/**
	 * Built from the layout spec string; only its cancel button gets a listener in this class.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");

	public NCCoderChooseDialog(Window parent) {
		super(parent);
		this.setModal(true);
		this.initAll();
	}
	/**
	 * Function: 初始化所有内容
	 * @return void
	 */
	public void initAll(){
		//add component
		this.setTitle(QualityUtil.getString("NCCoderChooseDialog.ChooseNCCode"));
		this.setSize(500, 400);
		JPanel mainPane = new JPanel();
		mainPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(new BorderLayout());
		this.add(mainPane);
		JPanel choosePane = new JPanel();
		BorderLayout blayout=new BorderLayout();
		choosePane.setLayout(blayout);
		mainPane.add(choosePane);
		JPanel leftChoosePane = new JPanel();
		leftChoosePane.setLayout(new BorderLayout());
		// The left list sits at WEST at its preferred width, and the right list takes the centre
		// and the remaining space.
		choosePane.add(leftChoosePane, BorderLayout.WEST);
		JScrollPane scrollPane = new JScrollPane();
		leftChoosePane.add(scrollPane);
		leftList = new JList();
		txtLeft = new JTextField();
		txtLeft.setEditable(false);
		txtLeft.setColumns(5);
		txtRight = new JTextField();
		txtRight.setEditable(false);
		txtRight.setColumns(5);
		// Both lists share chooseSearch and differ only in which text field they fill.
		leftList.addListSelectionListener(new ListSelectionListener(){

			@Override
			public void valueChanged(ListSelectionEvent e) {
				NCCoderChooseDialog.this.chooseSearch(e.getSource(),txtLeft);
				
			}
			
		});
		scrollPane.setViewportView(leftList);
		JPanel rightChoosePane = new JPanel();
		rightChoosePane.setLayout(new BorderLayout());
		choosePane.add(rightChoosePane);
		JScrollPane rightScrollPane = new JScrollPane();
		rightChoosePane.add(rightScrollPane);
		rightList = new JList();
	    rightList.addListSelectionListener(new ListSelectionListener(){

			@Override
			public void valueChanged(ListSelectionEvent e) {
				NCCoderChooseDialog.this.chooseSearch(e.getSource(),txtRight);
				
			}
	    	
	    });
		rightScrollPane.setViewportView(rightList);
		JPanel resultPane = new JPanel();
		mainPane.add(resultPane, BorderLayout.SOUTH);
		JLabel firstLabel = new JLabel();
		firstLabel.setText(QualityUtil.getString("NCCoderChooseDialog.Head"));
		resultPane.add(firstLabel);
		resultPane.add(txtLeft);
		JLabel secondLabel = new JLabel();
		secondLabel.setText(QualityUtil.getString("NCCoderChooseDialog.Tail"));
		resultPane.add(secondLabel);
		resultPane.add(txtRight);
		JLabel totalLabel = new JLabel();
		totalLabel.setText(QualityUtil.getString("NCCoderChooseDialog.Result"));
		resultPane.add(totalLabel);
		txtTotal = new JTextField();
		txtTotal.setColumns(10);
		resultPane.add(txtTotal);
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getCancelButton().addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// This listener only records closeType=1, which makes getTotalCode return null; it
				// does not dispose the dialog itself.
				closeType= 1;
				
			}
			
		});
		

		
		// Data is loaded only after both lists exist, because initData sets their models.
		this.initData();
		ClientUtil.setupWindow(this);

	}
	/**
	 * 0 means not cancelled and 1 means Cancel was pressed; nothing in this class resets it, so
	 * after one cancel getTotalCode keeps returning null.
	 */
	int closeType =0;
	/**
	 * Function: 选择事件 
	 * @return void
	 * @param source  事件源
	 * @param txt 显示选择结果的文本框
	 */
	protected void chooseSearch(Object source,JTextField txt) {
		JList list =(JList)source;
		Object o=list.getSelectedValue();
		// A null selection, such as a cleared selection, leaves the field unchanged.
		if(o==null){
			return ;
		}
		// The cast holds because both list models contain only NcCodeWrapClass items.
		NcCodeWrapClass nc =(NcCodeWrapClass)o;
		txt.setText(nc.getCode());
		this.setTotalField();
	}
	/**
	 * Function: 设置最终结果
	 * @return void
	 */
	private void setTotalField(){
		txtTotal.setText(this.getleftabdRigthCode());
	}
	/**
	 *  function:
	 * @return 最终结果
	 */
	public String getTotalCode(){
		if(this.closeType==1){
			return null;
		}
		// The result field is editable, so a value typed by hand is returned as it stands.
		return this.txtTotal.getText();
	}
	/**
	 * 
 	 * function: 定义一个包装类，方便覆写toString
	 *
	 */
	class NcCodeWrapClass {
		/**
		 * Three spaces separate the code from its description in the list display.
		 */
		public static final String Emt="   ";
		private NonConformanceCodeVO vo;
		NcCodeWrapClass(NonConformanceCodeVO vo){
			this.vo=vo;
		}
		public String toString(){
			// Example: code "A1" with description "Scratch" displays as "A1   Scratch".
			return vo.getCode()+Emt+ vo.getLocalDescription();
		}
		public String getCode(){
			return vo.getCode();
		}
	}


	/**
	 * Function: 初始化 数据
	 * @return void
	 */
	private void initData() {
		try {
			Collection allToolVo = NcCodeActionManager.getAllNcCode();
			Iterator it = allToolVo.iterator();
			// LinkedHashSet keeps the server's order; the wrapper does not override equals, so two
			// wrappers of equal codes are both kept.
			final LinkedHashSet leftcode=new LinkedHashSet();
			final LinkedHashSet rightcode = new LinkedHashSet();
			while(it.hasNext()){
				NonConformanceCodeVO item = (NonConformanceCodeVO)it.next();			
				// Worked cases: "12" and "3.5" go right; "A1", "1." and "1.2.3" go left.
				if(item.getCode().matches("^[0-9]+(\\.[0-9]+)?$")){
					rightcode.add(new NcCodeWrapClass(item));
				}else{
					leftcode.add(new NcCodeWrapClass(item));
				}
			}
			AbstractListModel leftmodel = new AbstractListModel(){

				@Override
				public int getSize() {
					return leftcode.size();
				}

				@Override
				public Object getElementAt(int i) {
					// Index lookup converts the set to an array on each call, in the set's
					// insertion order.
					return leftcode.toArray()[i];
				}
				
			};
			AbstractListModel rightmodel = new AbstractListModel(){
				@Override
				public int getSize() {
					return rightcode.size();
				}

				@Override
				public Object getElementAt(int i) {
					return rightcode.toArray()[i];
				}
				
			};
			this.leftList.setModel(leftmodel);
			this.rightList.setModel(rightmodel);
		}catch(ServerActionException e) {
			// On a server failure the exception is shown and both lists keep the empty models they
			// were created with.
			ClientUtil.showException(e);
		}
	}
	/**
	 * Function: 左侧和右侧结果求结果
	 * @return String
	 */
	private String getleftabdRigthCode(){
		String left=this.txtLeft.getText();
		String right = this.txtRight.getText();
		// With no right code the result is empty even when a left code is chosen: left "AB" alone
		// gives "", while "AB" plus right "12" gives "AB12".
		if(ClientUtil.stringIsEmpty(right)){
			return "";
		}
		if(null==left){
			left="";
		}
		if(null ==right){
			right="";
		}

		return left+right;
	}
}
