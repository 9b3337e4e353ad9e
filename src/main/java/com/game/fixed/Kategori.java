package com.game.fixed;

/**
 * One word row of the database: the question, its answer and the category it belongs to.
 */
public class Kategori {
	private int id;
	private String soal, jawaban, kat;

	public void setId(int id) {this.id = id;}
	public void setSoal(String soal) {this.soal = soal;}
	public void setJawaban(String jawaban) {this.jawaban = jawaban;}
	public void setKat(String kat) {this.kat = kat;}

	public String getSoal() {return soal;}
	/**
	 * The answer can hold several accepted alternatives separated by "#", which callers split.
	 */
	public String getJawaban() {return jawaban;}
}
