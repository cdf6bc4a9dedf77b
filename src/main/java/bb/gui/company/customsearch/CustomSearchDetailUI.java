/*
 * A read-only view of one custom search, with buttons to edit, add, look up by id, and export.
 * setVO fills the fields. If the XML is not yet signed, it signs it on the spot and stores the
 * signed text back into the VO. Export writes the VO serialized and Base64-encoded to "<id>.class"
 * in the working directory, then packs that file into "<name>.jar" under a customsearch entry.
 * Import at once reads that jar back, decodes the VO and validates its XML signature. The export
 * button runs both in that order, so every export is checked by a read-back.
 */
package bb.gui.company.customsearch;

import bb.common.BB2Util;
import bb.common.CustomSearchVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.TWaverUtil;

public class CustomSearchDetailUI extends ClientUI implements
		PrintableDetailUI, DetailUI {

	/**
	 * This stays null until setVO gets a non-null VO. The edit and export handlers read its id and
	 * name, so setVO must be called before those buttons are used.
	 */
	CustomSearchVO vo = null;
	JPanel mainPane = new JPanel(new TableLayout(5, 5, true));

	private JTextField txtId = new DisplayTextField(), txtName = new DisplayTextField(),
			txtModule = new DisplayTextField();

	private JTextArea txtXml = new JTextArea();
	/**
	 * The spec string chooses which standard buttons appear; the part after "|" is placed
	 * separately.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");

	private BB2UIButton btnExport = new BB2UIButton("Export");

	public CustomSearchDetailUI() {
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);

		mainPane.add(new JLabel(CompanySettingsUtil
				.getString("CustomSearchDetailUI.Id")));
		mainPane.add(txtId);

		mainPane.add(new JLabel(CompanySettingsUtil
				.getString("CustomSearchDetailUI.Name")));
		mainPane.add(txtName);

		mainPane.add(new JLabel("Module:"));
		mainPane.add(txtModule);

		mainPane.add(new JLabel(CompanySettingsUtil
				.getString("CustomSearchDetailUI.Xml")));
		mainPane.add(new JScrollPane(txtXml));

		txtXml.setEditable(false);

		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ClientUI updateUI = CustomSearchActionManager.createUpdateUI(
						CustomSearchDetailUI.this, vo.getId());
				// createUpdateUI returns null after it has already shown an error, so nothing more
				// is done here.
				if (updateUI != null) {
					updateUI.setVisible();
				}
			}
		});

		buttonPane.getAddButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AddUI.createAddDialog(new CustomSearchAddPane(),
						CustomSearchAddPane.getTitle()).setVisible();
			}
		});

		buttonPane.getRightLeftButtonPane().add(btnExport);
		btnExport.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// importData reads the jar that exportData has just written, so the order matters.
				exportData();
				importData();
			}
		});

		ClientUtil.setupWindow(this);
	}
	
	private void exportData(){
		FileOutputStream fout = null;
		ZipOutputStream out = null;
		FileInputStream in = null;
		try {
			// The path is relative, so both files land in the process's working directory and are
			// named after the id and name.
			File f = new File(vo.getId() + ".class");
			fout = new FileOutputStream(f);
			byte[] bs = BB2Util.writeToBytes(vo);
			// The serialized bytes are stored as Base64 text. importData decodes them with the
			// matching TWaverUtil call before deserializing.
			String encodeText = TWaverUtil.encodeBase64Buffer(bs);
			bs = encodeText.getBytes();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(bs, 0, bs.length);
			bos.writeTo(fout);
			bos.close();
			// The file is closed here so its contents are complete before it is reopened for
			// zipping. The later closeQuietly on it does nothing harmful.
			fout.close();
			
			// Create a buffer for reading the files
            byte[] buf = new byte[1024];
            String outFilename = vo.getName()+".jar";
            out = new ZipOutputStream(new FileOutputStream(outFilename));
            
            in = new FileInputStream(f.getName());
                
            // Add ZIP entry to output stream.
            out.putNextEntry(new ZipEntry("customsearch\\" + f.getName()));
                
            // Transfer bytes from the file to the ZIP file
            int len;
            // Copies the file in chunks of up to 1024 bytes until read reports end of stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
                
            // Complete the entry
            out.closeEntry();
            in.close();
                
            // Complete the ZIP file
            out.close();

		} catch (Exception e) {
			ClientUtil.showException(e);
		} finally {
			closeQuietly(fout);
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	/**
	 * Closes any stream, ignoring null and swallowing IOException. This lets the finally blocks
	 * close every stream without masking the original error.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
	
	private void importData(){
		JarFile jarfile = null;
		InputStream csIn = null;
		try {
			String outFilename = vo.getName() + ".jar";
			File jf = new File(outFilename);
			// The "!/" suffix makes the jar: URL point at the archive's root, so the connection
			// yields the whole JarFile.
			String jarURLString = "jar:" + jf.toURI().toURL() + "!/";
			URL url = new URL(jarURLString);
			JarURLConnection jarConnection = (JarURLConnection) url
					.openConnection();
			jarfile = jarConnection.getJarFile();
			String csFileName = "";
			// Loop through all jar entries
			for (Enumeration e = jarfile.entries(); e.hasMoreElements();) {
				JarEntry entry = (JarEntry) e.nextElement();
				String name = entry.getName();
				// Only the first entry with the prefix is used; any later matching entries are
				// ignored.
				if (name.startsWith("customsearch\\")){
					csFileName = name;
					break;
				}
			}
			JarEntry entry = (JarEntry) jarfile.getEntry(csFileName);
			csIn = jarfile.getInputStream(entry);
			
			byte[] bytes = ImportAppPane.readAll(csIn);
			
			// This local vo hides the field. The decoded copy is only validated and is never shown
			// or stored.
			CustomSearchVO vo = (CustomSearchVO) BB2Util.readByBytes(TWaverUtil.decodeBase64Buffer(bytes));
			boolean b = XmlSignature.validateString(vo.getXml());
			if (!b){
				// A failed signature check is reported through the same error dialog as I/O
				// errors.
				throw new Exception("Validate Failure");
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		} finally {
			closeQuietly(csIn);
			closeQuietly(jarfile);
		}
	}

	public void setVO(CustomSearchVO vo) {
		// A null VO is ignored, leaving the previous contents and vo unchanged.
		if (vo != null) {
			this.vo = vo;
			// Setting the lookup text to the id makes lookup and refresh start from this record.
			buttonPane.getLookUpPane().setLookupText(vo.getId());
			txtId.setText(vo.getId());
			txtName.setText(vo.getName());
			txtXml.setText(vo.getXml());
			txtModule.setText(vo.getModule());
			setTitle(vo.getId());
			try {
				boolean signed = XmlSignature.hasStringSigned(vo.getXml());
				if (!signed) {
					String text = XmlSignature.signString(vo.getXml());
					txtXml.setText(text);
					// The signed text is written into the VO object the caller passed in, so the
					// caller's object changes as well.
					this.vo.setXml(text);
				}
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	@Override
	public Object getLookUpPK(String text) {
		// Typed lookup text is used directly as the custom search id.
		return text;
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		String id = null;
		// With no key, the current record is reloaded; this needs setVO to have run.
		if (key != null) {
			id = key.toString();
		} else {
			id = vo.getId();
		}
		return CompanySettingServerActionManager.getInstance().getCustomSearch(
				id);
	}

	@Override
	public Object[] getTemplatePrintData() {
		return null;
	}

}
