/*
 * Shows a modal dialog with the release notes read from a bundled text file chosen by locale.
 * Below the notes are three buttons whose HTML labels and target links all come from GeneralUtil
 * strings. Leaving the dialog with OK or the window's close box calls
 * ClientUtil.saveLastWhatsNewVersion.
 */
package bb.gui.main;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import twaver.TWaverUtil;

public class WhatsNewDialog extends JDialog {

    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|ok");
    private JTextArea txtContent = new JTextArea();

    public WhatsNewDialog(Frame frame) {
        // Both constructors make the dialog modal and run the same init().
        super(frame, true);
        init();
    }

    public WhatsNewDialog(Dialog frame) {
        super(frame, true);
        init();
    }

    private void init() {
        // The title fills the WhatsNewDialog.Title string with the product full name and the
        // database version.
        setTitle(GeneralUtil.getString("WhatsNewDialog.Title", ClientUtil.getBB2ProductFullName(), ClientUtil.getBB2DatabaseVersion()));
        setSize(900, 700);
        TWaverUtil.centerWindow(this);

        JPanel pane = new JPanel(new BorderLayout());
        pane.add(buttonPane, BorderLayout.SOUTH);
        this.setContentPane(pane);

        JPanel centerPane = new JPanel(new BorderLayout(0, 10));
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        pane.add(centerPane, BorderLayout.CENTER);
        txtContent.setEditable(false);
        txtContent.setLineWrap(true);
        // loadWhatsNew() returns an empty string when the file cannot be read, so the area is then
        // empty rather than the dialog failing.
        txtContent.setText(loadWhatsNew());
        final JScrollPane scroll = new JScrollPane(txtContent);
        centerPane.add(scroll, BorderLayout.CENTER);

        // One row of three equal cells with a 10-pixel horizontal gap, one cell per link button.
        JPanel linkPane = new JPanel(new GridLayout(1, 3, 10, 0));
        String buttonTitle1 = GeneralUtil.getString("WhatsNewDialog.ButtonTitle1");
        String buttonDescription1 = GeneralUtil.getString("WhatsNewDialog.ButtonDescription1");
        // The <html> prefix makes Swing render the label as HTML, so the title shows large and
        // bold above the description; the same HTML is used as the tooltip.
        String buttonText1 = "<html><center><b><font size=5>" + buttonTitle1 + "</font></b><br><br>" + buttonDescription1;
        // Each link is final so its anonymous listener can read it when the button is clicked.
        final String buttonLink1 = GeneralUtil.getString("WhatsNewDialog.ButtonLink1");

        String buttonTitle2 = GeneralUtil.getString("WhatsNewDialog.ButtonTitle2");
        String buttonDescription2 = GeneralUtil.getString("WhatsNewDialog.ButtonDescription2");
        String buttonText2 = "<html><center><b><font size=5>" + buttonTitle2 + "</font></b><br><br>" + buttonDescription2;
        final String buttonLink2 = GeneralUtil.getString("WhatsNewDialog.ButtonLink2");

        String buttonTitle3 = GeneralUtil.getString("WhatsNewDialog.ButtonTitle3");
        String buttonDescription3 = GeneralUtil.getString("WhatsNewDialog.ButtonDescription3");
        String buttonText3 = "<html><center><b><font size=5>" + buttonTitle3 + "</font></b><br><br>" + buttonDescription3;
        final String buttonLink3 = GeneralUtil.getString("WhatsNewDialog.ButtonLink3");

        JButton btnBook = new JButton(buttonText1);
        btnBook.setToolTipText(buttonText1);
        // With these text positions the label is centred under the icon.
        btnBook.setHorizontalTextPosition(SwingConstants.CENTER);
        btnBook.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnBook.setIcon(ClientUtil.getIcon("whats_new_book.png"));
        btnBook.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                ClientUtil.openHttpUrl(WhatsNewDialog.this, buttonLink1);
            }
        });
        linkPane.add(btnBook);

        JButton btnCloud = new JButton(buttonText2);
        btnCloud.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCloud.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCloud.setIcon(ClientUtil.getIcon("whats_new_cloud.png"));
        btnCloud.setToolTipText(buttonText2);
        btnCloud.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                ClientUtil.openHttpUrl(WhatsNewDialog.this, buttonLink2);
            }
        });
        linkPane.add(btnCloud);

        JButton btnTraining = new JButton(buttonText3);
        btnTraining.setHorizontalTextPosition(SwingConstants.CENTER);
        btnTraining.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnTraining.setIcon(ClientUtil.getIcon("whats_new_training.png"));
        btnTraining.setToolTipText(buttonText3);
        btnTraining.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                ClientUtil.openHttpUrl(WhatsNewDialog.this, buttonLink3);
            }
        });
        linkPane.add(btnTraining);
        centerPane.add(linkPane, BorderLayout.SOUTH);

        ClientUtil.setupWindow(this);
        txtContent.setBorder(null);

        // Deferred with invokeLater so it runs after the layout work already queued, returning the
        // notes to their first line.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                scroll.getViewport().setViewPosition(new Point(0, 0));
            }
        });

        buttonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dontShowAgainForThisVersion();
            }
        });
        // The close box does the same as OK, so both ways of leaving the dialog record the
        // version.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                dontShowAgainForThisVersion();
            }
        });
    }

    private void dontShowAgainForThisVersion() {
        ClientUtil.saveLastWhatsNewVersion();
    }

    /**
     * Picks the Chinese file when the locale's country is "cn" in any case, e.g. zh_CN; any other
     * country, e.g. en_US, gets the English file. Lines are read as UTF-8 and rejoined with "\n",
     * so CRLF endings become LF and the text ends with a newline. If the resource is missing, the
     * stream is null, so the reader constructor throws, the exception is printed and "" is
     * returned.
     */
    private String loadWhatsNew() {
        InputStream input = null;
        try {
            String filename = "/whatsnew_en.txt";
            if (ClientContext.getLocale().getCountry().equalsIgnoreCase("cn")) {
                filename = "/whatsnew_cn.txt";
            }
            input = this.getClass().getResourceAsStream(filename);
            BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf8"));
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();

            while (line != null) {
                sb.append(line);
                sb.append("\n");
                line = br.readLine();
            }
            String everything = sb.toString();
            return everything;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return "";
    }
}
