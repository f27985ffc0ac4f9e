/*
 * Pairs an element name, fixed at construction, with a number of seconds that can be updated;
 * toString labels the pair ElementInPath.
 */
package abbi.io.abbisdk;

public class PathElement {

	private final String elementName;
	private int secondsInElement;

	public PathElement(String elementName, int secondsInElement){
		this.elementName = elementName;
		this.secondsInElement = secondsInElement;
	}

	public String getElementName() {
		return elementName;
	}

	public void setSecondsInElement(int secondsInElement){
		this.secondsInElement = secondsInElement;
	}

	public int getSecondsInElement(){
		return this.secondsInElement;
	}

	@Override
	public String toString() {
		return "ElementInPath{" +
				"elementName='" + elementName + '\'' +
				", secondsInElement=" + secondsInElement +
				'}';
	}

}
