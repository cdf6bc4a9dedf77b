/*
 * Client-side CustomerServiceBox that maps incident, incident item, feedback and feedback question
 * operations onto remote calls to the "CustomerServiceAccess" module. No method does work of its
 * own: each picks the inherited helper whose argument shape fits and casts the reply. The remote
 * operation is named by the calling method. Methods that share a helper, such as findAllIncidents,
 * findOpenIncidents and findDueIncidents, therefore still reach different server operations.
 * Callers obtain one shared instance through getInstance.
 */
package bb.gui.server;

import bb.common.ClientListItem;
import bb.common.CustomerFeedbackVO;
import bb.common.CustomerServiceIncidentItemListResult;
import bb.common.CustomerServiceIncidentItemVO;
import bb.common.CustomerServiceIncidentListResult;
import bb.common.CustomerServiceIncidentVO;
import bb.common.FeedBackItemPK;
import bb.common.FeedbackItemVO;
import bb.common.FeedbackQuestionVO;
import bb.common.MiscDocAgent;
import bb.common.PartPK;
import bb.common.box.CustomerServiceBox;
import bb.gui.ServerActionException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * <p>Description: add methods to provide needed service for client module</p>
 */

public class CSServerActionManager extends AbstractServerActionManager implements CustomerServiceBox {

    /**
     * The instance is built when this holder class is first initialized, on the first getInstance
     * call; JVM class initialization runs once even if several threads call it at the same moment.
     */
    static class CSServerActionManagerHolder {
        static CSServerActionManager instance = new CSServerActionManager();
    }

    public static CSServerActionManager getInstance(){
        return CSServerActionManagerHolder.instance;
    }

    @Override
    protected String getModuleName() {
        // Every call below is sent to this module, so changing it redirects all of them at once.
        return "CustomerServiceAccess";
    }


    @Override
    public CustomerServiceIncidentVO addIncident(CustomerServiceIncidentVO vo) throws ServerActionException {
        // Becomes ServerActionUtil.addObject("CustomerServiceAccess", "addIncident", vo); the
        // value returned is the server's reply.
        return (CustomerServiceIncidentVO) this.addObject(vo);
    }

    @Override
    public CustomerServiceIncidentVO updateIncident(CustomerServiceIncidentVO vo) throws ServerActionException {
        return (CustomerServiceIncidentVO) this.updateObject(vo);
    }

    /**
     * Download a specified incident item doc
     */
    @Override
    public byte[] downloadIncidentItemDoc(MiscDocAgent agent) throws ServerActionException {
        // The reply is cast to byte[]; a null reply is returned as null.
        return (byte[]) this.invoke(new Object[] {agent});
    };

    /**
     * Upload or update an incident item doc
     * Return a Collection of CustomerServiceIncidentItemVOs if successful.
     */
    @Override
    public Collection<CustomerServiceIncidentItemVO> uploadOrUpdateIncidentItemDoc(CustomerServiceIncidentItemVO vo,
        MiscDocAgent agent
    ) throws ServerActionException {
        // Unchecked cast: element types are not verified, so a wrong element type only fails when
        // an element is read.
        return (Collection<CustomerServiceIncidentItemVO>) this.invoke(new Object[]{vo, agent});
    };

    @Override
    public Collection<CustomerServiceIncidentItemVO>  deleteIncidentItemDoc(MiscDocAgent agent) throws ServerActionException {
       // Deletion is sent through invoke rather than deleteObject, so the reply, cast unchecked,
       // is returned to the caller.
       return (Collection<CustomerServiceIncidentItemVO> )  this.invoke(new Object[]{agent});
    }


    @Override
    public Collection<CustomerServiceIncidentListResult> findAllIncidents(int firstIndex, int maxLength) throws ServerActionException {
        // Sent as findAllObjects under the operation name "findAllIncidents"; findOpenIncidents
        // and findDueIncidents use the same helper and differ on the server only by name.
        return this.findAllObjects(firstIndex, maxLength);
    }

    @Override
    public int getAllIncidentsCount() throws ServerActionException {
        // Pairs with findAllIncidents for paging; the server receives the operation name
        // "getAllIncidentsCount".
        return this.getAllCount();
    }

    @Override
    public CustomerServiceIncidentVO findIncidentByPk(String pk) throws ServerActionException {
        return (CustomerServiceIncidentVO) this.getObject(pk);
    }

    @Override
    public Collection<CustomerServiceIncidentListResult> findIncidentsByCsiNumber(String csiNumberLike, int firstIndex, int maxLength) throws ServerActionException {
        // The pattern is sent as given; any wildcard handling depends on the server.
        return this.findObjectsWithRestriction(csiNumberLike, firstIndex, maxLength);
    }

    @Override
    public int getIncidentCountByCsiNumber(String csiNumberLike) throws ServerActionException {
        return this.getObjectsCountByRestriction(csiNumberLike);
    }

    @Override
    public Collection<CustomerServiceIncidentListResult> findIncidentsByPartLike(String partLike, String partType, int firstIndex,
            int maxLength) throws ServerActionException {
        // Two restrictions sent in this order, partLike then partType; swapping them would still
        // compile and be sent.
        return this.findObjectsWithRestriction(partLike, partType, firstIndex, maxLength);
    }

    @Override
    public int getIncidentCountByPartLike(String partLike, String partType) throws ServerActionException {
        return this.getObjectsCountByRestriction(partLike, partType);
    }

    @Override
    public Collection<CustomerServiceIncidentListResult> findIncidentsByCustomerId(String customerId, int firstIndex,
            int maxLength) throws ServerActionException {
        // Same call shape as findIncidentsByCsiNumber; only the operation name tells the server
        // that the value is a customer id.
        return this.findObjectsWithRestriction(customerId, firstIndex, maxLength);
    }

    @Override
    public int getIncidentCountByCustomerId(String customerId) throws ServerActionException {
        return this.getObjectsCountByRestriction(customerId);
    }

    @Override
    public Collection<CustomerServiceIncidentListResult> findOpenIncidents(int firstIndex, int maxLength) throws ServerActionException {
        return this.findAllObjects(firstIndex, maxLength);
    }

    @Override
    public int getOpenIncidentCount() throws ServerActionException {
        return this.getAllCount();
    }

    /**
     * find due incidents
     */
    @Override
    public Collection<CustomerServiceIncidentListResult> findDueIncidents(int firstIndex, int maxLength) throws ServerActionException {
        // Which incidents count as due is decided on the server; the client sends only the paging
        // window.
        return this.findAllObjects(firstIndex, maxLength);
    }

    @Override
    public int getDueIncidentCount() throws ServerActionException {
        return this.getAllCount();
    }

    @Override
    public Collection<CustomerServiceIncidentListResult> findIncidentsByDate(String csiNumberLike, PartPK myPart,
            String customerId, String productType, String commentsLike, boolean isOpenDate, Date from, Date to, int firstIndex,
            int maxLength) throws ServerActionException {
        // Ten values with the flag and paging window boxed and no type array. The name is shared
        // with the fourteen-argument overload below, so the two reach the server under the same
        // operation name and differ only in their arguments.
        return (Collection<CustomerServiceIncidentListResult>) this.invoke(new Object[] {csiNumberLike, myPart, customerId, productType,
                commentsLike, Boolean.valueOf(isOpenDate), from, to, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)});
    }

    @Override
    public int getIncidentCountByDate(String csiNumberLike, PartPK myPart, String customerId, String productType,
            String commentsLike, boolean isOpenDate, Date from, Date to) throws ServerActionException {
        // Casting to Integer and unboxing throws NullPointerException if the server replies null.
        return ((Integer) this.invoke(new Object[] {csiNumberLike, myPart, customerId, productType,
                                      commentsLike, Boolean.valueOf(isOpenDate), from, to})).intValue();
    }

    /**
     * find incident items By csiNumber
     * @param csiNumber String
     * @return Collection
     */
    @Override
    public Collection<CustomerServiceIncidentItemVO> findIncidentItemInfosByCsi(String csiNumber) throws ServerActionException {
        // No paging window is sent, so the reply holds whatever the server returns for that
        // incident number.
        return (Collection<CustomerServiceIncidentItemVO>) this.invoke(new Object[]{csiNumber});
    }

    @Override
    public int getIncidentItemsCountByCsi(String csiNumber) throws ServerActionException {
        return ((Integer) this.invoke(new Object[]{csiNumber})).intValue();
    }




    /**
     * find all IncidentItemVO's
     * @param firstIndex int
     * @param maxLength int
     * @return Collection
     */
    @Override
    public Collection<CustomerServiceIncidentItemVO> findAllIncidentItem(int firstIndex, int maxLength) throws
            ServerActionException {
        // Paged list under the operation name "findAllIncidentItem".
        return this.findAllObjects(firstIndex, maxLength);
    }

    /**
     * GetAllIncidentItem Count
     * @return int
     */
    @Override
    public int getAllIncidentItemCount() throws ServerActionException{
        return this.getAllCount();
    }



    /**
     * get CustomerFeedback By primaryKey
     * @param feedBackNumber String
     * @return CustomerFeedbackVO
     */
    @Override
    public CustomerFeedbackVO getCustomerFeedbackById(String feedBackNumber) throws ServerActionException {
        // The feedback number goes to getObject as the lookup key.
        return (CustomerFeedbackVO) this.getObject(feedBackNumber);
    }

    @Override
    public Collection<CustomerFeedbackVO> findAllCustomerFeedback(int firstIndex, int maxLength) throws ServerActionException {
        return this.findAllObjects(firstIndex, maxLength);
    }

    @Override
    public int getAllCustomerFeedbackCount() throws ServerActionException {
        return this.getAllCount();
    }

    /**
     * @param feedbackNumberLike String
     * @param customerId String
     * @param feedbackQuestionId String
     * @param csiNumber String
     * @param qualifier String
     * @param isCFBDate boolean
     * @param from Date
     * @param to Date
     * @param firstIndex int
     * @param maxLength int
     * @return Collection
     */

    @Override
    public Collection<CustomerFeedbackVO> findCustomerFeedbackByDate(String feedbackNumberLike, String customerId,
                                                              String feedbackQuestionId, String csiNumber,
                                                              String qualifier,
                                                              boolean isCFBDate, Date from, Date to,
                                                              int firstIndex, int maxLength)  throws ServerActionException{
        // The flag and paging values are autoboxed into Boolean and Integer objects in this array.
        Object[] params = {feedbackNumberLike, customerId, feedbackQuestionId, csiNumber, qualifier,
                          isCFBDate, from, to, new Integer(firstIndex),
                          new Integer(maxLength)};

        // The type array declares boolean and int for those positions. It has one entry per value
        // in params, ten in all, in the same order, so the two arrays must be edited together.
        Class[] types = {String.class, String.class, String.class,
                        String.class, String.class,
                        boolean.class,
                        Date.class, Date.class,
                        int.class, int.class};

        // Raw Collection cast; the declared element type is not checked.
        return (Collection) this.invoke(params,types);
    }

    @Override
    public int getCustomerFeedbackCountByDate(String feedbackNumberLike, String customerId, String feedbackQuestionId,
                                             String csiNumber, String qualifier,
                                             boolean isCFBDate, Date from, Date to) throws ServerActionException{
        // The same eight leading values and types as findCustomerFeedbackByDate, without the
        // paging window.
        Object[] params = {feedbackNumberLike, customerId, feedbackQuestionId, csiNumber, qualifier,
               isCFBDate, from, to};
        Class[] types = {String.class, String.class, String.class,
                        String.class, String.class,
                        boolean.class,
                        Date.class, Date.class};
        return  ((Integer)this.invoke(params, types)).intValue();
    }

    @Override
    public Collection<CustomerFeedbackVO> findOpenCustomerFeedback(int firstIndex, int maxLength) throws ServerActionException {
        return this.findAllObjects(firstIndex, maxLength);
    }

    @Override
    public int getOpenCustomerFeedbackCount() throws ServerActionException {
        return this.getAllCount();
    }

    @Override
    public boolean isCustomerFeedbackExist(String feedBackNumber) throws ServerActionException {
        // Existence check through invoke; the Boolean reply is unboxed, so a null reply throws
        // NullPointerException.
        return ((Boolean) this.invoke(new Object[] {feedBackNumber})).booleanValue();
    }

    @Override
    public Collection<CustomerFeedbackVO> findCustomerFeedbacksByFeedBackNumber(String feedBackNumberLike,
            int firstIndex, int maxLength) throws ServerActionException {
        // A single restriction with paging, paired with the count method below, which sends the
        // same pattern.
        return this.findObjectsWithRestriction(feedBackNumberLike, firstIndex, maxLength);
    }

    @Override
    public int getCustomerFeedbacksCountByFeedBackNumber(String feedBackNumberLike) throws ServerActionException {
        return this.getObjectsCountByRestriction(feedBackNumberLike);
    }

    /**
     *
     * @param language String
     * @return Collection
     */
    @Override
    public Collection<ClientListItem> getQuestionList(String language) throws ServerActionException {
        // Both question lists send the same getObject(language) shape and are told apart on the
        // server only by operation name; the cast to a collection is unchecked.
        return (Collection<ClientListItem>) this.getObject(language);
    }

    @Override
    public Collection<ClientListItem> getActiveQuestionList(String language) throws ServerActionException {
        return (Collection<ClientListItem>) this.getObject(language);
    }

    @Override
    public Collection<ClientListItem> getAnswerList(String questionId, String language) throws ServerActionException {
        // Two values in order, questionId then language, unlike the single-key question lists
        // above.
        return (Collection<ClientListItem>) this.invoke(new Object[]{questionId, language});
    }

    @Override
    public Collection<FeedbackQuestionVO> findAllQuestions(int firstIndex,int maxLength) throws ServerActionException {
        return this.findAllObjects(firstIndex, maxLength);
    }

    /**
     * GetAllQuestionCount
     * @return int
     */
    @Override
    public int getAllQuestionCount() throws ServerActionException {
        return this.getAllCount();
    }


    /**
     * getQuestionById
     * @param questionId String
     * @return FeedbackQuestionVO
     */
    @Override
    public FeedbackQuestionVO getQuestionById(String questionId) throws ServerActionException {
        return (FeedbackQuestionVO) this.getObject(questionId);
    }

    @Override
    public FeedbackQuestionVO addFeedbackQuestion(FeedbackQuestionVO vo) throws ServerActionException {
        return (FeedbackQuestionVO) this.addObject(vo);
    }

    @Override
    public FeedbackQuestionVO updateFeedbackQuestion(FeedbackQuestionVO vo) throws ServerActionException {
        return (FeedbackQuestionVO) this.updateObject(vo);
    }

    @Override
    public FeedbackQuestionVO deleteFeedbackQuestion(FeedbackQuestionVO vo) throws ServerActionException {
        // The server reply is discarded.
        this.deleteObject(vo);
        // Always returns null, whether or not anything was deleted; failure shows only as
        // ServerActionException.
        return null;
    }

    @Override
    public boolean isFeedbackQuestionExist(String questionId) throws ServerActionException {
        return ((Boolean) this.invoke(new Object[]{questionId})).booleanValue();
    }


// adds a customer feedback
    @Override
    public CustomerFeedbackVO addCustomerFeedback(CustomerFeedbackVO feedBack) throws ServerActionException {
        // Shares the name addCustomerFeedback with the String overload below. This one goes
        // through addObject and the other through invoke, but both send the operation name
        // "addCustomerFeedback".
        return (CustomerFeedbackVO) this.addObject(feedBack);
    };

    @Override
    public CustomerFeedbackVO addCustomerFeedback(String customerInvoiceNumber) throws ServerActionException {
        return (CustomerFeedbackVO) this.invoke(new Object[]{customerInvoiceNumber});
    }

    @Override
    public CustomerFeedbackVO addCustomerFeedbackBySoNumber(String soNumber) throws ServerActionException {
        // Creates feedback from a sales order number; the reply is cast to CustomerFeedbackVO.
        return (CustomerFeedbackVO) this.invoke(new Object[]{soNumber});
    }

    @Override
    public CustomerFeedbackVO addCustomerFeedbackByCustomerId(String customerId) throws ServerActionException {
        return (CustomerFeedbackVO) this.invoke(new Object[]{customerId});
    }


    // update an existing customer feedback
    @Override
    public CustomerFeedbackVO updateCustomerFeedback(CustomerFeedbackVO feedBack) throws ServerActionException {
        return (CustomerFeedbackVO) this.updateObject(feedBack);
    };

    // add a customer feedback item
    @Override
    public FeedbackItemVO addCustomerFeedbackItem(FeedbackItemVO feedBackItem) throws ServerActionException {
        return (FeedbackItemVO) this.addObject(feedBackItem);
    }

    // add a collection of customer feedback items
    @Override
    public Collection<FeedbackItemVO> addCustomerFeedbackItem(ArrayList feedBackItems) throws ServerActionException {
        // The whole ArrayList goes as one parameter in a single-element array, not spread into
        // separate arguments.
        return (Collection<FeedbackItemVO>) this.invoke(new Object[]{feedBackItems});
    }

    // update an existing customer feedback item
    @Override
    public FeedbackItemVO updateCustomerFeedbackItem(FeedbackItemVO feedBackItem) throws ServerActionException {
        return (FeedbackItemVO) this.updateObject(feedBackItem);
    };

    // update a collection of customer feedback items
    @Override
    public void updateCustomerFeedbackItem(ArrayList feedBackItems, String feedBackNumber) throws ServerActionException {
        // The reply is discarded; this overload shares its operation name with the single-item
        // update above.
        this.invoke(new Object[] {feedBackItems, feedBackNumber});
    }

    // delete an existing customer feedback item
    @Override
    public void deleteCustomerFeedbackItem(FeedBackItemPK pk) throws ServerActionException {
        // Deletion is keyed by the primary key object rather than a VO.
        this.deleteObject(pk);
    };



    @Override
    public Collection<CustomerServiceIncidentItemListResult> findIncidentsByDate(String csiNumberLike, PartPK myPart,String customerId, String productType, String commentsLike, String fromShipNumberLike,String fromSoNumberLike, String fromWoNumberLike,boolean isOpenDate,Date from, Date to, Map moreparameters,int firstIndex,int maxLength) throws ServerActionException{
        // Fourteen values with a matching fourteen-entry type array; moreparameters travels as one
        // Map parameter. Here the flag and paging positions are declared as Boolean.class and
        // Integer.class, whereas the feedback searches declare boolean.class and int.class.
        return (Collection<CustomerServiceIncidentItemListResult>)this.invoke(new Object[]{csiNumberLike, myPart,customerId, productType, commentsLike, fromShipNumberLike,fromSoNumberLike, fromWoNumberLike,Boolean.valueOf(isOpenDate),from, to, moreparameters, Integer.valueOf(firstIndex),Integer.valueOf(maxLength) },
        new Class[]{
                   String.class, PartPK.class,
                   String.class, String.class,
                   String.class, String.class,
                   String.class,String.class,
                   Boolean.class,
                   Date.class,Date.class, Map.class,Integer.class,Integer.class});

    }

    @Override
    public int getIncidentCountByDate(String csiNumberLike, PartPK myPart, String customerId,
                                      String productType, String commentsLike, String fromShipNumberLike,String fromSoNumberLike, String fromWoNumberLike,boolean isOpenDate, Date from, Date to,Map moreparameters) throws ServerActionException{

        // The same twelve leading values and types as the search above, without paging; the
        // Integer reply is unboxed to int.
        return ((Integer)this.invoke(new Object[]{csiNumberLike, myPart, customerId,productType, commentsLike, fromShipNumberLike,fromSoNumberLike, fromWoNumberLike,Boolean.valueOf(isOpenDate),from, to, moreparameters},         new Class[]{
                   String.class, PartPK.class,
                   String.class, String.class,
                   String.class, String.class,
                   String.class,String.class,
                   Boolean.class,
                   Date.class,Date.class, Map.class})).intValue();

    }


    @Override
    public boolean isCustomerServiceIncidentExist(String csiNumber) throws ServerActionException {
        // Sends an explicit String type with the value, unlike the other existence checks here,
        // which send no type array.
        return ((Boolean) this.invoke(new Object[] {csiNumber},new Class[]{String.class})).booleanValue();

    };

}
