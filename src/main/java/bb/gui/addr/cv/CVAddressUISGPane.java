/*
 * Shows sales SG part catalog results for a customer address in a table, loading them in the
 * background through AbstractDetailThread. queryFromServer fetches the results and actionPerformed
 * fills the table's data box. A completed fill sets loaded, so later loadData calls do nothing.
 */
package bb.gui.addr.cv;

import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractDetailThread;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CVAddressUISGPane extends JPanel {
    private JPanel mainPane = new JPanel();
    private CVAddressSGTable table = new CVAddressSGTable();
    /**
     * Set only after a fill completes; while it is false, each loadData call queries the server
     * again.
     */
    private boolean loaded = false;

    public CVAddressUISGPane() {
    	init();
    }
    
	private void init() {
		setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		mainPane.setLayout(new BorderLayout());
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
	}
    
	public CVAddressSGTable getTable() {
		return table;
	}
	
	public void loadData(final String addressID) {
		if (!loaded) {
			AbstractDetailThread thread = new AbstractDetailThread(this, true, true, false) {
				@Override
				public Object queryFromServer() throws ServerActionException {
					// The address id is passed with an empty string as the second argument.
					return SalesServerActionManager.getInstance().getSGPartCatalogResultsforCustomerID(addressID,"");
				}

				@Override
				public void actionPerformed(Object vo) throws Exception {
					// Clearing first keeps a repeated load from stacking rows on earlier ones; an
					// empty collection still ends with packed columns and loaded set to true.
					table.getDataBox().clear();
					if (vo != null) {
						if (vo instanceof Collection && ((Collection) vo).isEmpty()) {
							// nothing to show
						} else {
							// startBatch and endBatch bracket the adds, so the box is updated as
							// one batch.
							table.getDataBox().startBatch();
							Iterator iter = ((Collection) vo).iterator();
							while (iter.hasNext()) {
								Object o = iter.next();
								// A null entry stops the fill early: the batch is closed and the
								// columns packed, but loaded = true is skipped, so the next call queries again.
								if (o == null) {
									table.getDataBox().endBatch();
									table.packColumns();
									return;
								}
								BB2Node element = new BB2Node();
								element.setUserObject(o);
								table.getDataBox().addElement(element);
							}
							table.getDataBox().endBatch();
						}
					}
					table.packColumns();
					loaded = true;
				}
			};

			thread.execute();
		}
	}    


}
