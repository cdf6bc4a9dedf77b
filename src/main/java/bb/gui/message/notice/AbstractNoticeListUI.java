/*
 * Shows a table of notices inside a NoticeCenterUI and tracks which notice is selected. Selecting
 * exactly one row sends it through readNotice, which fills the center's content pane and can mark
 * the notice read on the server. A double click also opens that notice in its own window. The
 * nested DealWithOldDialog walks a list of old message ids on a worker thread and shows progress.
 * Adding and deleting go through NoticeActionManager.
 */
package bb.gui.message.notice;

import bb.common.MessageVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.main.MainUIActionManager;
import bb.gui.main.NoticeCheckTask;
import bb.gui.main.SystemFinalizer;
import bb.gui.message.MessageUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import twaver.table.TTable;
import twaver.table.TTableAdapter;

/**
 * UI用来显示Notice的列表.
 * 
 */
public abstract class AbstractNoticeListUI extends AbstractListUI {
	
	private NoticeCenterUI parent = null;
	/**
	 * The notice last passed to readNotice, so that selecting or double-clicking the same row
	 * again does not reread it.
	 */
	private MessageVO vo = null;
	
	/**
	 * 是否提供高亮未读消息的功能
	 */
	private boolean highlightUnread = false;
	
	/**
	 * 是否阅读后自动标成已读. 
	 */
	private boolean autoReadOnClick = false;
    
	
	public AbstractNoticeListUI(NoticeCenterUI parent, boolean highlightUnread, boolean autoReadOnClick) {
    	this.parent = parent;
    	this.highlightUnread = highlightUnread;
    	this.autoReadOnClick = autoReadOnClick;
		setMinimumSize(new Dimension(1,1));
	
		getOperationPane().getEditButton().setVisible(false);
		getOperationPane().getSearchPane().setVisible(false);
		getOperationPane().getAddButton().setText("");
		getOperationPane().getAddButton().setToolTipText(MessageUtil.getString("AbstractNoticeListUI.AddButtonTooltip"));
		getOperationPane().getDeleteButton().setText("");
		getOperationPane().getRefreshButton().setText("");
		getOperationPane().getPrintButton().setText("");
		getOperationPane().getDeleteButton().setVisible(true);
		getOperationPane().getPrintButton().setVisible(false);
		getOperationPane().getAddButton().setIcon(IconStore.ADD_NOTICE_ICON);
		setBorder(null);
		// Runs the refresh action straight away, before the row count below decides whether delete
		// starts enabled.
		getOperationPane().getRefreshButton().doClick();
		getMainPane().setBorder(null);
		
		TTable table = getTable();
		if(table.getRowCount() == 0 ){
			getOperationPane().getDeleteButton().setEnabled(false);
		}else{
			getOperationPane().getDeleteButton().setEnabled(true);
		}
		
		table.addTableListener(new TTableAdapter () {
			public void rowSelectionChanged(List selectedRows, boolean isSelectionAdjusting) {
				if (selectedRows.size() == 1) {
					Vector rowData = (Vector) selectedRows.get(0);
					// Each row vector carries its MessageVO as the last element.
					MessageVO selectedVO = (MessageVO) rowData.lastElement();
					if (selectedVO != vo) {
						readNotice(selectedVO);  
						vo = selectedVO;
					}
				} else {
					// A cleared selection or a multi-row selection empties the content pane and
					// forgets the current notice.
					getNoticeCenterUI().getNoticeContentPane().setMessage(null, AbstractNoticeListUI.this);
					vo = null;
				}
			}
			
			public void rowClicked(int clickCount, Vector rowData, int columnIndex) {
				// Only double clicks open a separate window. Single clicks are handled by the
				// selection change above.
				if (clickCount != 2) {
					return;
				}
				MessageVO selectedVO = (MessageVO) rowData.lastElement();
				
				if (selectedVO != vo) {
					readNotice(selectedVO);
					vo = selectedVO;
				} 
				
				final JFrame dlg = new JFrame();
				dlg.setLayout(new BorderLayout());
				NoticeCenterUIContentPane pane = new NoticeCenterUIContentPane(true);
				pane.setMessage(vo, AbstractNoticeListUI.this);
				dlg.add(pane);
				dlg.setSize(900, 600);
				dlg.setIconImage(AbstractMainUI.getInstance().getIconImage());
				dlg.setTitle(selectedVO.getSubject());
				// Holds the frame only weakly, so the shutdown cleanup can dispose a frame that is
				// still open without keeping a closed one in memory.
				final WeakReference<JFrame> dlgRef = new WeakReference<JFrame>(dlg);
				MainUIActionManager.addSysteFinalizer(new SystemFinalizer() {
					public void cleanup() {
						JFrame frame = dlgRef.get();
						if (frame != null) {
							frame.dispose();
						}
					}
				});
				ClientUtil.setupWindow(dlg);
				dlg.setResizable(true);
				dlg.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				dlg.setVisible(true);
			}
		});
		
		// Stores the flag on the table as a client property, where code holding the table can look
		// it up.
		table.putClientProperty("highlightUnread", this.highlightUnread);
	}
	
	/**
	 * Does nothing here.
	 */
	public void dealWithOldMessage() throws ServerActionException {
	}
	
	/**
	 * One modal dialog is reused. getInstance builds it on first call and afterwards resets the id
	 * list, the count, the label and the progress bar for the new batch.
	 */
	public static class DealWithOldDialog extends JDialog {
		JLabel lbNote = new JLabel();
		JProgressBar bar = new JProgressBar();
		ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
		JPanel mainPane = new JPanel(new BorderLayout());
		JPanel centerPane = new JPanel(new FlowLayout());
		int oldMessgeCount = 0;
		List oldIds = null;
		private static DealWithOldDialog instance = null;
		
		private DealWithOldDialog(JComponent parent , int oldMessageCount , List oldIds) {
			super(ClientUtil.getWindowForComponent(parent));
			setModal(true);
			init();
			this.oldMessgeCount = oldMessageCount;
			this.oldIds = oldIds;
			lbNote.setText(MessageUtil.getString("DealWithOldDialog.Note", oldMessageCount + ""));
		}
		
		/**
		 * On the first call only, the bar gets a minimum of 0 and painted text. Later calls reuse
		 * the same parent window.
		 */
		public synchronized static DealWithOldDialog getInstance(JComponent parent , int oldMessageCount , List oldIds) {
			if (instance == null) {
				instance = new DealWithOldDialog(parent , oldMessageCount , oldIds);
				instance.bar.setMinimum(0);
				instance.bar.setMaximum(oldMessageCount);
				instance.bar.setStringPainted(true);
			} else {
				instance.oldMessgeCount = oldMessageCount;
				instance.oldIds = oldIds;
				instance.bar.setMaximum(oldMessageCount);
				instance.bar.setString("");
				instance.bar.setValue(0);
				instance.lbNote.setText(MessageUtil.getString("DealWithOldDialog.Note", oldMessageCount+""));
			}
			return instance;
		}
		
		private void init() {
			setLayout(new BorderLayout());
			add(mainPane);
			add(buttonPane, BorderLayout.SOUTH);
			mainPane.setLayout(new VerticalLayout(5));
			mainPane.add(lbNote);
			mainPane.add(bar);
			mainPane.setBorder(ClientUtil.createEmptyBorder());
			buttonPane.getOkButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Server calls run off the event thread. Each progress update is posted back
					// with invokeLater.
					Thread t = new Thread() {
						public void run() {
							try {
								int i = 0;
								for (Object id : oldIds) {
									// A copy of the counter for the posted update. For three ids
									// the bar shows 1, 2 and 3 out of a maximum of 3.
									int current = i;
									SwingUtilities.invokeLater(new Runnable() {
										public void run() {
											bar.setString(MessageUtil.getString("DealWithOldDialog.Dealwithmessage", id+""));
											bar.setValue(current + 1);
										}
									});
									// Each id must have a numeric string form. Otherwise
									// Long.valueOf throws, the catch below reports the error and
									// the loop stops.
									CompanySettingServerActionManager.getInstance().dealOldMessage(Long.valueOf(id.toString()));
									i ++;
								}
								
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										CommonUI.showMessage(DealWithOldDialog.this, MessageUtil.getString("DealWithOldDialog.Finished"));
										dispose();
									}
								});
							} catch (Exception e) {
								// After an error the dialog is not disposed and stays open.
								ClientUtil.showException(e);
							}
						}
					};
					t.start();
				}
			});
			setSize(500, 200);
			setTitle(MessageUtil.getString("DealWithOldDialog.DealWithOldMessage"));
			ClientUtil.setupWindow(this);
		}
	}
	
	/**
	 * 显示Notice, 需要时标记为已读.
	 */
	private void readNotice(MessageVO vo) {
		// Always shows the notice, even when it is not marked read.
		getNoticeCenterUI().getNoticeContentPane().setMessage(vo, this);
		if (autoReadOnClick) {
			// A notice counts as read per user, so the check and the local update both use the
			// current user name.
			if (vo != null && !vo.isRead(ClientContext.getUserName())) {
				try {
					CompanySettingServerActionManager.getInstance().readMessage(vo.getId());
					// The shared unread counter never goes below zero.
					if (NoticeCheckTask.NoticeNotePane.lastUnRendCount > 0) {
						NoticeCheckTask.NoticeNotePane.lastUnRendCount --;
					}
					// The local copy and the tree are updated only after the server call succeeds.
					// On failure the error is shown and the notice stays unread.
					vo.read(ClientContext.getUserName());
					parent.getTreePane().messageRead();
				} catch (ServerActionException ex) {
					ClientUtil.showException(this, ex);
				}
			}
		}
	}
	
	public NoticeCenterUI getNoticeCenterUI() {
		return parent;
	}
	
	@Override
	protected AbstractActionManager createActionManager() {
		return new NoticeActionManager(this);
	}

	@Override
	public String getHeaderTitle() {
		return "";
	}

	@Override
	protected Class getVOClass() {
		return MessageVO.class;
	}
}
