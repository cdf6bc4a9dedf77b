package bb.common.box;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Contract for customer service incidents, their items and documents, feedback questions and
 * customer feedback. Every method declares Exception. Paged finds take start and count, and each
 * is paired with a count method using the same filters.
 */
public interface CustomerServiceBox {

	/**
	 * Add a new customer service incident.
	 */
	public CustomerServiceIncidentVO addIncident(
			CustomerServiceIncidentVO csIncidentVO) throws Exception;
	
    /**
     * Upload or update a document of a customer service incident item
     * @param item
     * @param doc
     * @return
     * @throws Exception
     */
    public Collection<CustomerServiceIncidentItemVO> uploadOrUpdateIncidentItemDoc(CustomerServiceIncidentItemVO item, MiscDocAgent doc) throws Exception;

    /**
     * This returns the document content as bytes. The same MiscDocAgent type identifies the
     * document for upload and delete.
     */
    public byte[] downloadIncidentItemDoc(MiscDocAgent doc) throws Exception;

    /**
     * Deleting a document returns the incident item collection, matching the return type of
     * upload.
     */
    public Collection<CustomerServiceIncidentItemVO> deleteIncidentItemDoc(MiscDocAgent doc) throws Exception;

	/**
	 * Update a customer service incident.
	 */
	public CustomerServiceIncidentVO updateIncident(
			CustomerServiceIncidentVO csIncidentVO) throws Exception;
	
	/**
	 * Get customer service incidents in all.
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentListResult> findAllIncidents(int start, int count) throws Exception ;
	
	/**
	 * Get customer service incidents total in all.
	 * @return
	 * @throws Exception
	 */
	public int getAllIncidentsCount() throws Exception ;
	
	/**
	 * Get customer service incident by primary key
	 * @param pk
	 * @return
	 * @throws Exception
	 */
	public CustomerServiceIncidentVO findIncidentByPk(String pk)	throws Exception;
	
    /**
     * Get customer service incident by CSI number
     * @param csiNumber
     * @param start
     * @param count
     * @return
     * @throws Exception
     */
    public Collection<CustomerServiceIncidentListResult> findIncidentsByCsiNumber(String csiNumber, int start, int count) throws Exception;
    
    /**
     * Get count of customer service incidents by CSI number
     * @param csiNumber
     * @return
     * @throws Exception
     */
    public int getIncidentCountByCsiNumber(String csiNumber) throws Exception;
	
	/**
	 * Get customer service incident for fuzzy query by part number or part description
	 * @param partNumber
	 * @param description
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentListResult> findIncidentsByPartLike(String partNumber, String description, int start, int count) throws Exception;
	
	/**
	 * Get total count for find customer service incident for fuzzy query by part number or part description
	 * @param partNumber
	 * @param description
	 * @return
	 * @throws Exception
	 */
	public int getIncidentCountByPartLike(String partNumber, String description) throws Exception;

	
	/**
	 * Get customer service incident items by CSI number, part, customer id, status, priority, type, owner, country and date
	 * @param csiNumber
	 * @param partPk
	 * @param customerId
	 * @param status
	 * @param priority
	 * @param type
	 * @param owner
	 * @param country
	 * @param showEmptyItems
	 * @param startDate
	 * @param endDate
	 * @param params key is TBCustomerServiceIncidentItem Property, value is value of the property
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentItemListResult> findIncidentsByDate(String csiNumber, PartPK partPk, String customerId, String status, String priority, String type, String owner, String country, boolean showEmptyItems, Date startDate, Date endDate, Map params, int start, int count) throws Exception;

	/**
	 * Get count of customer service incident items by CSI number, part, customer id, status, priority, type, owner, country and date
	 * @param csiNumber
	 * @param partPk
	 * @param customerId
	 * @param status
	 * @param priority
	 * @param type
	 * @param owner
	 * @param country
	 * @param showEmptyItems
	 * @param startDate
	 * @param endDate
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public int getIncidentCountByDate(String csiNumber, PartPK partPk, String customerId, String status, String priority, String type, String owner, String country, boolean showEmptyItems, Date startDate, Date endDate, Map params) throws Exception;
	
	/**
	 * Get customer service incidents by customer id
	 * @param customerId
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentListResult> findIncidentsByCustomerId(String customerId, int start, int count) throws Exception;
	
	/**
	 * Get customer service incidents total count by customer id
	 * @param customerId
	 * @return
	 * @throws Exception
	 */
	public int getIncidentCountByCustomerId(String customerId) throws Exception;
	
	/**
	 * Get current open customer service incidents
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentListResult> findOpenIncidents(int start, int count) throws Exception;
	
	/**
	 * Get count of current open customer service incidents
	 * @return
	 * @throws Exception
	 */
	public int getOpenIncidentCount() throws Exception;

	
	/**
	 * Get current due customer service incidents
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentListResult> findDueIncidents(int start, int count) throws Exception;
	
	/**
	 * Get count of current due customer service incidents
	 * @return
	 * @throws Exception
	 */
	public int getDueIncidentCount() throws Exception;

	/**
	 * Get customer service incidents by CSI number, part, customer id, status, type and date
	 * @param csiNumber
	 * @param partPk
	 * @param customerId
	 * @param status
	 * @param type
	 * @param showEmptyItems
	 * @param startDate
	 * @param endDate
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentListResult> findIncidentsByDate(String csiNumber, PartPK partPk, String customerId, String status, String type, boolean showEmptyItems, Date startDate, Date endDate, int start, int count) throws Exception ;
	
	/**
	 * Get count of customer service incidents by CSI number, part, customer id, status, type and date
	 * @param csiNumber
	 * @param partPk
	 * @param customerId
	 * @param status
	 * @param type
	 * @param showEmptyItems
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws Exception
	 */
	public int getIncidentCountByDate(String csiNumber, PartPK partPk, String customerId, String status, String type, boolean showEmptyItems, Date startDate, Date endDate) throws Exception ;

	/**
	 * @param csi
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentItemVO> findIncidentItemInfosByCsi(String csi) throws Exception;

	/**
	 * @param csi
	 * @return
	 * @throws Exception
	 */
	public int getIncidentItemsCountByCsi(String csi) throws Exception;
	
	/**
	 * Get all customer service incident items
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerServiceIncidentItemVO> findAllIncidentItem(int start, int count) throws Exception;
	
	/**
	 * Get all customer service incident item total count
	 * @return
	 * @throws Exception
	 */
	public int getAllIncidentItemCount() throws Exception;

	/**
	 * Get customer service question by question type
	 * @param questionType
	 * @return Collection of ClientListItem
	 * @throws Exception
	 */
	public Collection<ClientListItem> getQuestionList(String questionType)throws Exception ;

	/**
	 * Get customer service active question by question type
	 * @param questionType
	 * @return Collection of ClientListItem
	 * @throws Exception
	 */
    public Collection<ClientListItem> getActiveQuestionList(String questionType) throws Exception;

	/**
	 * Get customer service answer by question id and question type
	 * @param questionId
	 * @param questionType
	 * @return Collection of ClientListItem
	 * @throws Exception
	 */
	public Collection<ClientListItem> getAnswerList(String questionId, String questionType)throws Exception ;

	/**
	 * Get customer service feedback questions
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<FeedbackQuestionVO> findAllQuestions(int start, int count)throws Exception ;

	/**
	 * Get customer service feedback questions counts
	 * @return
	 * @throws Exception
	 */
	public int getAllQuestionCount()throws Exception ;

	/**
	 * Get customer service feedback question by id
	 * @param questionId
	 * @return
	 * @throws Exception
	 */
	public FeedbackQuestionVO getQuestionById(String questionId)throws Exception ;

	/**
	 * Add a new customer service feedback question 
	 * @param questionVo
	 * @return
	 * @throws Exception
	 */
	public FeedbackQuestionVO addFeedbackQuestion(FeedbackQuestionVO questionVo)throws Exception ;

	/**
	 * Update a customer service feeback question
	 * @param questionVo
	 * @return
	 * @throws Exception
	 */
	public FeedbackQuestionVO updateFeedbackQuestion(FeedbackQuestionVO questionVo)throws Exception;

	/**
	 * Delete a customer service feedback question
	 * @param questionVo
	 * @return FeedbackQuestionVO
	 * @throws Exception
	 */
	public FeedbackQuestionVO  deleteFeedbackQuestion(FeedbackQuestionVO questionVo)throws Exception ;

	/**
	 * Check the feedback question is exist by question id
	 * @param questionId
	 * @return boolean
	 * @throws Exception
	 */
	public boolean isFeedbackQuestionExist(String questionId)throws Exception;

	/**
	 * Get all customer feedback by start and count
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerFeedbackVO> findAllCustomerFeedback(int start, int count)throws Exception ;

	/**
	 * Get all customer feedback's count
	 * @return 
	 * @throws Exception
	 */
	public int getAllCustomerFeedbackCount()throws Exception ;
	
	/**
	 * Get customer feedback by feedback number, customer id, status, type, owner and date
	 * @param feedbackNumber
	 * @param customerId
	 * @param status
	 * @param type
	 * @param owner
	 * @param showEmptyItems
	 * @param startDate
	 * @param endDate
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerFeedbackVO> findCustomerFeedbackByDate(String feedbackNumber, String customerId, String status,
			String type, String owner, boolean showEmptyItems, Date startDate, Date endDate, int start, int count) throws Exception;

	/**
	 * Get customer feedback count by feedback number, customer id, status, type, owner and date
	 * @param feedbackNumber
	 * @param customerId
	 * @param status
	 * @param type
	 * @param owner
	 * @param showEmptyItems
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws Exception
	 */
	public int getCustomerFeedbackCountByDate(String feedbackNumber, String customerId, String status,
			String type, String owner, boolean showEmptyItems, Date startDate, Date endDate) throws Exception;
	
	/**
	 * Get current open customer feedbacks
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerFeedbackVO> findOpenCustomerFeedback(int start, int count) throws Exception;
	
	/**
	 * Get count of current open customer feedbacks
	 * @return
	 * @throws Exception
	 */
	public int getOpenCustomerFeedbackCount() throws Exception;
	
	/**
	 * Get customer service feedback list by feedback number
	 * @param feedBackNumber
	 * @param start
	 * @param count
	 * @return
	 * @throws Exception
	 */
	public Collection<CustomerFeedbackVO> findCustomerFeedbacksByFeedBackNumber(String feedBackNumber , int start , int count)throws Exception ;

	/**
	 * Get customer service feedback list count by feedback number
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public int getCustomerFeedbacksCountByFeedBackNumber(String id) throws Exception;

	/**
	 * Checks the customer feedback is exist by feedback number
	 * @param feedBackNumber
	 * @return
	 * @throws Exception
	 */
	public boolean isCustomerFeedbackExist(String feedBackNumber)throws Exception;
	
	/**
	 * Get customer feedback by feedback number
	 * @param feedBackNumber
	 * @return
	 * @throws Exception
	 */
	public CustomerFeedbackVO getCustomerFeedbackById(String feedBackNumber)throws Exception;
	
	/**
	 * Add a feedback 
	 * @param customerFeedback
	 * @return
	 * @throws Exception
	 */
	public CustomerFeedbackVO addCustomerFeedback(CustomerFeedbackVO customerFeedback)throws Exception;

	/**
	 * Add a feedback by system
	 * 
	 * @param csiNumber
	 * @return
	 * @throws Exception
	 */
	public CustomerFeedbackVO addCustomerFeedback(String csiNumber)throws Exception;


	/**
	 * Add a feedback by system
	 * 
	 * @param soNumber
	 * @return
	 * @throws Exception
	 */
	public CustomerFeedbackVO addCustomerFeedbackBySoNumber(String soNumber) throws Exception;

	/**
	 * Add a feedback by system
	 * 
	 * @param customerId
	 * @return
	 * @throws Exception
	 */
	public CustomerFeedbackVO addCustomerFeedbackByCustomerId(String customerId)throws Exception;
	
	/**
	 * Update a customer feedback
	 * @param feedBackNumber
	 * @return
	 * @throws Exception
	 */
	public CustomerFeedbackVO updateCustomerFeedback(CustomerFeedbackVO feedBackNumber)throws Exception ;
	
	/**
	 * Add a customer feedback item
	 * @param customerFeedbackItem
	 * @return
	 * @throws Exception
	 */
	public FeedbackItemVO  addCustomerFeedbackItem(FeedbackItemVO customerFeedbackItem)throws Exception ;
	
	
	/**
	 * Add customer feedback items
	 * @param items
	 * @return
	 * @throws Exception
	 */
	public Collection<FeedbackItemVO> addCustomerFeedbackItem(ArrayList items)throws Exception ;
	
	/**
	 * Update a customer feedback item
	 * @param customerFeedbackItem
	 * @return
	 * @throws Exception
	 */
	public FeedbackItemVO  updateCustomerFeedbackItem(FeedbackItemVO customerFeedbackItem)throws Exception ;
	


	/**
	 * Update customer feedback items
	 * @param items
	 * @param feedbackNumber
	 * @throws Exception
	 */
	public void updateCustomerFeedbackItem(ArrayList items,String feedbackNumber)throws Exception ;
	
	
	/**
	 * Delete a customer feedback item by pk
	 * @param pk
	 * @throws Exception
	 */
	public void deleteCustomerFeedbackItem(FeedBackItemPK pk)throws Exception ;
	
	/**
	 * @param csiNumber
	 * @return
	 * @throws Exception
	 */
	public boolean isCustomerServiceIncidentExist(String csiNumber) throws Exception;
	
}
