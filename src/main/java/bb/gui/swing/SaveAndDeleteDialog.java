/*
 * Builds a modal dialog that shows a file's name, its type and the server it comes from, with
 * Open, Save, Delete and Cancel buttons. Only Cancel is wired here, and it disposes the dialog.
 * Callers fetch the other three buttons through the getters and attach their own listeners. They
 * must do this before showing the dialog, because setVisible on a modal dialog blocks until it
 * closes. The layout nests panels: the prompt sits on top, the icon and labelled fields in the
 * center, and the buttons along the bottom.
 */
package bb.gui.swing;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.quality.QualityUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SaveAndDeleteDialog extends JDialog {
	private BB2UIButton btnOpen = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.Open"));
	private BB2UIButton btnSave = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.Save"));
	private BB2UIButton btnDelete = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.btnDelete"));
	private BB2UIButton btnCancel = new BB2UIButton(QualityUtil.getString("OpenAndSaveDialog.Cancel"));
	private DisplayTextField txtName = new DisplayTextField();
	private DisplayTextField txtType = new DisplayTextField();
	private DisplayTextField txtFrom = new DisplayTextField();
	private JLabel lbIcon = new JLabel(IconStore.DOWNLOAD_ICON);

	public SaveAndDeleteDialog(String name, String type) {
		init(name, type);
		ClientUtil.setupCancelKey(this, btnCancel);
		// pack runs last, after init has added every component and set the field columns, so the
		// computed size covers all of them.
		pack();
	}

    private void init(String name, String type) {
    	txtName.setText(name);
    	txtType.setText(type);
    	// The From field takes ClientContext.getServer() once, at construction, and is not
    	// refreshed afterwards.
    	txtFrom.setText(ClientContext.getServer());
    	txtName.setColumns(20);
    	
        btnOpen.setIcon(IconStore.OPEN_ICON);
        btnSave.setIcon(IconStore.SAVE_ICON);
        btnDelete.setIcon(IconStore.DELETE_ICON);
        btnCancel.setIcon(IconStore.CANCEL_ICON);

        setTitle(QualityUtil.getString("OpenAndSaveDialog.Option"));
        setModal(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel mainPane = new JPanel(new BorderLayout(0, 10));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JPanel topPane = new JPanel(new BorderLayout());

        JPanel centerPane = new JPanel(new BorderLayout(20, 0));

        // -2.0 = preferred size, -1.0 = fill
        JPanel centerRightPane = new JPanel(new TableLayoutEx(
            new double[] { -2.0, -1.0},
            new double[] { -2.0, -2.0, -2.0}, 10, 5));
        // Column 0 fills the spare width, which pushes the four buttons in columns 1 to 4 to the
        // right edge. Constraint strings give column first, then row.
        JPanel buttonPane = new JPanel(new TableLayoutEx(
            new double[] {  -1.0, -2.0, -2.0, -2.0, -2.0},
            new double[] { -2.0}, 10, 5));

        add(mainPane);
        mainPane.add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(topPane, BorderLayout.NORTH);
        mainPane.add(centerPane);

        topPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.Doyouwanttosaveordeletethefile", name)));

        buttonPane.add(btnOpen, "1,0");
        buttonPane.add(btnSave, "2,0");
        buttonPane.add(btnDelete, "3,0");
        buttonPane.add(btnCancel, "4,0");

        // center left
        JPanel centerLeftPane = new JPanel(new BorderLayout());
        centerLeftPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

        centerPane.add(centerLeftPane, BorderLayout.WEST);
        centerLeftPane.add(lbIcon);

        // center right
        centerPane.add(centerRightPane);
        // Column 0 holds the labels and column 1 the fields, with one row each for name, type and
        // source server.
        centerRightPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.Name")), "0,0,r,c");
        centerRightPane.add(txtName, "1,0");
        centerRightPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.Type")), "0,1,r,c");
        centerRightPane.add(txtType, "1,1");
        centerRightPane.add(new JLabel(QualityUtil.getString("OpenAndSaveDialog.From")), "0,2,r,c");
        centerRightPane.add(txtFrom, "1,2");

        btnCancel.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		dispose();
        	}
        });

        // Pressing Enter in the dialog triggers Save, not Open.
        getRootPane().setDefaultButton(btnSave);

        ClientUtil.setupWindow(this);
    }

    public BB2UIButton getSaveButton() {
        return btnSave;
    }

    public BB2UIButton getOpenButton() {
        return btnOpen;
    }
    
    public BB2UIButton getDeleteButton() {
    	return btnDelete;
    }
}
