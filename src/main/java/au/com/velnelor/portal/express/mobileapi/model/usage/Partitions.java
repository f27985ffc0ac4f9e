/*
 * One balance partition, such as data, text, minutes or money, with its value, expiry and
 * remaining days. Instances sort by a type weight that puts DATA ids 3, 12 and 36 first, then
 * other DATA, TEXT, MINUTES, MONEY and the rest, breaking ties by id and then by the promotional
 * flag. Equality and hashing rest on id, with equals also checking isPromotional.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

public class Partitions implements Serializable, Comparable<Partitions> {

	public enum PartitionType{
		TEXT, MONEY, DATA, MINUTES, OTHERS
	} 
	
	private static final long serialVersionUID = -2214700622692551566L;
	
	private String id;
	private boolean isPromotional;
	private PartitionType partitionType;
	private String name;
	private String value;
	private String expiryDate;
	private int daysRemaining;
	private Integer valuePercentageRemaining;
	private boolean isRoaming;
	private String expiryMessage;
	
	public int getDaysRemaining() {
		return daysRemaining;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public PartitionType getPartitionType() {
		return partitionType;
	}

	private Integer getPartitionTypeWeight(PartitionType type, String id){
		// Ids 3, 12 and 36 rank 1 to 3 within DATA and any other DATA id ranks 4; the type, and
		// for DATA the id, must be non-null because equals is called on them.
		if(type.equals(PartitionType.DATA)){
			if(id.equals("3")){
				return 1;
			}else if(id.equals("12")){
				return 2;
			}else if(id.equals("36")){
				return 3;
			}else{
				return 4;
			}
		}else if(type.equals(PartitionType.TEXT)){
			return 200;
		}else if(type.equals(PartitionType.MINUTES)){
			return 300;
		}else if(type.equals(PartitionType.MONEY)){
			return 400;
		}else{
			return 500;
		}
	}
	
	public String getValue() {
		return value;
	}
	public Integer getValuePercentageRemaining() {
		return valuePercentageRemaining;
	}
	
	public boolean isRoaming() {
		return isRoaming;
	}
	
	@Override
	public String toString() {
		return "Partitions [id=" + id + ", isPromotional=" + isPromotional + ", partitionType=" + partitionType
				+ ", name=" + name + ", value=" + value + ", expiryDate=" + expiryDate + ", daysRemaining="
				+ daysRemaining + ", valuePercentageRemaining=" + valuePercentageRemaining
				+ ", isRoaming=" + isRoaming + "]";
	}	

	@Override
	public int compareTo(Partitions o) {
		// A null argument sorts after this one.
		if(o == null){
			return -1;
		}
		// For example, a DATA partition with id 12 against a TEXT one compares 2 with 200 and
		// sorts first.
		int result = getPartitionTypeWeight(getPartitionType(), getId()).compareTo(getPartitionTypeWeight(o.getPartitionType(), o.getId()));
		if(result==0){
			if(equals(o)){
				return 0;
			}else if(id != null && o.getId() != null && !id.equals(o.getId())){
				return id.compareTo(o.getId());
			}else if(id == null ? o.getId() != null : o.getId() == null){
				return id == null ? -1 : 1;
			}else{
				return Boolean.compare(isPromotional, o.isPromotional);
			}
		}else{
			return result;
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes id alone, which stays consistent with equals because equal objects always share
		// an id.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Partitions)) {
			return false;
		}
		Partitions other = (Partitions) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (isPromotional != other.isPromotional){
			return false;
		}
		return true;
	}	
}
