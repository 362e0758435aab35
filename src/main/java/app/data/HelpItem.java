/*
 * Immutable help entry that pairs a title and body text with a boolean flag fixed at construction.
 */
package app.data;

public final class HelpItem {

	public final boolean flag;

	public final String title;

	public final String body;

	public HelpItem(String title,String body,boolean flag) {
		this.flag=flag;
		this.title=title;
		this.body=body;
	}

}
