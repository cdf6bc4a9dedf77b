/*
 * Builds a two-column sheet of numbered labels, each showing "i / count", and rebuilds it whenever
 * Apply is pressed. Each label can be marked as used and calls apply() so that the status counter
 * follows. Printing goes to a chosen printer, or to PostScript bytes that the user can open or
 * save when no printer is installed. The Printable callback pages through only the labels left
 * unmarked.
 */
package bb.gui.tools;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Label sheet tool: a grid of labels carrying the company text; a click on a label marks it as
 * used, and printing prints the labels not marked, two columns a page row.
 */
public class LabelPrinter extends ClientUI implements Printable {
  JTextField txtCompany = new JTextField(20);
  /**
   * Between 1 and 200 labels, 10 at start.
   */
  JSpinner txtCount = new JSpinner(new SpinnerNumberModel(10, 1, 200, 1));
  JButton btnApply = new JButton(BB2Translator.getString("LabelPrinter.Apply"));
  JButton btnPrint = new JButton(BB2Translator.getString("LabelPrinter.Print"));
  JLabel lbStatus = new JLabel();
  /**
   * Two columns with 5-pixel gaps, and as many rows as the count needs.
   */
  JPanel labelsPane = new JPanel(new GridLayout(0, 2, 5, 5));
  /**
   * Holds the labels in on-screen order. It is rebuilt together with labelsPane, and print pages
   * are taken from it.
   */
  ArrayList<LabelPane> labels = new ArrayList<LabelPane>();

  public LabelPrinter() {
    setTitle(BB2Translator.getString("LabelPrinter.Title"));
    setLayout(new BorderLayout());
    JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
    topPane.add(new JLabel(BB2Translator.getString("LabelPrinter.Company")));
    topPane.add(txtCompany);
    topPane.add(new JLabel(BB2Translator.getString("LabelPrinter.Labels")));
    topPane.add(txtCount);
    topPane.add(btnApply);
    topPane.add(btnPrint);
    topPane.add(lbStatus);
    add(topPane, BorderLayout.NORTH);
    add(new JScrollPane(labelsPane), BorderLayout.CENTER);
    btnApply.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createLabels();
      }
    });
    btnPrint.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        print();
      }
    });
    // Fills the sheet once so the tool opens with the default count.
    createLabels();
  }

  /**
   * Builds the labels anew with the current company text and count.
   */
  void createLabels() {
    // Both the list and the panel are cleared, so every mark is lost on Apply.
    labels.clear();
    labelsPane.removeAll();
    // The spinner model holds ints, so its value is an Integer.
    int count = ((Integer) txtCount.getValue()).intValue();
    for (int i = 0; i < count; i++) {
      LabelPane label = new LabelPane(this);
      // Numbering starts at 1. With a count of 3 the labels read "1 / 3", "2 / 3" and "3 / 3".
      label.txtIndex.setText(String.valueOf(i + 1));
      label.txtOf.setText("/");
      label.txtTotal.setText(String.valueOf(count));
      labels.add(label);
      labelsPane.add(label);
    }
    labelsPane.revalidate();
    labelsPane.repaint();
    apply();
  }

  /**
   * Called by a label after its mark changes; shows how many labels are left to print.
   */
  void apply() {
    // With 10 labels and 3 marked, this shows "7 / 10".
    lbStatus.setText(getPrintedLabels().size() + " / " + labels.size());
  }

  private ArrayList<LabelPane> getPrintedLabels() {
    ArrayList<LabelPane> result = new ArrayList<LabelPane>();
    for (int i = 0; i < labels.size(); i++) {
      // A checked label is one marked as used, so only unchecked ones are printed.
      if (!labels.get(i).checked)
        result.add(labels.get(i));
    }
    return result;
  }

  void print() {
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    // When no print service exists, the user gets no dialog and output goes to a PostScript
    // stream.
    if (PrinterJob.lookupPrintServices().length == 0) {
      printToFile(job);
    } else if (job.printDialog()) {
      try {
        job.print();
      } catch (PrinterException e) {
        ClientUtil.showException(this, e);
      }
    }
  }

  /**
   * Without a printer the labels are printed as PostScript, which the user then opens or saves.
   */
  private void printToFile(PrinterJob job) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // The first PostScript stream factory writes the pages into the in-memory buffer.
      job.setPrintService(PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
      job.print();
    } catch (PrinterException e) {
      ClientUtil.showException(this, e);
      return;
    }
    // The bytes are offered with the extension "ps" and the name "labels".
    OpenAndSaveDialog.showOpenAndSaveDialog(this, out.toByteArray(), "ps", "labels");
  }

  /**
   * Lays the unmarked labels out in two columns, as many rows as fit the page, each label drawn
   * with its print border.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
    // The list is rebuilt on every call, so each page is worked out from pageIndex alone and gives
    // the same result when the job asks for it again.
    ArrayList<LabelPane> printed = getPrintedLabels();
    if (printed.isEmpty())
      return NO_SUCH_PAGE;
    LabelPane first = printed.get(0);
    // Every cell takes the first label's preferred size.
    int width = first.getPreferredSize().width;
    int height = first.getPreferredSize().height;
    // Rows per page is the imageable height divided by the label height, and at least 1. A
    // 720-point area and 100-point labels give 7 rows, so 14 labels fit a page and page 1 starts
    // at label 14.
    int rowsPerPage = Math.max(1, (int) (pf.getImageableHeight() / height));
    int perPage = rowsPerPage * 2;
    int start = pageIndex * perPage;
    // Returning NO_SUCH_PAGE past the last label ends the job.
    if (start >= printed.size())
      return NO_SUCH_PAGE;
    Graphics2D g2d = (Graphics2D) g;
    // Moves the origin to the imageable area so cell offsets start at its corner.
    g2d.translate(pf.getImageableX(), pf.getImageableY());
    for (int i = start; i < Math.min(start + perPage, printed.size()); i++) {
      LabelPane label = printed.get(i);
      int index = i - start;
      // Even indexes go in the left column and odd ones in the right. Index 5 lands at x = width
      // and y = 2 × height. The created graphics is clipped to that cell.
      Graphics2D lg = (Graphics2D) g2d.create((index % 2) * width, (index / 2) * height, width, height);
      // The print border is swapped in only while painting, and the display border is put back
      // afterwards.
      label.setBorder(label.printBorder);
      label.setSize(width, height);
      // Laid out at the cell size so that its children are placed before printAll paints it.
      label.validate();
      label.printAll(lg);
      label.setBorder(label.displayBorder);
      lg.dispose();
    }
    return PAGE_EXISTS;
  }
}
