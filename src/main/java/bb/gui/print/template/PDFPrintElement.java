/*
 * Base for PDF template elements, plus a static loop that spreads them across pages. Each element
 * counts its own page and uses its onPageType to decide whether it prints on the current page and
 * whether it carries on to the next.
 */
package bb.gui.print.template;

import bb.gui.ClientUtil;
import bb.gui.print.template.PDFPrintConstant.PDFPrintOnPageType;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

public abstract class PDFPrintElement {
	private String onPageType=PDFPrintOnPageType.EVERY;	
	private int currentPageNumber=1;
	/**
	 * Multiplier from template coordinates to PDF units, applied by subclasses when placing
	 * content.
	 */
	public static float scale=28.353f;
	public int totalPageNumber=0;
	
	public abstract void print(PdfWriter writer, Document document)throws Exception;
	/**
	 * A LAST element returns null until its page count reaches the total. Every other type prints
	 * on each page it is carried to.
	 */
	protected PDFPrintElement getCurrentPDFPrintElement(int totalPageNumber){
		if(getOnPageType().equals(PDFPrintOnPageType.LAST)){
			if(currentPageNumber==totalPageNumber){
				return this;
			}else{
				return null;
			}
		}
		return this;
	}
	public boolean isLastPage(){
		return totalPageNumber==getCurrentPageNumber();
	}
	/**
	 * FIRST never continues; other types continue while their page is below the total. For
	 * example, EVERY with a total of 3 prints on pages 1, 2 and 3.
	 */
	protected PDFPrintElement getNextPDFPrintElement(int totalPageNumber){
		if(getOnPageType().equals(PDFPrintOnPageType.FIRST)){
			return null;
		}else{
			if(getCurrentPageNumber()>=totalPageNumber){
				return null;
			}else{
				return this;
			}
		}
	}
	
	protected void goToNextPageNumber()
	{
		this.setCurrentPageNumber(this.getCurrentPageNumber()+1);
	}
	
	public String getOnPageType() {
		return onPageType;
	}
	public void setOnPageType(String onPageType) {
		this.onPageType = onPageType;
	}
	public int getCurrentPageNumber() {
		return currentPageNumber;
	}
	public void setCurrentPageNumber(int currentPageNumber) {
		this.currentPageNumber = currentPageNumber;
	}
	
	/**
	 * Prints every element on the current page and collects those that continue. When the page
	 * list empties, it starts a new page and refills the list from the continuing elements. A
	 * print failure is shown to the user and the loop goes on, and a final newPage follows the
	 * loop.
	 */
	public static void print(PdfWriter writer, Document document, java.util.Collection<PDFPrintElement> printElements, int totalPageNumber){
		ArrayList<PDFPrintElement> nextPrintElements=new ArrayList<PDFPrintElement>();
		ArrayList<PDFPrintElement> currentPrintElements=new ArrayList<PDFPrintElement>();
		currentPrintElements.addAll(printElements);
		while(currentPrintElements.size()>0||nextPrintElements.size()>0){
			PDFPrintElement pdfPrintElement=currentPrintElements.get(0);
			if(pdfPrintElement!=null){
				pdfPrintElement.totalPageNumber=totalPageNumber;
				if(pdfPrintElement.getCurrentPDFPrintElement(totalPageNumber)!=null){
					try {
						pdfPrintElement.getCurrentPDFPrintElement(totalPageNumber).print(writer, document);
					} catch (Exception e) {
						ClientUtil.showException(e);
					}
				}
				PDFPrintElement p=pdfPrintElement.getNextPDFPrintElement(totalPageNumber);
				if(p!=null){
					p.goToNextPageNumber();
					nextPrintElements.add(p);
				}
			}
			currentPrintElements.remove(pdfPrintElement);
			// page done: start a new one with the elements that continue
			if(currentPrintElements.size()==0){
				document.newPage();
				currentPrintElements.addAll(nextPrintElements);
				nextPrintElements.clear();
			}
		}
		document.newPage();
	}
}
