/*
 * Shows debit and credit tables side by side in a horizontal split, with debits on the left and
 * credits on the right. On every resize, the split's divider is moved to half its width. Whenever
 * the left scroll pane is resized, both tables repack their columns. The getters return the table
 * instances so that callers can fill them.
 */
package bb.gui.acc.apprepay;

import bb.gui.acc.ap.ARAPDebitCreditTable;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class ApPrepayDebCrePane extends JPanel{
	private HyperElementTable creditsTable=new ARAPDebitCreditTable(false);
	private HyperElementTable debitsTable=new ARAPDebitCreditTable(true);
	public ApPrepayDebCrePane() {
		super();
		setLayout(new BorderLayout());
		JScrollPane leftPane=new JScrollPane(debitsTable);
		JScrollPane rightPane=new JScrollPane(creditsTable);
		// Declared final so the resize listener below can reach it.
		final JSplitPane splitPane=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,leftPane ,rightPane);
		splitPane.setContinuousLayout(true);		
		splitPane.setOneTouchExpandable(false); 
		splitPane.setDividerSize(5);
		splitPane.setBorder(null);
		add(splitPane);
		splitPane.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
		         // Example: an 800-pixel-wide split puts its divider at 400, so both tables always
		         // share the width equally.
		         splitPane.setDividerLocation(splitPane.getWidth()/2);
			}
			
		});
		leftPane.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				creditsTable.packColumns();
				debitsTable.packColumns();
			}
		});
	}	
	public HyperElementTable getCreditsTable() {
		return creditsTable;
	}
	public HyperElementTable getDebitsTable() {
		return debitsTable;
	}	

}
