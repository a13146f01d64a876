/*
 * Holds one text string, set at construction and read through getText.
 */
package unnamed;

public class Label {
	String text;
	
	public Label(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
}
