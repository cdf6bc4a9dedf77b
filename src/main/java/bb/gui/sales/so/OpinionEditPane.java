/*
 * Shows a sales order's opinion text read-only, with a button that opens a modal EditDialog
 * holding the current text and an empty field for a new entry. On OK, the new entry is wrapped
 * into 110-character lines and appended below the old text with a signature line giving
 * department, name, user and local time. The order is then saved to the server. The order is
 * reloaded into the enclosing SalesOrderUI when there is one. setVO must be called before a save,
 * because the dialog writes into pane.vo.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OpinionEditPane extends JPanel {

	private JTextArea txtOpinions = new JTextArea();

	JPanel editDialogPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	private BrowserButton btnAdd = new BrowserButton(IconStore.ADD_ICON);
	SalesOrderVO vo;
	public OpinionEditPane(){
		init();
	}

	public void init(){
		setLayout(new BorderLayout(2, 2));
		txtOpinions.setRequestFocusEnabled(true);
		// The text can be changed only through the dialog, so every edit goes through the
		// append-and-save path.
		txtOpinions.setEditable(false);
		txtOpinions.setLineWrap(true);// 实现自动换行的功能
		(txtOpinions).setRows(3);

		editDialogPane.add(btnAdd);
		btnAdd.setText(SalesUtil.getString("OpinionEditPane.EditOpinion"));

		add(new JScrollPane(txtOpinions), BorderLayout.CENTER);
		add(editDialogPane, BorderLayout.SOUTH);

		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				new EditDialog(OpinionEditPane.this).setVisible(true);
			}
		});
	}
	public void setVO(SalesOrderVO vo){
		this.vo = vo;
	}

	public String getOpinions(){
		return txtOpinions.getText();
	}
	
	public void setOpinions(String opinions){
		String text = "";
		// Both null and the literal "NULL", in any case, are shown as empty text.
		if(opinions!=null&&!"NULL".equalsIgnoreCase(opinions)){
			text = opinions;
		}
		txtOpinions.setText(text);
	}
	
	public class EditDialog extends JDialog {
		OpinionEditPane pane;
		JLabel lbOldOpinion = new JLabel(SalesUtil.getString("OpinionEditPane.OldOpinion"));
		JTextArea txtOldOpinion = new JTextArea();
		JLabel lbNewOpinion = new JLabel(SalesUtil.getString("OpinionEditPane.NewOpinion"));
		JTextArea txtNewOpinion = new JTextArea();
		JPanel mainPane = new JPanel(new BorderLayout());
		ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");
		public EditDialog(OpinionEditPane pane){
			super(ClientUtil.getWindowForComponent(pane), SalesUtil.getString("OpinionEditPane.EditOpinion"));
			setModal(true);
			this.pane = pane;
			init();
			setPreferredSize(new Dimension(800,550));
			pack();
			ClientUtil.setupWindow(this);
		}
		void init(){
			txtOldOpinion.setRows(12);
			txtNewOpinion.setRows(12);
			txtNewOpinion.setColumns(20);
			txtNewOpinion.setLineWrap(true);
			txtNewOpinion.setWrapStyleWord(true);
			txtOldOpinion.setText(pane.getOpinions());
			txtOldOpinion.setEditable(false);
			mainPane.setLayout(new TableLayout());
			mainPane.add(lbOldOpinion);
			mainPane.add(new JScrollPane(txtOldOpinion));
			mainPane.add(lbNewOpinion);
			mainPane.add(new JScrollPane(txtNewOpinion));
			mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

			add(mainPane, BorderLayout.CENTER);
			add(buttonPane, BorderLayout.SOUTH);
			
			buttonPane.getOkButton().addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					String opinions = txtOldOpinion.getText()==null?"":txtOldOpinion.getText().trim();
					String newOpinions = txtNewOpinion.getText().trim();
					// A blank or whitespace-only entry does nothing, and the dialog stays open.
					if("".equals(newOpinions)) {
						return;
					}
					// The blank-line separator is added only when there is earlier text, so a
					// first entry starts at the top.
					if(!"".equals(opinions)){
						opinions += "\n\n";
					}
					String departmentAndName = SalesOrderActionManager.findDepartmentAndTrueName();
					String comments = getComment(newOpinions);
					opinions += comments +"\n";
					opinions += "                   ---> "+departmentAndName+"<"+ClientContext.getUserName()+"> at "+ClientUtil.getTimeLocalString(new Date(), false);
					// If the user answers No, nothing is saved and the dialog stays open, since
					// the OK button does not close it.
					int option = CommonUI.showWarningConfirm(EditDialog.this,SalesUtil.getString("OpinionEditPane.Suretosave"),JOptionPane.YES_NO_OPTION);
	                if (option == JOptionPane.YES_OPTION) {
	                	// The pane and the VO are updated before the server call. If the update
	                	// throws, both are put back to the old opinion, so the display matches
	                	// what was stored.
	                	pane.setOpinions(opinions);
						SalesOrderVO soVo = pane.vo;
						String oldOpinion = soVo.getOpinion();
						soVo.setOpinion(opinions);
						try {
							String soNumber = SalesServerActionManager.getInstance().updateSalesOrder(soVo);
							ClientUI ui = ClientUtil.getClientUIForComponent(pane);
							if(ui instanceof SalesOrderUI) {
								SalesOrderUI soUI = (SalesOrderUI)ui;
								// The order is re-read by the number the update returned, so the
								// UI shows the server's copy, and the opinion tab is selected.
								SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
								soUI.setVO(vo);
								soUI.generalPane.lowerPane.tab.setSelectedComponent(soUI.generalPane.lowerPane.opinionPane);
								}
							// The dialog closes only after a successful save.
							dispose();
						} catch (ServerActionException ex) {
							soVo.setOpinion(oldOpinion);
							pane.setOpinions(oldOpinion);
							CommonUI.showException(pane,ex);
						}
	                }
				}
			});
			WindowUtil.setRequestFocus(txtNewOpinion);
		}
		
		/**
		 * Recursively splits the text into 110-character pieces joined by newlines; for example,
		 * 250 characters give lines of 110, 110 and 30. Breaks can fall inside a word, and
		 * existing newlines count as characters.
		 */
		public String getComment(String comment) {
            int len = comment.length();
            String comments = "";
            int big = 110;
            if (len > big) {
                String commentBefore = comment.substring(0, big);
                String commentAfter = comment.substring(big);
                comments = commentBefore + "\n" + getComment(commentAfter);
                return comments;
            } else {
                return comment;
            }
        }
		
	}
}
