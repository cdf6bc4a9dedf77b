/*
 * Shows a record's comments, private note and optional BP data as tabs of one panel, and removes
 * each tab whose content turns out empty. The constructors build the tabs through init. They
 * either create the HyperElementTable at once or defer it until setBP(Collection) receives data.
 * Callers fill the pane through setComments, setPrivateNote and one of the setBP methods; each may
 * shrink the tab set and reset the preferred size, so the last such call decides the size.
 * addCommentNotePane can then move the remaining tabs into another tabbed pane.
 */
package bb.gui.swing;

import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import twaver.ElementAttribute;

public class CommentNotePane extends JPanel {
	private JTextArea txtComments = new JTextArea();

	HyperElementTable table = null;

	private JTextArea txtPrivateNote = new JTextArea();

	JPanel commentsPane = new JPanel();

	JPanel privateNotePane = new JPanel();

	BorderLayout commentsPaneLayout = new BorderLayout();

	BorderLayout privateNotePaneLayout = new BorderLayout();

	JPanel bpPane = new JPanel();

	BorderLayout bpPaneLayout = new BorderLayout();

	private JTabbedPane tab = new JTabbedPane();

	BorderLayout layout = new BorderLayout();

	JScrollPane commentsStroll = new JScrollPane();

	JScrollPane privateNoteScroll = new JScrollPane();

	JScrollPane bpScroll = new JScrollPane();
	
	/**
	 * When true, table stays null until setBP(Collection) receives a non-empty collection, and it
	 * is then built from confName or, failing that, from att.
	 */
	boolean initTableLater = false;
	
	/**
	 * Resource name appended to "/bb/gui/conf/resource/" to configure the table; constructors that
	 * take an attribute list leave it as "", which is how setBP(Collection) picks the attribute
	 * path instead.
	 */
	String confName = "";
	
	/**
	 * Last collection passed to setBP(Collection); isBPEmpty reads it, so a pane filled only
	 * through setBP(String) reports its BP as empty.
	 */
	Collection bp = null;
	
	ArrayList<ElementAttribute> att = null; 

	public CommentNotePane() {
		init(true);
	}
	
	public CommentNotePane(String confName) {
		this(confName, false);
	}

	public CommentNotePane(String confName, boolean initTableLater) {
		this.confName = confName;
		this.initTableLater = initTableLater;
		if (!initTableLater) {
			table = new HyperElementTable("/bb/gui/conf/resource/" + confName);
		}
		init(true, initTableLater);
	}

	/**
	 * Columns come from the given attributes, registered for BB2Node; with initTableLater the list
	 * is only kept here and used later by setBP(Collection).
	 */
	public CommentNotePane(ArrayList<ElementAttribute> att, boolean initTableLater) {
		this.initTableLater = initTableLater;
		this.att = att;
		if (!initTableLater) {
			table = new HyperElementTable();
			table.registerElementClassAttributes(BB2Node.class, att);
			table.initExtendColumn();
		}
		init(true, initTableLater);
	}

	public CommentNotePane(boolean withBP) {
		init(withBP);
	}

	private void init(boolean withBP) {
		init(withBP, false);
	}

	/**
	 * Tabs are added in the order comments, private note, BP, and both text areas are read-only,
	 * wrap lines and ask for three rows. With withBP false no BP tab exists at all, and with a
	 * deferred table the BP scroll pane starts out empty.
	 */
	private void init(boolean withBP, boolean initTableLater) {
		this.setLayout(layout);
		commentsPane.setLayout(commentsPaneLayout);
		privateNotePane.setLayout(privateNotePaneLayout);

		txtComments.setRequestFocusEnabled(true);
		txtComments.setEditable(false);
		txtComments.setLineWrap(true);
		txtComments.setRows(3);

		txtPrivateNote.setEditable(false);
		txtPrivateNote.setLineWrap(true);
		txtPrivateNote.setRows(3);

		tab.setBorder(null);
		this.add(tab, BorderLayout.CENTER);
		tab.add(commentsPane, BB2Translator.getString("CommentNotePane.Comments"));
		tab.add(privateNotePane, BB2Translator.getString("CommentNotePane.PrivateNote"));

		privateNotePane.add(privateNoteScroll, BorderLayout.CENTER);
		privateNoteScroll.getViewport().add(txtPrivateNote, null);

		commentsPane.add(commentsStroll, BorderLayout.CENTER);
		commentsStroll.getViewport().add(txtComments, null);

		if (withBP) {
			bpPane.setLayout(bpPaneLayout);
			tab.add(bpPane, BB2Translator.getString("CommentNotePane.BP"));
			bpPane.add(bpScroll, BorderLayout.CENTER);
			if (!initTableLater) {
				bpScroll.getViewport().add(table, null);
			}
			// Width 800 with height 0 is the starting size; the setters later raise the height to
			// 80 or 90 once they show content.
			this.setPreferredSize(new Dimension(800, 0));
		}
	}

	/**
	 * Returns null while a deferred table has not been built yet.
	 */
	public Collection getBP() {
		return table == null ? null : table.getAllObject();
	}

	public String getComments() {
		return txtComments.getText();
	}

	public String getPrivateNote() {
		return txtPrivateNote.getText();
	}

	/**
	 * A non-empty string replaces the table's scroll pane with a scrolled text view of the string,
	 * so the table is no longer shown; null or "" removes the BP tab instead. Unlike
	 * setBP(Collection), the string is not kept for isBPEmpty.
	 */
	public void setBP(String bp) {
		if (bp != null && !bp.equalsIgnoreCase("")) {
			JTextAreaLabel txtBp = new JTextAreaLabel();
			txtBp.setText(bp);
			setLocation(txtBp);
			bpPane.remove(bpScroll);
			bpPane.add(new JScrollPane(txtBp));
			this.setPreferredSize(new Dimension(800, 80));
		} else
			tab.remove(bpPane);
	}

	/**
	 * Keeps the collection for isBPEmpty, then fills the table, building it first when setup was
	 * deferred, with confName taking precedence over att. For example, a pane made from an
	 * attribute list has confName "", so the att branch builds the table. A null or empty
	 * collection removes the BP tab, and no later call adds it back.
	 */
	public void setBP(Collection bp) {
		this.bp  = bp;
		if (initTableLater) {
			if (bp != null && !bp.isEmpty()) {
				if (!"".equals(confName)) {
					table = new HyperElementTable("/bb/gui/conf/resource/" + confName);
				} else 	if (att != null) {
					table = new HyperElementTable();
					table.registerElementClassAttributes(BB2Node.class, att);
					table.initExtendColumn();
				}
				// The new table must be in the BP scroll pane before its data is installed so it
				// shows inside the tab.
				bpScroll.getViewport().add(table);
				table.installTableData(bp);
				this.setPreferredSize(new Dimension(800, 90));
			} else {
				tab.remove(bpPane);
			}
		} else {
			if (bp != null && !bp.isEmpty()) {
				table.installTableData(bp);
				this.setPreferredSize(new Dimension(800, 90));
			} else {
				tab.remove(bpPane);
			}
		}
	}

	/**
	 * Null and the text "NULL" in any case are shown as empty. Blank, whitespace-only or "&NBSP;"
	 * text removes the Comments tab, which no later call restores; any other text gets its caret
	 * moved to the start and sets the preferred height to 80.
	 */
	public void setComments(String comments) {
		String text = "";
		if (comments == null || "NULL".equalsIgnoreCase(comments)) {
			comments = "";
		}
		text = comments;
		txtComments.setText(text);
		if (isCommentEmpty()) {
			tab.remove(commentsPane);
		} else {
			setLocation(txtComments);
			this.setPreferredSize(new Dimension(800, 80));
		}
	}

	/**
	 * Follows the same rules as setComments, applied to the Private Note tab.
	 */
	public void setPrivateNote(String privateNote) {
		String text = "";
		if (privateNote == null || "NULL".equalsIgnoreCase(privateNote)) {
			privateNote = "";
		}
		text = privateNote;
		txtPrivateNote.setText(text);
		if (isPrivateNoteEmpty() ) {
			tab.remove(privateNotePane);
		} else {
			setLocation(txtPrivateNote);
			this.setPreferredSize(new Dimension(800, 80));
		}
	}

	/**
	 * Counts as empty when the text is blank after trimming or equals "&NBSP;" ignoring case, so "
	 * " and "&nbsp;" are both empty.
	 */
	public boolean isCommentEmpty() {
		return txtComments.getText() == null || txtComments.getText().trim().equals("")
				|| txtComments.getText().equalsIgnoreCase("&NBSP;");
	}

	public boolean isBPEmpty() {
		return bp == null || bp.isEmpty();
	}

	public boolean isPrivateNoteEmpty() {
		return txtPrivateNote.getText() == null || txtPrivateNote.getText().trim().equals("")
				|| txtPrivateNote.getText().equalsIgnoreCase("&NBSP;");
	}

	/**
	 * True only when the comments, the stored BP collection and the private note are all empty.
	 */
	public boolean isEmpty() {
		return isCommentEmpty() && isBPEmpty() && isPrivateNoteEmpty();
	}	

	public JPanel getBpPane() {
		return bpPane;
	}

	/**
	 * Only the field is replaced; the panel already placed in tab stays there, while later
	 * removals by setBP act on the new panel.
	 */
	public void setBpPane(JPanel bpPane) {
		this.bpPane = bpPane;
	}

	public JPanel getCommentsPane() {
		return commentsPane;
	}

	public void setCommentsPane(JPanel commentsPane) {
		this.commentsPane = commentsPane;
	}

	public JPanel getPrivateNotePane() {
		return privateNotePane;
	}

	public void setPrivateNotePane(JPanel privateNotePane) {
		this.privateNotePane = privateNotePane;
	}

	public JTabbedPane getTab() {
		return tab;
	}

	public void setTab(JTabbedPane tab) {
		this.tab = tab;
	}
	
	/**
	 * Putting the caret at offset 0 makes the scroll pane show the first line of the text; empty
	 * text is skipped.
	 */
	private void setLocation(JTextArea textArea) {
		if (!"".equalsIgnoreCase(textArea.getText())) {
			textArea.getCaret().setDot(0);
		}
	}		
	
	/**
	 * Moves every tab of pane, with its title, into tab, leaving pane's own tabbed pane empty.
	 * Each pass keeps i at 0 and lowers count, so with three tabs the loop runs three times, each
	 * time taking the current first tab.
	 */
	public static void addCommentNotePane(JTabbedPane tab, CommentNotePane pane) {
		JTabbedPane tabbedPane = pane.getTab();
		// adding a tab's component elsewhere removes it from tabbedPane, so index 0 is always the next one
		for(int i = 0, count = tabbedPane.getTabCount(); i < count; i++) {
			tab.addTab(tabbedPane.getTitleAt(i), tabbedPane.getComponentAt(i));
			count--;
			i--;
		}
	}
}
