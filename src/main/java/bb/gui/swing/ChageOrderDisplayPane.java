/*
 * Shows a change-order text in a display field next to a button that opens the stored comment text
 * in a text-area popup. setDateText appends the date found at the end of the comment history to
 * the shown text. setCOComment stores the text the popup shows and enables the button only when
 * that text is non-empty.
 */
package bb.gui.swing;

import bb.gui.CommonUI;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JPanel;

public class ChageOrderDisplayPane extends JPanel {
	DisplayTextField txtCO = new DisplayTextField();;
	BrowserButton btn = new BrowserButton();
	String txtCOComment = null;
	public ChageOrderDisplayPane() {
		setLayout(new BorderLayout());
		add(txtCO);
		add(btn, BorderLayout.EAST);
		btn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				
				CommonUI.showTextArea(ChageOrderDisplayPane.this, null,
						txtCOComment);
				
			}
		});

		btn.setToolTipText(PurchasingUtil
				.getString("PurchaseOrderUIGeneralPane.ShowREVComments"));
	}

	public void setText(String text) {

		txtCO.setText(text);

	}
	
	/**
	 * Splits the history on "--->", takes the last part and then that part's last space-separated
	 * word. The word is appended as "--->" plus the word only if the history had at least two
	 * parts and the word parses as yyyy-MM-dd. For example, "01 ---> 02 by u : fixed <yyyy-MM-dd>"
	 * appends that date. A null or single-part history leaves the text unchanged.
	 */
	public void setDateText(String text, String coComments) {
		
		String date = "";
		if(coComments != null)
		{
			String[] cos = coComments.split("--->");
			if(cos != null && cos.length >= 1)
			{
				String[] comms = cos[cos.length-1].split(" ");
				if(comms !=null && cos.length > 1)
				{
					date = comms[comms.length-1];
					try {
						
						new SimpleDateFormat("yyyy-MM-dd").parse(date);
						
					}catch (ParseException e)
					{
						date =  "";
					}
				}
			}
			if(!"".equalsIgnoreCase(date))
			{
				date = "--->" + date;
			}
			
		}
		txtCO.setText(text + date);
		
	}

	/**
	 * Disables the button on null or empty text and enables it otherwise, so a later non-empty
	 * comment can be viewed.
	 */
	public void setCOComment(String text) {
		if (text == null || "".equalsIgnoreCase(text)) {
			btn.setEnabled(false);
		} else {
			btn.setEnabled(true);
		}
		txtCOComment = text;
	}
}
