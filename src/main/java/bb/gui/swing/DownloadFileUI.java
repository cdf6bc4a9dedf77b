package bb.gui.swing;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

import free.FreeProgressBar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * The UI that support downloading file from the server side. This UI could do simple things like
 * "open" file in local or "save" the file to a specific folder.
 */
public class DownloadFileUI extends JDialog {

  /**
   * The button pane who contain open or save buttons
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|Open,Save,Cancel");

  JButton btnOpen = (JButton) buttonPane.getRightButtonPane().getComponent(0);

  JButton btnSave = (JButton) buttonPane.getRightButtonPane().getComponent(1);

  JButton btnCancel = (JButton) buttonPane.getRightButtonPane().getComponent(2);

  /**
   * The URL, which references to the file location in backend host
   */
  private URL url = null;

  /**
   * The text field which holds the file name
   */
  private DisplayTextField txtName = new DisplayTextField();

  /**
   * The text field which holds the file description like the length
   */
  private DisplayTextField txtSize = new DisplayTextField();

  /**
   * The text field which holds the server address
   */
  private DisplayTextField txtSender = new DisplayTextField();

  private FreeProgressBar bar = new FreeProgressBar();

  private boolean canceled = false;

  /**
   * The name given by the user
   */
  private String givenFileName = null;

  /**
   * THe name of file which the backend host file named
   */
  private String fileName = null;

  private Integer length = null;

  /**
   * The file length to download: if it is lesss than 0, the file not exists
   */
  private long fileLength = 0;

  /**
   * Construct the UI with given parent component, url(refer to the backend host) and has specified
   * file name to save
   * 
   * @param parent the Component which holds the new created UI
   * @param url the URL whioch describes the backend address to down
   * @param givenFileName the name of file to save in local host
   */

  public DownloadFileUI(Component parent, URL url, String givenFileName) {
    // Modal dialog that shows the server file's name, size and sender, then either saves it to a
    // chosen folder or downloads it to the temp folder and opens it.
    super(ClientUtil.getWindowForComponent(parent));
    setModal(true);

    this.url = url;
    this.givenFileName = givenFileName;

    init();
    pack();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    setTitle(BB2Translator.getString("DownloadFileUI.DownloadFile"));
    JPanel mainPane = new JPanel(new BorderLayout());
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    JLabel title = new JLabel(BB2Translator.getString("DownloadFileUI.openorsave"));
    title.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    mainPane.add(title, BorderLayout.NORTH);

    bar.setStringPainted(true);
    mainPane.add(bar, BorderLayout.SOUTH);
    bar.setVisible(false);

    btnOpen.setText(BB2Translator.getString("DownloadFileUI.Open"));
    btnSave.setText(BB2Translator.getString("DownloadFileUI.Save"));

    JPanel centerPane = new JPanel(new TableLayout(10, 3));
    centerPane.add(new JLabel(BB2Translator.getString("DownloadFileUI.Name")));
    centerPane.add(txtName);
    centerPane.add(new JLabel(BB2Translator.getString("DownloadFileUI.Size")));
    centerPane.add(txtSize);
    centerPane.add(new JLabel(BB2Translator.getString("DownloadFileUI.Sender")));
    centerPane.add(txtSender);

    mainPane.add(centerPane, BorderLayout.CENTER);

    JLabel icon = new JLabel(IconStore.DOWNLOAD_ICON);
    icon.setBorder(BorderFactory.createEmptyBorder(20, 50, 20, 50));
    mainPane.add(icon, BorderLayout.WEST);

    add(mainPane, BorderLayout.CENTER);
    add(buttonPane, BorderLayout.SOUTH);

    btnOpen.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnSave.setEnabled(false);
        btnOpen.setEnabled(false);

        // Open saves into the client temp folder under the server-side (or given) file name before
        // opening it.
        download(ClientUtil.getTempDir() + File.separatorChar + getFileName(), true);
      }
    });
    btnSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = FileChooserManager.createFileChooser();
        // Only a folder is picked; the file name is always the one from getFileName.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        String file = null;
        // A new chooser is reset to its own current selection so the dialog opens at that path.
        if (chooser.getSelectedFile() != null) {
          file = chooser.getSelectedFile().getPath();
          chooser.setSelectedFile(new File(file));
        }
        int answer = chooser.showSaveDialog(btnSave);
        if (answer == JFileChooser.APPROVE_OPTION) {
          // the selection is the target folder
          File selectedFile = chooser.getSelectedFile();
          if (selectedFile != null) {
            btnSave.setEnabled(false);
            btnOpen.setEnabled(false);
            download(selectedFile.getPath() + File.separatorChar + getFileName(), false);
          }
        }
      }
    });

    btnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancel();
      }
    });
    fileLength = getFileLength();
    // A negative length means the HEAD response had no Content-Length; it is shown as a missing
    // file and both download buttons are disabled.
    if (fileLength < 0) {
      txtSize.setText(BB2Translator.getString("DownloadFileUI.Filedoesnotexist"));
      txtSize.setBackground(Color.red);
      btnOpen.setEnabled(false);
      btnSave.setEnabled(false);
    }
    else {
      txtSize.setText(ClientUtil.getNumberString(fileLength));
    }
    txtSender.setText(ClientContext.getServer());
    txtName.setText(getFileName());

    // Hiding the dialog, by closing or dispose, sets the cancel flag so a running worker stops at
    // its next read.
    addComponentListener(new ComponentAdapter() {
      public void componentHidden(ComponentEvent e) {
        cancel();
      }
    });
  }

  /**
   * The method to be called to cancel file downloading
   */
  private synchronized void cancel() {
    canceled = true;

  }

  private synchronized boolean isCanceled() {
    return canceled;
  }

  /**
   * get the file length which is to download from backend host
   * 
   * @return the length of file given and -1 if the file does not exist
   */
  private long getFileLength() {
    // The length is fetched once and cached; a failed request or null URL counts as 0.
    if (length == null) {
      if (url != null) {
        try {
          URLConnection c = url.openConnection();
          if (c instanceof HttpURLConnection) {
            HttpURLConnection con = (HttpURLConnection) c;
            con.setRequestMethod("HEAD");
          }
          // -1 when the server sends no length; a connection that is not HTTP, such as a local file
          // or jar link, gives its file's length.
          length = c.getContentLength();
        }
        catch (IOException ex) {
          ClientUtil.showException(this, ex);
          length = 0;
        }
      }
      else {
        length = 0;
      }
    }
    return length.intValue();

  }

  /**
   * Get the file name from server side
   * 
   * @return the file name in server side
   */
  public String getFileName() {
    // The name is fetched once with its own HEAD request and cached, including the "" and "noname"
    // fallbacks.
    if (fileName == null) {
      if (url != null) {
        try {
          URLConnection c = url.openConnection();
          if (c instanceof HttpURLConnection) {
            HttpURLConnection con = (HttpURLConnection) c;
            con.setRequestMethod("HEAD");
            String contentDisposition = con.getHeaderField("Content-Disposition");
            if (contentDisposition != null && contentDisposition.indexOf("=") != -1) {
              // The value after the last "=" is used as is, so quotes around it stay in the name.
              int location = contentDisposition.lastIndexOf("=");
              String filename = baseName(contentDisposition.substring(location + 1));
              if (givenFileName == null) {
                fileName = filename;
              }
              else {
                // A given name keeps only the server file's extension; for example given "report"
                // and server "a.pdf" gives "report.pdf".
                String fileExt = "";
                if (filename.lastIndexOf(".") != -1) {
                  fileExt = filename.substring(filename.lastIndexOf("."));
                }
                fileName = givenFileName + fileExt;
              }
            }
            else {
              fileName = "noname";
            }
          }
          else {
            fileName = "";
          }
        }
        catch (Exception ex) {
          ClientUtil.showException(this, ex);
          fileName = "";
        }
      }
      else {
        fileName = "";
      }
    }
    return fileName;
  }

  /**
   * Get the last name segment of the given file name, without any folder part
   * 
   * @param name the file name as given by the server side
   * @return the last name segment, or "noname" if there is none
   */
  private static String baseName(String name) {
    // Any folder part from the server, with either slash kind, is removed so the file is written
    // only inside the chosen folder; for example "../x/y.doc" gives "y.doc".
    int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    String base = name.substring(sep + 1);
    if (base.length() == 0 || base.equals(".") || base.equals("..")) {
      return "noname";
    }
    return base;
  }

  /**
   * The method to dowload file from backned to local host
   * 
   * @param open if open the file or save to a specified folder
   * @param filename the name of file to download from backned
   */
  private void download(String filename, final boolean open) {
    if (url != null) {
      final String fileName = filename;
      SwingWorker worker = new SwingWorker() {
        protected Object doInBackground() throws Exception {
          FileOutputStream fout = null;
          InputStream in = null;
          boolean completed = false;
          try {
            // With an unknown length the bar is scaled to 50 MB, so larger files show above 100%.
            long totalSize = (fileLength <= 0) ? 50 * 1024 * 1024 : fileLength;

            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                bar.setVisible(true);
                bar.setMinimum(0);
                bar.setMaximum(100);
                pack();
              }
            });
            File file = new File(fileName);
            if (file.exists()) {
              // This confirm dialog is shown from the worker thread, not the event thread.
              int answer = JOptionPane.showConfirmDialog(DownloadFileUI.this, BB2Translator
                  .getString("DownloadFileUI.Fileexist"), BB2Translator.getString("DownloadFileUI.Selectanoption"),
                  JOptionPane.YES_NO_OPTION);
              // Any answer but Yes, including closing the prompt, drops the download and closes
              // the dialog.
              if (JOptionPane.YES_OPTION != answer) {
                dispose();
                return null;
              }
            }

            // The target file is created before the request; a failed or cancelled download
            // removes it again.
            fout = new FileOutputStream(fileName);
            URLConnection con = url.openConnection();

            try {
              in = con.getInputStream();
            }
            catch (IOException ex) {
              throw new IOException(BB2Translator.getString("DownloadFileUI.Cannotdownloaddocumentfromserver"), ex);
            }

            int dataGramSize = 1024;
            byte buffer[] = new byte[dataGramSize];
            int number = in.read(buffer);
            if (number == -1) {
              throw new IOException(BB2Translator.getString("DownloadFileUI.FileNotFound"), null);
            }
            int i = 0;
            while (number != -1) {
              if (isCanceled()) {
                // Cancel ends the worker by exception; InterruptedException is not caught, so no
                // error is shown.
                throw new InterruptedException(BB2Translator.getString("DownloadFileUI.downloadcancel"));
              }
              else {
                fout.write(buffer, 0, number);
                i += number;
                number = in.read(buffer);
                // Progress is taken over the bytes written so far; for example 4096 of 16384 gives
                // 25.
                final int progress = (int) ((i / (float) totalSize) * 100);
                final String iString = ClientUtil.getNumberString(i);
                SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    bar.setValue(progress);
                    bar
                        .setString(iString + " " + BB2Translator.getString("DownloadFileUI.bytes") + " " + progress
                            + "%");
                  }
                });
              }
            }
            fout.close();
            in.close();
            completed = true;
            // Opening the file and closing the dialog run on the event thread after both streams
            // are closed.
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                if (open) {
                  ClientUtil.openFile(DownloadFileUI.this, fileName);
                }
                else {
                  CommonUI.showMessage(DownloadFileUI.this, BB2Translator.getString("DownloadFileUI.Downloadfinish"));
                }
                dispose();
              }
            });
          }
          catch (IOException ex) {
            // After an IOException the dialog stays open, but Open and Save remain disabled.
            ClientUtil.showException(DownloadFileUI.this, ex);
          }
          finally {
            if (!completed && fout != null) {
              try {
                fout.close();
                if (in != null) {
                  in.close();
                }
              }
              catch (IOException ex) {
              }
              new File(fileName).delete();
            }
          }
          return null;
        }
      };
      worker.execute();
    }
  }

  /**
   * Get the Open button of this UI
   * 
   * @return return the Open button of this UI
   */
  public JButton getOpenButton() {
    return btnOpen;
  }

  /**
   * Get the Save button of this UI
   * 
   * @return return the Save button of this UI
   */
  public JButton getSaveButton() {
    return btnSave;
  }
}
