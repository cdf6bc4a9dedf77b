/*
 * Table of feedback answers with question ID, question and answer columns, each row a BB2Node. The
 * isPrint flag picks one of two modes. In display mode the answer column reads the
 * "bb2.answerItem" property and the superclass fills the rows. In print mode the answer column
 * reads "answerItemContent", and setData builds each node itself, storing the answer description
 * from FeedbackQuestionActionManager.getAnswerDes.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackItemVO;
import bb.gui.base.BB2Node;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.AnswerEditor;
import bb.gui.swing.AnswerRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import twaver.ElementAttribute;

public class FeedbackTable extends HyperElementTable {
	
	/**
	 * Fixed at construction; it picks both the answer column's property key and the setData path.
	 */
	private boolean isPrint = false;
	
	public FeedbackTable() {
		this(false);
	}

	public FeedbackTable(boolean isPrint) { 
		this.isPrint = isPrint;
		
		List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		
		//add QuestionID clientProperty
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pk.questionId", CustomerServiceUtil.getString("FeedbackTable.QuestionID"), false, new CenteredRenderer()));
		
		//add Question clientProperty
		attributes.add(HyperElementTable.createClientProperty(
				"question", CustomerServiceUtil.getString("FeedbackTable.Question"), false, true));
		
		//add Answers clientProperty
		if(isPrint){
			// This key must match the client property that setData puts on each node in print
			// mode.
			attributes.add(HyperElementTable.createClientProperty(
					"answerItemContent", CustomerServiceUtil.getString("FeedbackTable.Answers"), 
						true, null, new AnswerRenderer(), AnswerEditor.class.getName()));
		}else{
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.answerItem", CustomerServiceUtil.getString("FeedbackTable.Answers"), 
						true, null, new AnswerRenderer(), AnswerEditor.class.getName()));
		}
		
		
		// Columns are registered for BB2Node rows before initExtendColumn runs.
		this.registerElementClassAttributes(BB2Node.class, attributes);
		
		this.initExtendColumn();
	}
	
	@Override
	protected void setData(Object data) {
		if(this.isPrint){
			// The rows are added in one batch that ends with endBatch after the loop.
			getDataBox().startBatch();
			// The data must be a Collection; anything else throws ClassCastException.
			Iterator iterator = ((Collection) data).iterator();
			while (iterator.hasNext()) {
				Object vo = iterator.next();
				// Null entries are skipped and produce no row.
				if (vo == null)
					continue;
				BB2Node element = new BB2Node();
				element.setUserObject(vo);
				
				//转换FeedbackItemVO中的answer
				if(vo instanceof FeedbackItemVO){
					FeedbackItemVO o = (FeedbackItemVO)vo;
					element.putClientProperty("answerItemContent", 
							FeedbackQuestionActionManager.getAnswerDes(o.getPk().getQuestionId(), o.getAnswerItem()));
				}
				// The hook runs on each node before it enters the data box, as in the display
				// path.
				beforeRowAdded(element);
				getDataBox().addElement(element);
			}
			getDataBox().endBatch();
		}else{
			super.setData(data);
		}
	}
}
