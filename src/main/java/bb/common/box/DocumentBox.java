/*
 * Declares the document operations a client can ask for: counting and paging through part
 * documents, checking for and fetching one part document by key, deleting a document by agent,
 * moving files up and down, and searching documents and their logs by many filters. Each paged
 * find method has a count method taking the same filter parameters, so a caller can size a page
 * list with one call and then fetch pages with the other. Every method declares Exception, so
 * callers must handle any failure.
 */
package bb.common.box;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.DocumentInfoAgent;
import bb.common.LogPartDocumentVO;
import bb.common.PartDocumentPK;
import bb.common.PartDocumentVO;

import java.util.Collection;
import java.util.Date;

public interface DocumentBox
{
  /**
   * Deletion is driven by a DocumentInfoAgent rather than a key, so whatever identifies the
   * document travels inside the agent.
   */
  public void deleteFtpDocument(DocumentInfoAgent docAgent) throws Exception;

  public int getAllPartDocumentsCount()
    throws Exception;

  public Collection<PartDocumentVO> findAllDocument(int pageNo, int pageSize)
    throws Exception;

  public int getAllPartDocumentsCountByDocumentType(String documenttype)
    throws Exception;

  public Collection<PartDocumentVO> findAllDocumentByDocumentType(String documenttype, int pageNo, int pageSize)
    throws Exception;

  /**
   * Only reports whether a document exists for the key; getPartDocumentInfo below takes the same
   * key type and returns the full record.
   */
  public boolean isPartDocumentExist(AllPartDocumentsPK fk_document_part)
    throws Exception;

  public PartDocumentVO getPartDocumentByPk(PartDocumentPK pk)
    throws Exception;

  public int getPartDocumentCountByPartNumber(String partnumber)
    throws Exception;

  public Collection<PartDocumentVO> findPartDocumentByPartNumber(String partnumber, int pageNo, int pageSize)
    throws Exception;

  public int getPartDocumentCountByPartNumber(String partnumber, String documenttype) throws Exception;

  public Collection<PartDocumentVO> findPartDocumentByPartNumber(String partnumber, String documenttype, int pageNo, int pageSize)
    throws Exception;

  /**
   * Neither transfer method takes arguments or returns a value, so any file or target must come
   * from implementation state.
   */
  public void upLoad() throws Exception;
  public void downLoad()
    throws Exception;

  public AllPartDocumentsVO getPartDocumentInfo(AllPartDocumentsPK fk_document_part)
    throws Exception;

  /**
   * Shares its seven filter parameters with findAllDocuments, which adds pageNo and pageSize.
   */
  public int getAllDocumentsCount(String documentType, String documentNumber, String customer, String supplier, String group, String partnumber, boolean includeCustomerParts)
    throws Exception;

  public Collection<AllPartDocumentsVO> findAllDocuments(String documentType, String documentNumber, String customer, String supplier, String group, String partnumber, boolean includeCustomerParts, int pageNo, int pageSize)
    throws Exception;

  /**
   * Takes the same twelve filters as findPartDocumentLog, including the startDate and endDate
   * range; only the paging arguments differ.
   */
  public int getfindPartDocumentLogCount(String partnumber, String customer, String documentType, String locateType, String checkInType, String checkInUser, String checkOutType, String checkOutUser, String createType, String createUser, Date startDate, Date endDate)
    throws Exception;

  public Collection<LogPartDocumentVO> findPartDocumentLog(String partnumber, String customer, String documentType, String locateType, String checkInType, String checkInUser, String checkOutType, String checkOutUser, String createType, String createUser, Date startDate, Date endDate, int pageNo, int pageSize)
    throws Exception;
}
