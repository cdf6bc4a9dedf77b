/*
 * Builds a PDF print template that holds one image, decoded from the PNG bytes in the given
 * stream. The page is rotated when landscape is set, and the given title is used as the file name.
 */
package bb.gui.manage;

import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;

public class InfoByMonthPrintGenerator extends TemplateGenerator {

  ByteArrayOutputStream out = null;

  boolean isFiscalYear = false;

  String fileName = "";

  boolean landscape = false;

  public InfoByMonthPrintGenerator(ByteArrayOutputStream out,
      boolean isFiscalYear, boolean landscape, String fileName) {
    this.out = out;
    this.landscape = landscape;
    this.isFiscalYear = isFiscalYear;
    this.fileName = fileName;
  }

  @Override
  protected void addCustomInfo(PdfWriter writer, Document document)
      throws Exception {

    // Reads every byte written to the stream so far, so the stream must already hold a complete
    // image.
    Image image = Image.getInstance(out.toByteArray());
    addImage(document, image);

  }

  @Override
  protected String getFileName() {
    return fileName;
  }

  @Override
  protected boolean shouldRotate() {
    return landscape;
  }
}
