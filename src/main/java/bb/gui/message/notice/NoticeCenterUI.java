/*
 * Window that stacks a notice list area above a notice content pane in a vertical split. The top
 * starts as an empty panel, and the split and that panel are exposed through getters. The
 * NoticeTreePane, built with this window, supplies the nodes that refreshAllNotices reloads.
 */
package bb.gui.message.notice;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.message.MessageUtil;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Notice Center用来显示消息列表和消息内容.
 * 
 */
public class NoticeCenterUI extends ClientUI {

	private NoticeTreePane treePane = new NoticeTreePane(this);
	private JPanel blankComponent = new JPanel();
	private NoticeCenterUIContentPane contentPane = new NoticeCenterUIContentPane();
	/**
	 * Both halves are fixed when the fields are created: the blank panel on top, the content pane
	 * below.
	 */
	private JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, blankComponent, contentPane);

	public NoticeCenterUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(MessageUtil.getString("NoticeCenterUI.Title"));
		split.setContinuousLayout(true);
		// A proportional divider position has no effect until the split pane is shown, so it is
		// posted to run later.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				split.setDividerLocation(0.5);
			}
		});
		add(split, BorderLayout.CENTER);
		split.setBorder(null);
	}
	
	/**
	 * Reloads every NoticeTreeNode in the tree's data box and skips any other element.
	 */
	public void refreshAllNotices() {
		Iterator it = treePane.getTree().getDataBox().iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof NoticeTreeNode) {
				NoticeTreeNode node = (NoticeTreeNode) o;
				node.refreshNotices();
			}
		}
	}
	
	public NoticeCenterUIContentPane getNoticeContentPane() {
		return contentPane;
	}
	
	public JSplitPane getSplitPane() {
		return split;
	}
	
	public JComponent getBlankComponent() {
		return blankComponent;
	}
	
	public NoticeTreePane getTreePane() {
		return treePane;
	}
}
