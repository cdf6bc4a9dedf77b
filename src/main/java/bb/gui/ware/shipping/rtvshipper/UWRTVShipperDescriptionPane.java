/*
 * A wizard step panel that shows and edits an RTV shipper's comments, private notes and BP text in
 * three stacked text areas. The constructor lays out the panel and then copies the three fields
 * from the shipper object. beforeLeave writes the areas back into that same object, so edits reach
 * it only when the step is left. The other UpdateStep methods let the step be finished or
 * cancelled at any point.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWRTVShipperDescriptionPane extends JPanel implements UpdateStep {

	GridLayout layout = new GridLayout();

	JPanel commentsPane = new JPanel();

	JPanel bpPane = new JPanel();

	JPanel notesPane = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	BorderLayout borderLayout3 = new BorderLayout();

	JLabel jLabel1 = new JLabel();

	JScrollPane jScrollPane1 = new JScrollPane();

	JTextArea txtComments = new JTextArea();

	JTextArea txtPrivateNotes = new JTextArea();

	JScrollPane jScrollPane2 = new JScrollPane();

	JLabel jLabel2 = new JLabel();

	JTextArea txtBP = new JTextArea();

	JScrollPane jScrollPane3 = new JScrollPane();

	JLabel jLabel3 = new JLabel();

	/**
	 * The shipper edited in place. When it is null, the areas stay empty and beforeLeave writes
	 * nothing back.
	 */
	RtvShipperVO vo = null;

	public UWRTVShipperDescriptionPane(RtvShipperVO vo) {

		try {
			// init runs first because it sets all three areas to empty text; loading the shipper
			// before it would wipe the loaded values.
			init();
			this.vo = vo;
			if ( vo != null ) { 
				txtBP.setText( vo.getBp() );
			
				// Only the comments pass through getStringWithoutNull; BP and notes are set as
				// they come from the shipper.
				txtComments.setText( ClientUtil.getStringWithoutNull( vo
								.getComments() ) );
				txtPrivateNotes.setText( vo.getNotes() );
			}

		} catch ( Exception ex ) {

			// Any exception during layout or loading is printed and swallowed rather than passed
			// to the caller.
			ex.printStackTrace();
		}
	}

	private void init() {

		// One column and three rows stack the panes top to bottom in the order they are added:
		// comments, private notes, then BP.
		layout.setColumns( 1 );
		layout.setRows( 3 );
		layout.setVgap( 5 );
		this.setLayout( layout );
		bpPane.setLayout( borderLayout1 );
		notesPane.setLayout( borderLayout2 );
		commentsPane.setLayout( borderLayout3 );
		borderLayout3.setVgap( 5 );
		borderLayout2.setVgap( 5 );
		borderLayout1.setVgap( 5 );
		jLabel1.setText( WareHouseUtil
				.getString( "UWShipperDescriptionPane.Comments" ) ); //$NON-NLS-1$
		txtComments.setText( "" ); //$NON-NLS-1$
		txtComments.setWrapStyleWord( true );
		txtPrivateNotes.setWrapStyleWord( true );
		txtPrivateNotes.setText( "" ); //$NON-NLS-1$
		jLabel2.setText( WareHouseUtil
				.getString( "UWShipperDescriptionPane.PrivateNotes" ) ); //$NON-NLS-1$
		txtBP.setWrapStyleWord( true );
		txtBP.setText( "" ); //$NON-NLS-1$
		jLabel3.setText( WareHouseUtil
				.getString( "UWShipperDescriptionPane.BP" ) ); //$NON-NLS-1$
		this.add( commentsPane, null );
		// Each pane puts its label in NORTH and its scrolling text area in CENTER, so the area
		// takes the remaining height of its grid cell.
		commentsPane.add( jLabel1, BorderLayout.NORTH );
		commentsPane.add( jScrollPane1, BorderLayout.CENTER );
		jScrollPane1.getViewport().add( txtComments, null );
		this.add( notesPane, null );
		notesPane.add( jScrollPane2, BorderLayout.CENTER );
		notesPane.add( jLabel2, BorderLayout.NORTH );
		jScrollPane2.getViewport().add( txtPrivateNotes, null );
		this.add( bpPane, null );
		bpPane.add( jScrollPane3, BorderLayout.CENTER );
		bpPane.add( jLabel3, BorderLayout.NORTH );
		jScrollPane3.getViewport().add( txtBP, null );
	}

	public void afterActive() {

	}

	public boolean beforeFinish() {

		return true;
	}

	public String getDescription() {

		return WareHouseUtil.getString(
						"UWShipperDescriptionPane.Description", vo.getRtvShipperNumber() ); //$NON-NLS-1$
	}

	public String getTitle() {

		return WareHouseUtil
				.getString( "UWShipperDescriptionPane.ReturnText" ); //$NON-NLS-1$
	}

	public void doHelp() {

	}

	public boolean isCancelable() {

		return true;
	}

	public boolean isFinishable() {

		return true;
	}

	public boolean beforeLeave() {

		// Runs before the areas are read, so whatever trimming it applies to them is what gets
		// stored.
		ClientUtil.trimWindowTextFields( this );
		if ( vo != null ) {
			vo.setBp( txtBP.getText() );
			vo.setComments( txtComments.getText() );
			vo.setNotes( txtPrivateNotes.getText() );
		}
		// Always returns true, so leaving the step is never blocked by the content.
		return true;
	}
}
