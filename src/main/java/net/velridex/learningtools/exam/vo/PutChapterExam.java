/*
 * Pairs a catalog item ID with an int Leve value. The only constructor takes both, so the class
 * has no no-argument form.
 */
package net.velridex.learningtools.exam.vo;

public class PutChapterExam {
	private String CatalogItemsID;
	private int Leve;

	public String getCatalogItemsID() {
		return CatalogItemsID;
	}

	public void setCatalogItemsID(String catalogItemsID) {
		CatalogItemsID = catalogItemsID;
	}

	public PutChapterExam(String catalogItemsID, int leve) {
		this.CatalogItemsID = catalogItemsID;
		this.Leve = leve;
	}

	public int getLeve() {
		return Leve;
	}

	public void setLeve(int leve) {
		Leve = leve;
	}
}
