/*
 * Abstract dialog base for showing the results of a batch general ledger operation. init builds a
 * titled info pane whose last layout row holds a read-only, line-wrapping text area, with an OK
 * button at the bottom right. Subclasses add their own labels to infoPane's other rows and put
 * getDetailInfo's text into txtInfo. The constructor runs init, pack and then a fixed 350x350
 * size, so a subclass fills its content after this frame is built.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.OKButton;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public abstract class  BatchOperateGLUI extends JDialog
{
			
	/**
	 * Package-visible so subclasses can add labels into the layout rows that init leaves free.
	 */
	JPanel infoPane = new JPanel();
	private JPanel buttonPane = new JPanel();
	
	private JPanel mainPane = new JPanel();
		
	private OKButton btnOk = new OKButton();
	
	JTextArea txtInfo = new JTextArea();

	private JButton btnMoreDetail = new JButton(IconStore.DOWN_ARROW_16);
	
	/**
	 * Six rows: rows 0 to 4 are free for subclass content, and row 5 takes the text area added in
	 * init.
	 */
	private TableLayoutEx mainPaneLayout = new TableLayoutEx(new double[] { -1, -2 },
			new double[] { -2, -2, -2, -2, -2, -2}, 5, 5);
	
	
	public BatchOperateGLUI()
	{
		// init runs inside this constructor, before a subclass's field initializers and
		// constructor body. An override of init must therefore not depend on subclass state.
		init();
		pack();
	
		// This fixed size replaces whatever size pack computed, and resizing is then turned off.
		setSize(350, 350);
		setResizable(false);
		ClientUtil.setupWindow(this);
	}
	
	public void init()
	{
		this.setLayout(new BorderLayout());
		this.setIconImage(IconStore.BB2_FRAME_ICON);
		
		btnMoreDetail.setBorderPainted(false);
	
		txtInfo.setRows(7);
		
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
		mainPane.setLayout(new BorderLayout());

		infoPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(
				"BatchOperateGLUI.info"), new Insets(3, 10, 10, 10)));

		buttonPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 0));
		buttonPane.setLayout(new BorderLayout());
		
		infoPane.setLayout(mainPaneLayout);
		JScrollPane info = new JScrollPane(txtInfo);
		txtInfo.setEditable(false);
		txtInfo.setText("");
		txtInfo.setLineWrap(true);
		
		infoPane.add(info, "0,5");

		buttonPane.add(btnOk, BorderLayout.EAST);

		
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(infoPane, BorderLayout.CENTER);		
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		
	}

	public abstract String getDetailInfo();
}
