/*
 * Action manager for feedback questions, plus a static client cache of questions and their answers
 * in the client's language. init fills three maps on first use: question id to text, question id
 * to an answer id→text map, and question id to the raw answer collection. clearCache nulls them so
 * the next lookup reloads; it is registered with CacheManager and called after add, update and
 * delete. Static helpers open a question tab, build a one-step update wizard, or fill a feedback's
 * item table with answered and unanswered questions.
 */
package bb.gui.cs.feedback;

import bb.common.ClientListItem;
import bb.common.CustomerFeedbackVO;
import bb.common.FeedBackItemPK;
import bb.common.FeedbackItemVO;
import bb.common.FeedbackQuestionVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

public class FeedbackQuestionActionManager
    extends AbstractActionManager {

  /**
   * Linked maps keep questions in the order the server returned them, which is also the row order
   * of blank questions in item tables.
   */
  private static LinkedHashMap<String,String> questionCache;
  private static LinkedHashMap<String,LinkedHashMap<String,String>> anserCache;
  private static LinkedHashMap<String, Collection> questionAnserCache;

  static {
    CacheManager.registerCache(FeedbackQuestionActionManager.class, "clearCache");
  }

  private static void init(){
    // A null questionCache is the "not loaded" flag; all three maps are created together. If the
    // server call fails they stay empty but non-null, so no reload happens until clearCache.
    if(questionCache==null){
      questionCache = new LinkedHashMap<String,String>();
      anserCache = new LinkedHashMap<String,LinkedHashMap<String,String>>();
      questionAnserCache = new LinkedHashMap<String, Collection>();
      try {
        Collection result = CSServerActionManager.getInstance().
                            getQuestionList(ClientContext.getLanguageCode());
        if(result!=null&&!result.isEmpty()){
          for(Object o:result){
            ClientListItem item = (ClientListItem)o;
            questionCache.put(item.getIdentifier(),item.getStr());
            // One extra server call per question fetches its answers in the client's language.
            Collection answers = CSServerActionManager.getInstance().getAnswerList(item.getIdentifier(),ClientContext.getLanguageCode());
            LinkedHashMap<String,String> answerMap = new LinkedHashMap<String,String>();
            if(answers!=null&&!answers.isEmpty()){
              for(Object ao:answers){
                ClientListItem answerItem = (ClientListItem)ao;
                answerMap.put(answerItem.getIdentifier(),answerItem.getStr());
              }
            }
            // Every question gets an answer map, empty when it has no answers. The raw collection
            // stored next may itself be null or empty.
            anserCache.put(item.getIdentifier(),answerMap);
            questionAnserCache.put(item.getIdentifier(),answers);
          }
        }
      }
      catch (ServerActionException e) {
        ClientUtil.showException(e);
      }
    }
  }

  public static Collection getAnswers(String questionId){
    init();
    // Returns null for a question id not in the cache.
    return questionAnserCache.get(questionId);
  }

  public static String getAnswerDes(String questionId,String answerId){
    init();
    // Returns null when either the question or the answer id is unknown.
    HashMap<String,String>map = anserCache.get(questionId);
    if(map!=null)
      return map.get(answerId);
    else
      return null;
  }

  public static void  clearCache(){
    questionCache = null;
    anserCache = null;
    questionAnserCache = null;
  }


  public FeedbackQuestionActionManager(AbstractListUI ui) {
    super(ui);
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new FeedbackQuestionAddPane(),
                                 CustomerServiceUtil.getString("FeedbackQuestionActionManager.2AddQuestion"));
  }

  protected ClientUI getDetailUI(Object o) {
    try {
      FeedbackQuestionVO infoVO = (FeedbackQuestionVO) o;
      FeedbackQuestionVO vo = CSServerActionManager.getInstance().getQuestionById(infoVO.
          getQuestionId());
      // When the question no longer exists on the server, a no-data message is shown and no detail
      // screen is returned.
      if (vo == null) {
        CommonUI.showNoData(getListUI());
        return null;
      }
      FeedbackQuestionUI ui = new FeedbackQuestionUI();
      ui.setVO(vo);
      return ui;
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(getListUI(), ex);
      return null;
    }
  }

  protected ClientUI getEditUI(Object o) {
    FeedbackQuestionVO vo = (FeedbackQuestionVO) o;
    return createUpdateUI(getListUI(), vo.getQuestionId());
  }

  protected void deleteVO(Object o) throws ServerActionException {
    CSServerActionManager.getInstance().deleteFeedbackQuestion((FeedbackQuestionVO) o);
    // Clearing after the delete makes the next lookup reload without the removed question.
    clearCache();
  }


  protected boolean isDeletable() {
    return false;
  }


  public static void showQuestion(Component parent, String questionID) {
    try {
      FeedbackQuestionVO vo = CSServerActionManager.getInstance().getQuestionById(questionID);
      if (vo == null) {
        CommonUI.showMessage(parent,
                             CustomerServiceUtil.getString(
            "FeedbackQuestionActionManager.Questionnot", questionID));
      }
      else {
        FeedbackQuestionUI ui = new FeedbackQuestionUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
    }
  }
  public static ClientUI createUpdateUI(Component parent, String questionID) {
    try {
      FeedbackQuestionVO vo = CSServerActionManager.getInstance().getQuestionById(questionID);
      if (vo == null) {
        CommonUI.showNoData(parent);
        return null;
      }
      Vector<UpdateStep> steps = new Vector<UpdateStep> ();
      steps.addElement(new UWFeedbackQuestion(vo));
      // The finish action clears the cache before sending the update, so later lookups reload the
      // edited question.
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
    	  public Object submitToServer() throws Exception {
    		  FeedbackQuestionActionManager.clearCache();
    		  return CSServerActionManager.getInstance().updateFeedbackQuestion( (FeedbackQuestionVO) this.vo);
    	  }

    	  public ClientUI getDetailUI() throws Exception {
    		  return new FeedbackQuestionUI();
    	  }
      };
      return UpdateUIFactory.createUpdateUI(CustomerServiceUtil.getString(
          "FeedbackQuestionActionManager.UpdateQuestion") + " " +
                                            questionID, steps, finishAction);
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
      return null;
    }
  }

  public static void initFeedbackQuestionTable(CustomerFeedbackVO vo,HyperElementTable table){
    init();
    // The listener must be attached before installTableData, so every element gets a "question"
    // property with the cached question text. That covers both installed items and the blank rows
    // added below.
    table.getDataBox().addDataBoxListener(new DataBoxAdapter(){
      public void elementAdded(DataBoxEvent event) {
        FeedbackItemVO item = (FeedbackItemVO)event.getElement().getUserObject();
        event.getElement().putClientProperty("question",questionCache.get(item.getPk().getQuestionId()));
      }
    });
    table.installTableData(vo.getFeedbackItems());
    // add an empty item for every question the feedback has not answered yet
    for(String question:questionCache.keySet()){
      FeedBackItemPK pk = new FeedBackItemPK(vo.getFeedbackNumber(),question);
      FeedbackItemVO itemVo = new FeedbackItemVO();
      itemVo.setPk(pk);
      // A question is skipped when the feedback's items already contain an item with this key. For
      // example, with cached questions Q1, Q2 and Q3 and only Q2 answered, the table shows Q2's
      // stored row plus blank rows for Q1 and Q3.
      if(vo.getFeedbackItems()!=null
         &&vo.getFeedbackItems().contains(itemVo))
        continue ;
      // Unanswered questions get an empty answer string.
      itemVo.setAnswerItem("");
      table.addElement(itemVo);
    }
  }
}
