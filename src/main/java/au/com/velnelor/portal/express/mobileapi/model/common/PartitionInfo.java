/*
 * Holds a list of partitions, each a description and an id, readable only through Lombok-generated
 * getters.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.util.List;

import lombok.Getter;

@Getter
public class PartitionInfo {
	
	private List<Partition> partitions;

	@Getter
	public static class Partition {		
		private String description;
		private String partitionId;

	}
}
