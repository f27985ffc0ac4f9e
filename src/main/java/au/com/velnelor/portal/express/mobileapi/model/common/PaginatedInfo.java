/*
 * Carries one page's paging state, result counts and sort order; Lombok's @Data generates
 * accessors, equals, hashCode and toString, and Jackson ignores unknown JSON properties.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

/**
 * Pagination Info.
 *
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaginatedInfo implements Serializable {
	private static final long serialVersionUID = 4861852986579060161L;

	int pageNum;
	int pageSize;
	int maxResultsCount;
	int pageResultsCount;
	SortBy sortBy;
	/**
	 * Lombok drops the is prefix on boolean fields, so the accessors are isDesc() and setDesc().
	 */
	boolean isDesc;
	boolean hasMore;
}
