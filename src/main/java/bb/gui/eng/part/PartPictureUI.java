package bb.gui.eng.part;

import bb.common.BB2Picture;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.RefreshAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A dialog shows the pictures loaded from the database.
 */
public class PartPictureUI extends ClientUI {

	JPanel mainPane = new JPanel();
	BorderLayout mainPaneLayout = new BorderLayout();

	// Button Panel
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");

	JTabbedPane tabPane = new JTabbedPane();

	// original data
	Vector<BB2Picture> pictures = null;

	BB2UIButton btnSave = new BB2UIButton(EngineeringUtil.getString("PartPictureUI.Save"), IconStore.SAVE_ICON);
	DeleteButton btnDelete = new DeleteButton();
	BB2UIButton btnMasterPic = new BB2UIButton(EngineeringUtil.getString("PartPictureUI.ResetMasterPic"));
	PartUI partUI;

	private boolean isReset = false;

	/**
	 * To show all graphs of a part.
	 * 
	 * @param partUI
	 * @param title
	 * @param pictures
	 */
	public PartPictureUI(PartUI partUI, String title, Vector<BB2Picture> pictures) {
		// Sets up the components and listeners before building the tabs, so the main-picture check
		// in initData can disable the reset button it owns.
		super();
		setTitle(title);
		this.partUI = partUI;
		this.pictures = pictures;

		init();
		initData();
		ClientUtil.setupWindow(this);
	}

	/**
	 * build one tab per picture
	 */
	private void initData() {
		// A null list leaves the tab pane empty; tabs are added in list order, so tab index i
		// always matches pictures.get(i).
		if (pictures != null) {
			Vector<BB2Picture> largePictures = pictures;

			for (int i = 0; i < largePictures.size(); i++) {
				ImageIcon icon = null;
				BB2Picture vo = largePictures.get(i);
				// Picture bytes that fail to read leave the icon null and show an error, but the tab
				// is still added so indexes stay aligned with the list.
				try {
					icon = readIcon(vo.getContext());
				} catch (IOException e) {
					ClientUtil.showException(this, e);
				}

				JPanel panel = new JPanel(new BorderLayout());

				JLabel label = new JLabel(icon);
				label.setOpaque(true);
				label.setBackground(Color.white);

				panel.add(new JScrollPane(label), BorderLayout.CENTER);

				// The tab title is width*height, for example "640*480", with the main-picture
				// label appended.
				String title = vo.getWidth() + "*" + vo.getHeight();
				if (vo.isMainPicture()) {
					title += "(" + EngineeringUtil.getString("AddPartPicPane.MainPicture") + ")";
					// The first tab is main picture, the [Reset Main Pic]
					// should be disabled
					if (i == 0) {
						btnMasterPic.setEnabled(false);
					}
				}
				tabPane.add(panel, title);
			}
		}
	}

	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		add(mainPane, BorderLayout.CENTER);

		mainPane.add(tabPane, BorderLayout.CENTER);

		add(windowButtonPane, BorderLayout.SOUTH);

		windowButtonPane.getLeftButtonPane().add(btnMasterPic);
		windowButtonPane.getLeftButtonPane().add(btnSave);
		windowButtonPane.getLeftButtonPane().add(btnDelete);

		btnMasterPic.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setMasterPic();
			}
		});

		btnSave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				savePic();
			}
		});

		btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				deletePic();
			}
		});

		tabPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// while reset main pic, no need to do other:
				if (isReset) {
					return;
				}

				BB2Picture vo = null;
				if (pictures != null && !pictures.isEmpty()) {
					// Relies on tab index matching the list index, which initData and deletePic
					// both preserve.
					vo = pictures.get(tabPane.getSelectedIndex());
				}
				if (vo != null && vo.isMainPicture()) {
					btnMasterPic.setEnabled(false);
				} else {
					btnMasterPic.setEnabled(true);
				}
			}
		});

	}

	/**
	 * sets the current picture as the master picture
	 */
	private void setMasterPic() {
		// The flag is set before the lookup so that rebuilding the tabs below does not trigger the
		// change listener.
		isReset = true;
		BB2Picture vo = pictures.get(tabPane.getSelectedIndex());
		if (vo.isMainPicture()) {
			return;
		}
		try {
			// The server is updated first; the local flags and tabs change only if that call
			// succeeds.
			EngServerActionManager.getInstance().resetMainPartPicture(vo.getId());

			resetMainPic(vo);
			// refresh UI
			tabPane.removeAll();
			initData();

			refresh();
			this.revalidate();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		isReset = false;
	}

	/**
	 * save the current picture to local file.
	 */
	private void savePic() {
		BB2Picture vo = pictures.get(tabPane.getSelectedIndex());
		JFileChooser chooser = new JFileChooser();
		// Default file name is part number, width and height, for example "P100_640_480.png".
		File file = new File(partUI.vo.getPk().getPartNumber() + "_" + vo.getWidth() + "_" + vo.getHeight() + ".png");
		chooser.setSelectedFile(file);
		SwingUtilities.updateComponentTreeUI(chooser);

		int result = chooser.showSaveDialog(PartPictureUI.this);
		if (result == JFileChooser.APPROVE_OPTION) {
			try {
				ClientUtil.saveImageToFile(readIcon(vo.getContext()), chooser.getSelectedFile(), "png");
			} catch (IOException e) {
				ClientUtil.showException(this, e);
			}
		}
	}

	/**
	 * Picture bytes as an icon; no bytes, or bytes in a format that no reader knows, give the
	 * not-found image.
	 */
	private static ImageIcon readIcon(byte[] bytes) throws IOException {
		if (bytes == null) {
			return PartUIData.getNotFoundImage();
		}
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
		return image != null ? new ImageIcon(image) : PartUIData.getNotFoundImage();
	}

	/**
	 * delete the current picture from the database.
	 */
	private void deletePic() {
		// Proceeds only when the confirm dialog is answered OK.
		if (CommonUI.showWarningConfirm(this, EngineeringUtil.getString("PartPictureUI.Areyousuretodelete"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			int i = tabPane.getSelectedIndex();
			BB2Picture vo = pictures.get(i);
			if (vo == null) {
				return;
			}

			try {
				EngServerActionManager.getInstance().deletePartPicture(PartActionManager.createAgent(vo, partUI.vo.getPk()));
				// The list entry and its tab are removed together after the server delete, keeping
				// indexes aligned.
				pictures.remove(vo);
				tabPane.remove(tabPane.getSelectedIndex());
				refresh();
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}
		}
	}

	/**
	 * Refresh the part UI, then show this dialog again or close it when no picture is left
	 */
	private void refresh() {
		ClientUtil.invokeRefresh(partUI, new RefreshAction() {
			@Override
			public void actionPerformed() {
				setVisible();
				// Once the last picture is deleted the dialog closes itself after the part UI has
				// refreshed.
				if (pictures.isEmpty()) {
					PartPictureUI.this.dispose();
				}
			}
		});
	}

	/**
	 * Update the pictures for the main picture and the specified pic
	 * 
	 * @param vo
	 */
	private void resetMainPic(BB2Picture vo) {
		// Clears every main flag before setting the new one, so exactly one picture is marked main
		// afterwards.
		Vector<BB2Picture> largePictures = pictures;

		for (int i = 0; i < largePictures.size(); i++) {
			BB2Picture o = largePictures.get(i);
			if (o.isMainPicture()) {
				o.setMainPicture(false);
			}
		}

		vo.setMainPicture(true);
	}

}
