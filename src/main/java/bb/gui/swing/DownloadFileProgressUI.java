package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import free.FreeProgressBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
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

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * The UI to download file with fixed name
 */
public class DownloadFileProgressUI extends JDialog {

  /**
   * Dialog with no title bar that streams a URL straight to the given file name, showing only a
   * progress bar and a cancel button.
   */
  private URL url = null;

  private FreeProgressBar bar = new FreeProgressBar() {
    public Dimension getPreferredSize() {
      return new Dimension(300, super.getPreferredSize().height);
    }
  };

  private CancelButton btnCancel = new CancelButton();

  private boolean canceled = false;

  /**
   * The name given by the user
   */
  private String givenFileName = null;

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

  public DownloadFileProgressUI(Component parent, URL url, String givenFileName) {
    // The cast throws ClassCastException if the parent's window is a dialog rather than a Frame.
    super((Frame) ClientUtil.getWindowForComponent(parent), true);
    setUndecorated(true);
    setModal(true);
    this.url = url;
    this.givenFileName = givenFileName;
    init();
    pack();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    ClientUtil.setWindowOpaque(this, false);
    bar.setStringPainted(true);
    add(bar, BorderLayout.CENTER);
    JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonPane.add(btnCancel);
    buttonPane.setOpaque(false);
    add(buttonPane, BorderLayout.SOUTH);
    add(new JLabel(BB2Translator.getString("DownloadFileProgressUI.Header")), BorderLayout.NORTH);

    // Making Cancel the default button means Enter cancels the download.
    getRootPane().setDefaultButton(btnCancel);
    // The download starts only once the dialog is shown; since the dialog is modal, setVisible
    // blocks the caller until dispose.
    addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        download();
      }
    });

    btnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancel();
      }
    });
    // The HEAD request runs here on the constructing thread, before the dialog is shown.
    fileLength = getFileLength();
  }

  /**
   * The method to be called to cancel file downloading
   */
  private synchronized void cancel() {
    // Synchronized because the worker thread reads this flag while the event thread sets it.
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
    // The result is cached in length, so only the first call goes to the server.
    if (length == null) {
      if (url != null) {
        try {
          URLConnection c = url.openConnection();
          if (c instanceof HttpURLConnection) {
            HttpURLConnection con = (HttpURLConnection) c;
            con.setRequestMethod("HEAD");
            // getContentLength gives -1 when the server sends no length; for a connection that is
            // not HTTP, length stays null and the intValue below throws.
            length = con.getContentLength();
          }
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
   * The method to dowload file from backned to local host
   */
  private void download() {
    if (url != null) {
      SwingWorker worker = new SwingWorker() {
        protected Object doInBackground() throws Exception {
          FileOutputStream fout = null;
          InputStream in = null;
          boolean completed = false;
          try {
            // With an unknown length the bar is scaled to 50 MB; for example after 5 MB it shows
            // 10%, and larger files go past 100%.
            long totalSize = (fileLength <= 0) ? 50 * 1024 * 1024 : fileLength;

            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                bar.setVisible(true);
                bar.setMinimum(0);
                bar.setMaximum(100);
              }
            });
            // The output file is created before the connection is opened; a failed download
            // removes it again.
            fout = new FileOutputStream(givenFileName);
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
            // An empty first read is reported as file not found.
            if (number == -1) {
              throw new IOException(BB2Translator.getString("DownloadFileUI.FileNotFound"), null);
            }
            int i = 0;
            while (number != -1) {
              if (isCanceled()) {
                // InterruptedException is not caught here, so cancel ends the worker without an
                // error dialog.
                throw new InterruptedException(BB2Translator.getString("DownloadFileUI.downloadcancel"));
              }
              else {
                fout.write(buffer, 0, number);
                i += number;
                number = in.read(buffer);
                // The progress is worked out from the bytes written so far; for example 2048 of
                // 8192 gives 25.
                final int progress = (int) ((i / (float) totalSize) * 100);
                final String iString = ClientUtil.getNumberString(i);
                SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    bar.setValue(progress);
                    bar.setString(iString + " " + BB2Translator.getString("DownloadFileUI.bytes") + " " + progress + "%");
                  }
                });
              }
            }
            fout.close();
            in.close();
            completed = true;
          }
          catch (IOException ex) {
            ClientUtil.showException(bar, ex);
          }
          finally {
            if (!completed) {
              try {
                if (in != null) {
                  in.close();
                }
              }
              catch (IOException ex) {
              }
              if (fout != null) {
                try {
                  fout.close();
                }
                catch (IOException ex) {
                }
                new File(givenFileName).delete();
              }
            }
            // The dialog is closed in every case, after any error has been shown.
            dispose();
          }
          return null;
        }
      };
      worker.execute();
    }
  }
}
