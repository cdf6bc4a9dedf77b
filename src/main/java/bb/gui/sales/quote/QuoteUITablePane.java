/*
 * Shows a quote's line items and attached documents as two tabs: items with a totals strip, and
 * documents with upload, edit and delete buttons. Upload and edit open QuoteDocumentAddPane
 * dialogs that get a reference to this pane; delete asks the server to remove the selected
 * document and reloads the table from the collection the server returns. A listener on the
 * document table's data box rewrites the documents tab title with the current count each time an
 * element is added or the data is cleared.
 */
package bb.gui.sales.quote;

import bb.common.MiscDocAgent;
import bb.common.QuoteDocumentVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class QuoteUITablePane extends JPanel {

	BorderLayout layout = new BorderLayout();

	JPanel itemPane = new JPanel();
	JPanel docPane = new JPanel();

	/**
	 * Column setup for document rows is read from this XML resource on the classpath.
	 */
	HyperElementTable docTable = new HyperElementTable(
	    "/bb/gui/conf/resource/QuoteDocumentVO.xml" );
	QuoteItemsTable itemTable = new QuoteItemsTable();
	BorderLayout itemPaneLayout = new BorderLayout();
	JScrollPane docScroll = new JScrollPane();
	JScrollPane itemScroll = new JScrollPane();
	BorderLayout docPaneLayout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	TotalNumbersPane totalNumbersPane = new TotalNumbersPane(
	    false, true, false, 1 );

	BB2UIButton btnUpload = new BB2UIButton( IconStore.OPEN_ICON );
	DeleteButton btnDelete = new DeleteButton();
	EditButton btnEdit = new EditButton();
	/**
	 * Right-aligned with no gaps, so the three buttons sit flush at the bottom right of the
	 * documents tab.
	 */
	JPanel btnPane = new JPanel( new FlowLayout(
	    FlowLayout.RIGHT, 0, 0 ));
	QuoteUI quoteUI;

	public QuoteUITablePane( QuoteUI quoteUI ) {
	  	this.quoteUI = quoteUI;
		init();
	}

	private void init() {
		itemPane.setLayout( itemPaneLayout );
		this.setLayout( layout );
		docPane.setLayout( docPaneLayout );
		// Both scroll panes are 453 pixels wide; the items list is given almost twice the
		// documents height (150 against 80).
		docScroll.setPreferredSize( new Dimension( 453, 80 ) );
		itemScroll.setPreferredSize( new Dimension( 453, 150 ) );
		tab.add( itemPane, SalesUtil
				.getString( "QuoteUITablePane.QuoteItems" ) );
		itemPane.add( itemScroll, BorderLayout.CENTER );
		itemPane.add( totalNumbersPane, BorderLayout.SOUTH );
		tab.add( docPane, SalesUtil
				.getString( "QuoteUITablePane.QuoteDocuments" ) );
		docPane.add( docScroll, BorderLayout.CENTER );
		docPane.add( btnPane, BorderLayout.SOUTH );
		btnPane.add( btnUpload );
		btnPane.add( btnEdit );
		btnPane.add( btnDelete );
		// Each table is placed in its scroll pane's viewport so long lists scroll instead of
		// stretching the tab.
		docScroll.getViewport().add( docTable, null );
		itemScroll.getViewport().add( itemTable, null );
		this.add( tab, BorderLayout.CENTER );
		btnUpload.setText( SalesUtil
		    .getString("QuoteUITablePane.UpLoadDocument"));
		btnDelete.setText( SalesUtil
		    .getString( "QuoteUITablePane.DeleteDocument"));
		btnUpload.addActionListener( new ActionListener () {
			public void actionPerformed( ActionEvent e ) {
				upload_action();
			}
		} );
		btnDelete.addActionListener( new ActionListener () {
			public void actionPerformed( ActionEvent e ) {
				delete_action();
			}
		} );
		btnEdit.setText( SalesUtil.getString( 
				"SalesOrderUITablePane.EditSODocument" ) );
		// Opens an update dialog on the row that is selected at the moment of the click, cast to
		// QuoteDocumentVO.
		btnEdit.addActionListener( new ActionListener () {
			public void actionPerformed( ActionEvent e ) {
			    AddUI ui = AddUI.createAddDialog (
			        new QuoteDocumentAddPane( QuoteUITablePane.this,
			            (QuoteDocumentVO)docTable.getSelectedObject() ), 
			        SalesUtil.getString( 
			                "QuoteUITablePane.UpdateDocument" ) );
			    ui.setVisible(); 
			}
		} );
		
		// The table is handed the delete and edit buttons so it can tie them to its own row
		// selection.
		docTable.setDeleteButton( btnDelete );
		docTable.setUpdateButton( btnEdit );
		// Only additions and clears trigger a recount; removing a single element leaves the title
		// as it was.
		docTable.getDataBox().addDataBoxListener( new DataBoxListener(){
        public void elementAdded( DataBoxEvent arg0 ) {
          setDocCount();
        }
        public void elementRemoved( DataBoxEvent arg0 ) {
        }
        public void elementsCleared( DataBoxEvent arg0 ) {
          setDocCount();
        }
		});
	}
	
	/**
	 * Counts the data box elements, treating a null table, a null box, a null list or an empty
	 * list as 0, and rewrites the documents tab title as prefix plus "(count)".
	 */
	private void setDocCount() {
    int count = 0;
    if( docTable != null && docTable.getDataBox() != null &&
        docTable.getDataBox().getAllElements() != null && 
        !docTable.getDataBox().getAllElements().isEmpty() ) {
      count = docTable.getDataBox().getAllElements().size();
    }
    String tPrex = SalesUtil.getString(
        "QuoteUITablePane.QuoteDocuments" );
    // Matches on the prefix rather than the exact title, since after the first update the title
    // already ends in a count, for example prefix + "(2)" becoming prefix + "(3)".
    for( int i = 0; i < tab.getTabCount(); i++ ) {
      if( tab.getTitleAt( i ).startsWith( tPrex ) ) {
        tab.setTitleAt( i, tPrex + "(" + count + ")" );
      }
    }
	}

	/**
	 * A new document dialog is shown as a tab of the main window rather than as a standalone
	 * dialog.
	 */
	private void upload_action() {
		ClientUI ui = AddUI.createAddDialog( 
		    new QuoteDocumentAddPane( QuoteUITablePane.this ),
		    SalesUtil.getString("QuoteUITablePane.UpLoadDocument"));
		AbstractMainUI.getInstance().showTab( ui );
	}

	/**
	 * Requires exactly one selected row; zero or several show a message and stop without calling
	 * the server.
	 */
	private void delete_action() {
		if( docTable.getDataBox().getSelectionModel().size() != 1 ){
			CommonUI.showMessage( this, SalesUtil
					.getString( "QuoteUITablePane.Selectarowfirst" ) );
			return;
		}
		// With exactly one row selected, the last element of the selection is that row, and its
		// user object holds the document value.
		QuoteDocumentVO item = (QuoteDocumentVO)docTable.
				getDataBox().getSelectionModel().lastElement().getUserObject();
		MiscDocAgent agent = QuoteActionManager.getDocAgent( item );
		try{
			Collection result = SalesServerActionManager.getInstance()
          .deleteQuoteDocument( agent );
			// Replaces the whole table with what the server returns, so the deleted row disappears
			// without a separate refresh.
			docTable.installTableData( result );
		}catch(ServerActionException e ){
			// On a server failure the error is shown and the table keeps its current rows.
			ClientUtil.showException( this, e );
		}
	}
}
