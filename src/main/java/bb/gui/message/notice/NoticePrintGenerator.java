/*
 * Writes a printed notice into the PDF document: a centred subject title, then the send time, the
 * sender and the receivers, and last the body text, each in its own paragraph. The body arrives as
 * text already taken from the content pane's document; it is passed through ClientUtil.htmlToText
 * and trimmed before being written.
 */
package bb.gui.message.notice;

import bb.common.MessageVO;
import bb.gui.ClientUtil;
import bb.gui.message.MessageUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

public class NoticePrintGenerator extends TemplateGenerator {
	/**
	 * Must be non-null by the time addCustomInfo runs, since every line dereferences it; the
	 * content pane's print returns early when it has no message.
	 */
	private MessageVO vo = null;
	private String context = "";

	public NoticePrintGenerator(MessageVO vo, String context) {
		this.vo = vo;
		this.context = context;
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// The order of the add calls below is the order of the sections in the PDF.
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromText(MessageUtil.getString("NoticePrintGenerator.Subject") + " " + vo.getSubject(),
				PrintConstant.TITLE_FONT));
		document.add(title);

		Paragraph sendTime = new Paragraph();
		sendTime.add(getPhraseFromText(MessageUtil.getString("NoticeCenterUIContentPane.Time") + " "
				+ ClientUtil.getTimeLocalString(vo.getSendDate()), PrintConstant.VALUE_FONT));
		document.add(sendTime);

		Paragraph sender = new Paragraph();
		sender.add(getPhraseFromText(MessageUtil.getString("SendNoticeUI.From") + " " + vo.getSendFrom() + "<"
				+ vo.getSendUsername() + ">", PrintConstant.VALUE_FONT));
		document.add(sender);

		Paragraph receiver = new Paragraph();
		receiver.add(getPhraseFromText(MessageUtil.getString("SendNoticeUI.To") + " " + vo.getReceiver(),
				PrintConstant.VALUE_FONT));
		document.add(receiver);

		Paragraph content = new Paragraph();
		// Leading and trailing whitespace from the body is trimmed so the content paragraph does
		// not start with blank lines.
		content.add(getPhraseFromText(ClientUtil.htmlToText(context).trim(), PrintConstant.VALUE_FONT));
		document.add(content);
	}
}
