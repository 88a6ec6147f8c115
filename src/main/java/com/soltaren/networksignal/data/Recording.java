/*
 * Holds one stored recording as a plain value object. Id, operator, network type and date are
 * fixed at construction, while name, spreadsheet path and screenshot path can be changed later
 * through their setters.
 */
package com.soltaren.networksignal.data;

/**
 * One stored recording: its name, operator, network type ("GSM" or "CDMA"), date in
 * milliseconds, spreadsheet path, screenshot path ("" until a screenshot is saved) and remarks.
 */
public class Recording {

	private final long id;
	private String name;
	private final String operator;
	private final String networkType;
	private final long date;
	private String excelPath;
	private String imagePath;
	final String remarks;

	/**
	 * Package-private, so only code in the data package can create recordings. Every argument is
	 * stored as given, with no check for null or empty strings.
	 */
	Recording(long id, String name, String operator, String networkType, long date, String excelPath, String imagePath, String remarks) {
		this.id = id;
		this.name = name;
		this.operator = operator;
		this.networkType = networkType;
		this.date = date;
		this.excelPath = excelPath;
		this.imagePath = imagePath;
		this.remarks = remarks;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperator() {
		return operator;
	}

	public String getNetworkType() {
		return networkType;
	}

	public long getDate() {
		return date;
	}

	public String getExcelPath() {
		return excelPath;
	}

	public void setExcelPath(String excelPath) {
		this.excelPath = excelPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
